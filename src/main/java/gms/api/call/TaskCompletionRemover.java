/*
 * Completion listener that removes its task source from the registry's pendingCallbacks when the
 * task completes, so ResultRegistry.failAll no longer sees it.
 */
package gms.api.call;

import tasks.CompletionListener;
import tasks.PendingTask;
import tasks.TaskSource;

public final class TaskCompletionRemover implements CompletionListener
{

  public final ResultRegistry registry;
  public final TaskSource completer;

  public TaskCompletionRemover(ResultRegistry registry, TaskSource completer)
  {
    this.registry = registry;
    this.completer = completer;
  }

  @Override
  public final void onComplete(PendingTask task)
  {
    registry.pendingCallbacks.remove(completer);
  }

}
