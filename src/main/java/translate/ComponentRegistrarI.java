/*
 * create wraps the container's TranslateModelManager provider in a
 * ModelManagerRegistry.Registration, passing the provider and not a manager instance.
 * getComponentSettings returns ca_2.n.zza().zza(). The manager comes from ComponentRegistrarF's
 * create.
 */
package translate;

import com.google.android.gms.internal.measurement.ca_2;

import components.ComponentContainer;
import components.ComponentFactory;
import components.DependencyContainer;

import flags.FlagList;
import flags.ValueSupplier;

import java.util.List;

import mlcommon.ModelManagerRegistry;

import translatemodel.TranslateModelManager;

public final class ComponentRegistrarI implements ComponentFactory, ValueSupplier {
    public static final ComponentRegistrarI INSTANCE_A = new ComponentRegistrarI();
    public static final ComponentRegistrarI INSTANCE_B = new ComponentRegistrarI();

    @Override
    public Object getComponentSettings() {
        List entries = FlagList.entries;
        return ca_2.n.zza().zza();
    }

    @Override
    public Object create(ComponentContainer container) {
        return new ModelManagerRegistry.Registration(((DependencyContainer) container).getProvider(TranslateModelManager.class));
    }
}
