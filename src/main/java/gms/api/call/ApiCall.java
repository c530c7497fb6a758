/*
 * Abstract base for a queued call that runs against a connected client session. Each subclass
 * carries a type code, runs itself through execute, reports failures through fail or failWith, and
 * registers itself with a ResultRegistry.
 */
package gms.api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class ApiCall
{

  public final int type;

  public ApiCall(int type)
  {
    this.type = type;
  }

  /**
   * Builds a status with code 19 and the message "SimpleName: message". For example, a
   * RemoteException with message "x" gives "RemoteException: x". String.valueOf turns a null
   * message into "null".
   */
  public static Status toStatus(RemoteException exception)
  {
    String simpleName = exception.getClass().getSimpleName();
    String localizedMessage = exception.getLocalizedMessage();
    return new Status(19,
      new StringBuilder(2 + String.valueOf(simpleName).length() + String.valueOf(localizedMessage).length()).append(simpleName).append(": ").append(localizedMessage).toString());
  }

  public abstract void fail(Status status);

  public abstract void failWith(RuntimeException exception);

  public abstract void execute(ClientSession clientSession) throws DeadObjectException;

  public abstract void registerCallback(ResultRegistry registry, boolean z);

}
