/*
 * Factory and settings supplier. create builds an m2_2 from the container's Context, and
 * getComponentSettings returns ra_2.n.m.zza(), cast to sa_2, then zzc().
 */
package translate;

import android.content.Context;

import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.m2_2;
import com.google.android.gms.internal.measurement.ra_2;
import com.google.android.gms.internal.measurement.sa_2;

import components.ComponentContainer;
import components.ComponentFactory;
import components.DependencyContainer;

import flags.FlagList;
import flags.ValueSupplier;

import java.util.List;

public final class ComponentRegistrarG implements ComponentFactory, ValueSupplier {
    public static final ComponentRegistrarG INSTANCE_A = new ComponentRegistrarG();
    public static final ComponentRegistrarG INSTANCE_B = new ComponentRegistrarG();

    @Override
    public Object getComponentSettings() {
        List entries = FlagList.entries;
        return ((sa_2) ra_2.n.m.zza()).zzc();
    }

    @Override
    public Object create(ComponentContainer container) {
        // Each call builds a new m2_2 from the Context registered in the container.
        return new m2_2(((DependencyContainer) container).get(Context.class));
    }
}
