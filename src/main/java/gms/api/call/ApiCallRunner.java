/*
 * Wraps a pending-result style call so it can run on a client session. execute hands the session's
 * client to the wrapped call, failures are delivered to that call as a Status, and
 * registerCallback tracks it in the registry until its listener removes it.
 */
package gms.api.call;

import android.os.DeadObjectException;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.a_2;
import com.google.android.gms.internal.clearcut.y3_2;

import api.PendingCall;

public final class ApiCallRunner extends ApiCall
{

  public final a_2 apiCall;

  public ApiCallRunner(y3_2 apiCall)
  {
    super(2);
    this.apiCall = apiCall;
  }

  public final void execute(ClientSession clientSession) throws DeadObjectException
  {
    try
    {
      try
      {
        apiCall.f(clientSession.client);
      }
      catch (DeadObjectException exception)
      {
        // A remote failure is delivered to the wrapped call as a Status built from the exception
        // message. The dead-object case is also rethrown, so the caller sees that the connection
        // was lost.
        apiCall.g(new Status(1, 8, exception.getLocalizedMessage(), null, null));
        throw exception;
      }
      catch (RemoteException exception)
      {
        apiCall.g(new Status(1, 8, exception.getLocalizedMessage(), null, null));
      }
    }
    catch (RuntimeException exception)
    {
      // A runtime exception from the call becomes a failure status instead of propagating.
      failWith(exception);
    }
  }

  public final void fail(Status status)
  {
    try
    {
      apiCall.g(status);
    }
    catch (IllegalStateException exception)
    {
      // An IllegalStateException raised while reporting is only logged, so fail never throws it.
      Log.w("ApiCallRunner", "Exception reporting failure", exception);
    }
  }

  public final void failWith(RuntimeException exception)
  {
    String simpleName = exception.getClass().getSimpleName();
    String localizedMessage = exception.getLocalizedMessage();
    // Uses status code 10 with the message "SimpleName: message", for example
    // "IllegalArgumentException: bad".
    fail(new Status(10, new StringBuilder(1 + String.valueOf(simpleName).length() + String.valueOf(localizedMessage).length()).append(simpleName).append(": ").append(localizedMessage).toString()));
  }

  public final void registerCallback(ResultRegistry registry, boolean z)
  {
    a_2 pendingResult = apiCall;
    // The flag z is stored with the entry. ResultRegistry.failAll fails entries flagged true even
    // when its own flag is false.
    registry.pendingResults.put(pendingResult, z);
    PendingCall.StatusListener pendingResultRemover = new PendingResultRemover(registry, pendingResult);
    // The test on pendingResult.b() and the add to pendingResult.c both happen under the lock
    // object pendingResult.a. When the test is true, the remover runs at once instead of being
    // queued.
    synchronized (pendingResult.a)
    {
      if (pendingResult.b())
      {
        pendingResultRemover.onComplete();
      }
      else
      {
        pendingResult.c.add(pendingResultRemover);
      }
    }
  }

}
