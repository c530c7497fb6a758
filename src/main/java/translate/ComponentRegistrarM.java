/*
 * create looks up LocalModelStore and then RemoteModelStore in the container, and returns a
 * TranslateModelLoader built with no arguments. getComponentSettings returns bd_2.n.m.zza() after
 * a cast to cd. ComponentRegistrarL and ComponentRegistrarK are the factories that create those
 * two store types.
 */
package translate;

import com.google.android.gms.internal.measurement.bd_2;
import com.google.android.gms.internal.measurement.cd;

import components.ComponentContainer;
import components.ComponentFactory;
import components.DependencyContainer;

import flags.FlagList;
import flags.ValueSupplier;

import java.util.List;

import translatemodel.LocalModelStore;
import translatemodel.RemoteModelStore;
import translatemodel.TranslateModelLoader;

public final class ComponentRegistrarM implements ComponentFactory, ValueSupplier {
    public static final ComponentRegistrarM INSTANCE_A = new ComponentRegistrarM();
    public static final ComponentRegistrarM INSTANCE_B = new ComponentRegistrarM();

    @Override
    public Object getComponentSettings() {
        List entries = FlagList.entries;
        return ((cd) bd_2.n.m.zza()).zza();
    }

    @Override
    public Object create(ComponentContainer container) {
        DependencyContainer dependencies = (DependencyContainer) container;
        dependencies.get(LocalModelStore.class);
        dependencies.get(RemoteModelStore.class);
        return new TranslateModelLoader();
    }
}
