/*
 * Status listener that removes its pending result from the registry's pendingResults map when
 * called. Once removed, that result is no longer failed by ResultRegistry.failAll.
 */
package gms.api.call;

import com.google.android.gms.common.api.internal.BasePendingResult;
import com.google.android.gms.common.api.internal.a_2;

import api.PendingCall;

public final class PendingResultRemover implements PendingCall.StatusListener
{

  public final ResultRegistry registry;
  public final BasePendingResult<?> pendingResult;

  public PendingResultRemover(ResultRegistry registry, a_2 pendingResult)
  {
    this.registry = registry;
    this.pendingResult = pendingResult;
  }

  @Override
  public final void onComplete()
  {
    registry.pendingResults.remove(pendingResult);
  }

}
