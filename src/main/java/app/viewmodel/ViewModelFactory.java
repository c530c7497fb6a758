/*
 * Creates view models from a fixed array of ViewModelInitializer entries by matching the requested
 * class exactly.
 */
package app.viewmodel;

import androidx.lifecycle.f0_2;
import androidx.lifecycle.h0_2;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactory implements h0_2.a_2 {
    public final ViewModelInitializer<?>[] initializers;

    public ViewModelFactory(ViewModelInitializer<?>... initializers) {
        Intrinsics.checkNotNullParameter(initializers, "initializers");
        this.initializers = initializers;
    }

    /**
     * Scans every initializer without stopping, so the last one whose class equals cls decides the
     * result. With two entries for cls, the second's value is used; if that value is not an f0_2,
     * the method throws even when the first produced one. Subclasses never match.
     */
    @Override
    public final f0_2 b(Class cls, MutableCreationExtras mutableCreationExtras) {
        f0_2 finalValue = null;
        for (ViewModelInitializer<?> viewModelInitializer : this.initializers) {
            if (Intrinsics.areEqual(viewModelInitializer.viewModelClass, cls)) {
                Object invoke = viewModelInitializer.initializer.invoke(mutableCreationExtras);
                if (invoke instanceof f0_2) {
                    finalValue = (f0_2) invoke;
                } else {
                    finalValue = null;
                }
            }
        }
        if (finalValue != null) {
            return finalValue;
        }
        throw new IllegalArgumentException("No initializer set for given class ".concat(cls.getName()));
    }
}
