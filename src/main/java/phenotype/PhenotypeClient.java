/*
 * Service client for the service named by getServiceDescriptor; it passes 51 and the connection
 * callbacks to ServiceClient. createServiceInterface turns the binder from a connection into a
 * service object. It returns the local PhenotypeService when queryLocalInterface finds one, and
 * otherwise wraps the binder in a PhenotypeServiceProxy.
 */
package phenotype;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import api.ApiClient;

import common.ClientSettings;
import common.ServiceClient;

public final class PhenotypeClient extends ServiceClient {
    public PhenotypeClient(Context context, Looper looper, ClientSettings clientSettings,
                           ApiClient.ConnectionCallbacks connectionCallbacks,
                           ApiClient.OnConnectionFailedListener connectionFailedListener) {
        super(context, looper, 51, clientSettings, connectionCallbacks, connectionFailedListener);
    }

    @Override
    public final int getMinApkVersion() {
        return 11925000;
    }

    @Override
    public final IInterface createServiceInterface(IBinder binder) {
        // A null binder yields a null interface rather than a proxy.
        if (binder == null) {
            return null;
        }
        // This literal must stay equal to getServiceDescriptor's value, or the local lookup
        // misses.
        IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.phenotype.internal.IPhenotypeService");
        if (localInterface instanceof PhenotypeService)
            return (PhenotypeService) localInterface;
        return new PhenotypeServiceProxy(binder);
    }

    @Override
    public final String getServiceDescriptor() {
        return "com.google.android.gms.phenotype.internal.IPhenotypeService";
    }

    @Override
    public final String getStartServiceAction() {
        return "com.google.android.gms.phenotype.service.START";
    }
}
