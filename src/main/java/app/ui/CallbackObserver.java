package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

/**
 * Adapts a one-argument callback to Observer. variant is stored, but every method behaves the same for
 * each value.
 */
public final class CallbackObserver implements Observer, FunctionAdapter {
    public final int variant;
    public final Function1 callback;

    public CallbackObserver(int variant, Function1 callback) {
        this.variant = variant;
        if (variant != 1) {
            this.callback = callback;
            return;
        }
        this.callback = callback;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        int variant = this.variant;
        Function1 callback = this.callback;
        switch (variant) {
            case 0:
                // The value is forwarded unchanged. A null callback throws NullPointerException
                // here and in hashCode.
                callback.invoke(obj);
                return;
            default:
                callback.invoke(obj);
                return;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        Function1 callback = this.callback;
        int variant = this.variant;
        switch (variant) {
            case 0:
                // Equal to any Observer that is also a FunctionBase wrapping an equal callback,
                // whatever its class or variant. hashCode uses the callback, so equal wrappers
                // hash alike.
                return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(callback, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
            default:
                return obj instanceof Observer && obj instanceof FunctionAdapter ? Intrinsics.areEqual(callback, ((FunctionAdapter) obj).getFunctionDelegate()) : false;
        }
    }

    @Override // FunctionAdapter
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        int variant = this.variant;
        Function1 callback = this.callback;
        switch (variant) {
            case 0:
                return callback.hashCode();
            default:
                return callback.hashCode();
        }
    }
}
