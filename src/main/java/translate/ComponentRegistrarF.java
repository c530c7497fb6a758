/*
 * create fetches the e2_2.b_2 component and calls c(3) on it, then fetches TranslateModelLoader.
 * It returns a TranslateModelManager made with no arguments. getComponentSettings returns
 * xb_2.n.zza().zzd(). ComponentRegistrarI registers the manager type built here, and
 * ComponentRegistrarM builds the loader type looked up here.
 */
package translate;

import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.e2_2;
import com.google.android.gms.internal.measurement.xb_2;

import components.ComponentContainer;
import components.ComponentFactory;
import components.DependencyContainer;

import flags.FlagList;
import flags.ValueSupplier;

import java.util.List;

import translatemodel.TranslateModelLoader;
import translatemodel.TranslateModelManager;

public final class ComponentRegistrarF implements ComponentFactory, ValueSupplier {
    public static final ComponentRegistrarF INSTANCE_A = new ComponentRegistrarF();
    public static final ComponentRegistrarF INSTANCE_B = new ComponentRegistrarF();

    @Override
    public Object getComponentSettings() {
        List entries = FlagList.entries;
        return xb_2.n.zza().zzd();
    }

    @Override
    public Object create(ComponentContainer container) {
        // The cast throws ClassCastException for any container that is not a DependencyContainer.
        DependencyContainer dependencies = (DependencyContainer) container;
        e2_2 translateHelper = (e2_2) dependencies.get(e2_2.b_2.class).c(3);
        dependencies.get(TranslateModelLoader.class);
        return new TranslateModelManager();
    }
}
