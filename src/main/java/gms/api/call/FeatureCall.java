/*
 * Task-based call keyed into the session's featureSlots map. When no slot is stored for the key,
 * canRun returns false, getFeatures returns null, and doExecute removes the key and completes the
 * task with false. A stored slot makes each of these methods throw NullPointerException.
 */
package gms.api.call;

import com.google.android.gms.common.Feature;

import tasks.TaskSource;

public final class FeatureCall extends TaskCall
{

  public final FeatureKey featureKey;

  public FeatureCall(FeatureKey featureKey, TaskSource completer)
  {
    super(completer);
    this.featureKey = featureKey;
  }

  @Override
  public final void registerCallback(ResultRegistry registry, boolean z)
  {
  }

  @Override
  public final boolean canRun(ClientSession clientSession)
  {
    FeatureSlot slot = (FeatureSlot)clientSession.featureSlots.get(featureKey);
    if(slot != null)
      throw new NullPointerException();
    return false;
  }

  @Override
  public final Feature[] getFeatures(ClientSession clientSession)
  {
    FeatureSlot slot = (FeatureSlot)clientSession.featureSlots.get(featureKey);
    if(slot != null)
      throw new NullPointerException();
    return null;
  }

  @Override
  public final void doExecute(ClientSession clientSession)
  {
    FeatureSlot slot = (FeatureSlot)clientSession.featureSlots.remove(featureKey);
    if(slot != null)
      throw new NullPointerException();
    completer.trySetResult(Boolean.FALSE);
  }

}
