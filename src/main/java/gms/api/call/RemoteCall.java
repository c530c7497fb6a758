/*
 * Base for a remote operation that writes its outcome into a TaskSource and carries the features
 * it needs.
 */
package gms.api.call;

import android.os.RemoteException;

import com.google.android.gms.common.Feature;

import api.ApiDescriptor;
import holders.ValueHolder;
import tasks.TaskSource;

public abstract class RemoteCall<A, ResultT>
{

  public final Feature[] features;
  public final boolean autoResolve;

  public RemoteCall(Feature[] features, boolean autoResolve)
  {
    this.features = features;
    // A null features array forces autoResolve to false, so autoResolve can be true only with
    // non-null features.
    this.autoResolve = features != null && autoResolve;
  }

  public abstract void execute(ApiDescriptor.Client apiClient, TaskSource completer) throws RemoteException;

  public static final class Builder<A, ResultT>
  {

    public ValueHolder task;

  }

}
