/*
 * Runs a RemoteCall on a client session and reports the outcome through a TaskSource. A failure
 * status becomes an ApiException or a ResolvableApiException, while runtime errors are set on the
 * task directly. registerCallback tracks the task in the registry until a completion listener
 * removes it. The required features and the canRun answer come straight from the wrapped call.
 */
package gms.api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;

import api.ApiException;
import api.ResolvableApiException;
import notifiers.Notifier;
import tasks.CompletionListenerEntry;
import tasks.TaskExecutor;
import tasks.TaskExecutors;
import tasks.TaskImpl;
import tasks.TaskSource;

public final class RemoteCallTask extends FeatureAwareCall
{

  public final RemoteCall call;
  public final TaskSource completer;
  public final Notifier notifier;

  public RemoteCallTask(TelemetryRemoteCall remoteCall, TaskSource completer, Notifier notifier)
  {
    super(2);
    this.completer = completer;
    this.call = remoteCall;
    this.notifier = notifier;
    boolean flag;
    if(remoteCall.features != null)
      flag = remoteCall.autoResolve;
    else
      flag = false;
    // autoResolve is true only with non-null features, so every call with autoResolve set is
    // rejected here. As a result, canRun returns false for every instance that is built.
    if (flag)
    {
      throw new IllegalArgumentException("Best-effort write calls cannot pass methods that should auto-resolve missing features.");
    }
  }

  @Override
  public final void fail(Status status)
  {
    notifier.getClass();
    // a status carrying a resolution yields a resolvable exception
    ApiException exception = status.p != null ? new ResolvableApiException(status) : new ApiException(status);
    completer.setException(exception);
  }

  @Override
  public final boolean canRun(ClientSession clientSession)
  {
    return call.autoResolve;
  }

  @Override
  public final void execute(ClientSession clientSession) throws DeadObjectException
  {
    try
    {
      call.execute(clientSession.client, completer);
    }
    catch(DeadObjectException ex)
    {
      // A dead-object error is rethrown without failing the task, so the caller can react to the
      // lost connection. Any other remote error fails the task with status 19.
      throw ex;
    }
    catch(RemoteException ex)
    {
      fail(ApiCall.toStatus(ex));
    }
    catch(RuntimeException ex)
    {
      // Runtime exceptions go straight to the task and do not pass through fail.
      completer.setException(ex);
    }
  }

  @Override
  public final void registerCallback(ResultRegistry registry, boolean z)
  {
    // The task source is stored with flag z. A TaskCompletionRemover is then attached on the
    // default executor, so the entry is dropped when the task completes.
    registry.pendingCallbacks.put(completer, Boolean.valueOf(z));
    TaskSource source = completer;
    TaskImpl task = source.task;
    TaskCompletionRemover taskCompletionRemover = new TaskCompletionRemover(registry, source);
    task.getClass();
    TaskExecutor scheduler = TaskExecutors.DEFAULT;
    CompletionListenerEntry listener = new CompletionListenerEntry(scheduler, taskCompletionRemover);
    task.listeners.add(listener);
    task.flush();
  }

  @Override
  public final void failWith(RuntimeException exception)
  {
    completer.setException(exception);
  }

  @Override
  public final Feature[] getFeatures(ClientSession clientSession)
  {
    return call.features;
  }

}
