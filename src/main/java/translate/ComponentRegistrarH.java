/*
 * Factory and settings supplier for an a_3 object, which create assembles from seven container
 * dependencies. TranslateModelLoader is passed as a provider, while every other dependency is
 * fetched directly. getComponentSettings returns ca_2.n.zza().d().
 */
package translate;

import android.content.Context;

import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.e2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.i2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.o2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.z1_2;
import com.google.android.gms.internal.measurement.ca_2;

import components.ComponentContainer;
import components.ComponentFactory;
import components.DependencyContainer;

import flags.FlagList;
import flags.ValueSupplier;

import java.util.List;

import translatemodel.ModelDownloader;
import translatemodel.TranslateModelLoader;

public final class ComponentRegistrarH implements ComponentFactory, ValueSupplier {
    public static final ComponentRegistrarH INSTANCE_A = new ComponentRegistrarH();
    public static final ComponentRegistrarH INSTANCE_B = new ComponentRegistrarH();

    @Override
    public Object getComponentSettings() {
        List entries = FlagList.entries;
        return ca_2.n.zza().d();
    }

    @Override
    public Object create(ComponentContainer container) {
        DependencyContainer dependencies = (DependencyContainer) container;
        // The arguments are positional: Context, the loader provider, the e2_2 from calling c(3)
        // on the e2_2.b_2 component, then z1_2, i2_2, o2_2 and ModelDownloader. Reordering them
        // changes which value each parameter receives.
        return new com.google.firebase.ml.naturallanguage.translate.a_2.a_3(dependencies.get(Context.class),
                dependencies.getProvider(TranslateModelLoader.class), (e2_2) dependencies.get(e2_2.b_2.class).c(3),
                dependencies.get(z1_2.class), dependencies.get(i2_2.class), dependencies.get(o2_2.class),
                dependencies.get(ModelDownloader.class));
    }
}
