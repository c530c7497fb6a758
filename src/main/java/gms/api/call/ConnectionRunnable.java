/*
 * Runnable that, when run, passes its stored code to the session's handleCode, so that call can be
 * posted to another thread.
 */
package gms.api.call;

public final class ConnectionRunnable implements Runnable {

  public final ClientSession client;
  public final int code;

  public ConnectionRunnable(ClientSession client, int code)
  {
    this.client = client;
    this.code = code;
  }

  @Override
  public final void run()
  {
    client.handleCode(code);
  }

}
