/*
 * Runnable that stores a connection failure. The callback argument is not kept, and run throws a
 * NullPointerException.
 */
package gms.api.call;

public final class FailureNotifier implements Runnable
{

  public final ConnectionFailure failure;

  public FailureNotifier(ErrorDialogCallback callback, ConnectionFailure failure)
  {
    this.failure = failure;
  }

  @Override
  public final void run()
  {
    throw new NullPointerException();
  }
  
}
