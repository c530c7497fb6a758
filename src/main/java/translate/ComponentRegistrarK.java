/*
 * create fetches six container dependencies in this order: c2_2, Context, the e2_2 from e2_2.b_2
 * via c(3), ModelDownloader, o2_2 and l2_2. It then returns a RemoteModelStore built with no
 * arguments. getComponentSettings returns ca_2.n.zza().zzj() cast to int. INSTANCE_A and
 * INSTANCE_B are two stateless instances.
 */
package translate;

import android.content.Context;

import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.c2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.e2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.l2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.o2_2;
import com.google.android.gms.internal.measurement.ca_2;

import components.ComponentContainer;
import components.ComponentFactory;
import components.DependencyContainer;

import flags.FlagList;
import flags.ValueSupplier;

import java.util.List;

import translatemodel.ModelDownloader;
import translatemodel.RemoteModelStore;

public final class ComponentRegistrarK implements ComponentFactory, ValueSupplier {
    public static final ComponentRegistrarK INSTANCE_A = new ComponentRegistrarK();
    public static final ComponentRegistrarK INSTANCE_B = new ComponentRegistrarK();

    @Override
    public Object getComponentSettings() {
        List entries = FlagList.entries;
        return (int) ca_2.n.zza().zzj();
    }

    @Override
    public Object create(ComponentContainer container) {
        DependencyContainer dependencies = (DependencyContainer) container;
        dependencies.get(c2_2.class);
        dependencies.get(Context.class);
        // The result of c(3) is cast to e2_2, so a value of any other type throws
        // ClassCastException here.
        e2_2 translateHelper = (e2_2) dependencies.get(e2_2.b_2.class).c(3);
        dependencies.get(ModelDownloader.class);
        dependencies.get(o2_2.class);
        dependencies.get(l2_2.class);
        return new RemoteModelStore();
    }
}
