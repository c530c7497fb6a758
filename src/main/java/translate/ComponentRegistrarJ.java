/*
 * create builds a ModelDownloader.Factory around the container's FileDownloader.
 * getComponentSettings returns ca_2.n.zza().l() cast to int.
 */
package translate;

import com.google.android.gms.internal.measurement.ca_2;

import components.ComponentContainer;
import components.ComponentFactory;
import components.DependencyContainer;

import download.FileDownloader;

import flags.FlagList;
import flags.ValueSupplier;

import java.util.List;

import translatemodel.ModelDownloader;

public final class ComponentRegistrarJ implements ComponentFactory, ValueSupplier {
    /**
     * The two shared instances hold no state, so either can serve any caller.
     */
    public static final ComponentRegistrarJ INSTANCE_A = new ComponentRegistrarJ();
    public static final ComponentRegistrarJ INSTANCE_B = new ComponentRegistrarJ();

    @Override
    public Object getComponentSettings() {
        List entries = FlagList.entries;
        return (int) ca_2.n.zza().l();
    }

    @Override
    public Object create(ComponentContainer container) {
        return new ModelDownloader.Factory(((DependencyContainer) container).get(FileDownloader.class));
    }
}
