/*
 * Tracks in-flight pending results and task sources, each with a boolean flag, in weakly keyed
 * synchronized maps, so an entry disappears once its key is no longer referenced. Calls add
 * themselves through registerCallback, completion listeners remove them, and failAll fails
 * whatever remains with one status.
 */
package gms.api.call;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.WeakHashMap;

import api.ApiException;
import tasks.TaskSource;

public final class ResultRegistry
{

  /**
   * Both maps are copied under their own locks first, so the loops below run without holding the
   * map locks and are not disturbed by concurrent removals. With failAll false only entries
   * flagged true are failed; with failAll true every entry is.
   */
  public final void failAll(boolean failAll, Status status)
  {
    HashMap map1;
    synchronized (pendingResults)
    {
      map1 = new HashMap(pendingResults);
    }
    HashMap map2;
    synchronized (pendingCallbacks)
    {
      map2 = new HashMap(pendingCallbacks);
    }
    Iterator iterator = map1.entrySet().iterator();
    while (iterator.hasNext())
    {
      Map.Entry entry = (Map.Entry)iterator.next();
      if (failAll || ((Boolean)entry.getValue()).booleanValue())
      {
        BasePendingResult pendingResult = (BasePendingResult)entry.getKey();
        synchronized (pendingResult.a)
        {
          // Under the result's lock, the status passes through a() and then to c() only when b()
          // is false, after which the e field is set.
          if (!pendingResult.b())
          {
            pendingResult.c(pendingResult.a(status));
            pendingResult.e = true;
          }
        }
      }
    }
    Iterator i = map2.entrySet().iterator();
    while (i.hasNext())
    {
      Map.Entry entry = (Map.Entry)i.next();
      if (failAll || ((Boolean)entry.getValue()).booleanValue())
      {
        TaskSource completer = (TaskSource)entry.getKey();
        // Each remaining task source receives an ApiException wrapping the same status.
        ApiException exception = new ApiException(status);
        completer.setException(exception);
      }
    }
  }

  public final Map<BasePendingResult<?>, Boolean> pendingResults = Collections.synchronizedMap(new WeakHashMap());
  public final Map<TaskSource, Boolean> pendingCallbacks = Collections.synchronizedMap(new WeakHashMap());
}
