/*
 * Pairs a view model class with the function that builds it from CreationExtras. ViewModelFactory
 * compares viewModelClass to the requested class before calling initializer.
 */
package app.viewmodel;

import androidx.lifecycle.b0_2$d;
import androidx.lifecycle.f0_2;

import kotlin.jvm.functions.Function1;

public final class ViewModelInitializer<T extends f0_2> {
    public final Function1<CreationExtras, T> initializer;
    public final Class<T> viewModelClass;

    public ViewModelInitializer(Class cls, b0_2$d initializer) {
        this.viewModelClass = cls;
        this.initializer = (Function1<CreationExtras, T>) (Function1) initializer;
    }
}
