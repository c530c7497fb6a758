/*
 * Base for calls that complete a TaskSource, using type code 4. Subclasses supply doExecute, and
 * execute maps that method's failures onto the task.
 */
package gms.api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

import api.ApiException;
import tasks.TaskSource;

public abstract class TaskCall extends FeatureAwareCall
{

  public final TaskSource completer;

  public TaskCall(TaskSource completer)
  {
    super(4);
    this.completer = completer;
  }

  public final void fail(Status status)
  {
    completer.setException(new ApiException(status));
  }

  public final void failWith(RuntimeException runtimeException)
  {
    completer.setException(runtimeException);
  }

  public final void execute(ClientSession clientSession) throws DeadObjectException
  {
    try
    {
      doExecute(clientSession);
    }
    catch(DeadObjectException ex)
    {
      // A dead-object error fails the task with status 19 and is then rethrown, so the caller
      // learns the connection died. Other remote errors only fail the task.
      fail(ApiCall.toStatus(ex));
      throw ex;
    }
    catch(RemoteException ex)
    {
      fail(ApiCall.toStatus(ex));
    }
    catch(RuntimeException ex)
    {
      // Runtime exceptions are set on the task as they are, without being wrapped in an
      // ApiException.
      completer.setException(ex);
    }
  }

  public abstract void doExecute(ClientSession clientSession) throws RemoteException;

}
