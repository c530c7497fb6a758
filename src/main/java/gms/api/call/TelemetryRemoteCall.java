/*
 * Sends the telemetry data held by the builder to the telemetry service as a one-way binder
 * transaction, then completes the task with null. The parcel starts with the service's interface
 * token.
 */
package gms.api.call;

import android.os.Parcel;
import android.os.Parcelable;
import android.os.RemoteException;

import com.google.android.gms.common.Feature;
import com.google.android.gms.common.internal.TelemetryData;

import api.ApiDescriptor;
import binder.BinderProxy;
import binder.ParcelUtil;
import client.BaseClient;
import tasks.TaskSource;
import telemetry.TelemetryApi;
import telemetry.TelemetryClient;
import telemetry.TelemetryServiceProxy;

public final class TelemetryRemoteCall extends RemoteCall<TelemetryClient, Void>
{

  public final RemoteCall.Builder builder;

  public TelemetryRemoteCall(RemoteCall.Builder builder, Feature[] features, boolean autoResolve)
  {
    super(features, autoResolve);
    this.builder = builder;
  }

  @Override
  public final void execute(ApiDescriptor.Client apiClient, TaskSource completer) throws RemoteException
  {
    // The builder's value may be null but must otherwise be TelemetryData, or this cast throws.
    Parcelable param = (TelemetryData) builder.task.value;
    BaseClient client = (TelemetryClient) apiClient;
    ApiDescriptor api = TelemetryApi.API;
    BinderProxy service = (TelemetryServiceProxy) client.getService();
    Parcel parcel = Parcel.obtain();
    parcel.writeInterfaceToken(service.descriptor);
    int marker = ParcelUtil.MARKER;
    // the telemetry data is written behind a presence flag
    if (param == null)
    {
      // Writing 0 marks the data as absent; 1 is followed by the data's own parcel form.
      parcel.writeInt(0);
    }
    else
    {
      parcel.writeInt(1);
      param.writeToParcel(parcel, 0);
    }
    try
    {
      // one-way transaction, no reply parcel
      service.remote.transact(1, parcel, null, 1);
    }
    finally
    {
      // The parcel is recycled even when transact throws. A RemoteException propagates to the
      // caller, and the task is completed only after a successful send.
      parcel.recycle();
    }
    completer.setResult(null);
  }

}
