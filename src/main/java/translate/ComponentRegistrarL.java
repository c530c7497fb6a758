/*
 * getComponentSettings casts qb_2.n.m.zza() to rb_2 and returns its zza(). create returns a new
 * LocalModelStore without reading anything from the container.
 */
package translate;

import com.google.android.gms.internal.measurement.qb_2;
import com.google.android.gms.internal.measurement.rb_2;

import components.ComponentContainer;
import components.ComponentFactory;

import flags.FlagList;
import flags.ValueSupplier;

import java.util.List;

import translatemodel.LocalModelStore;

public final class ComponentRegistrarL implements ComponentFactory, ValueSupplier {
    public static final ComponentRegistrarL INSTANCE_A = new ComponentRegistrarL();
    public static final ComponentRegistrarL INSTANCE_B = new ComponentRegistrarL();

    @Override
    public Object getComponentSettings() {
        List entries = FlagList.entries;
        return ((rb_2) qb_2.n.m.zza()).zza();
    }

    @Override
    public Object create(ComponentContainer container) {
        // Each call returns a new instance; the container argument is ignored.
        return new LocalModelStore();
    }
}
