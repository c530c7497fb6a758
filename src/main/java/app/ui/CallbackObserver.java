package app.ui;

import androidx.lifecycle.u_2;

import callbacks.NativeAdLoadedListener;
import runtime.FunctionBase;
import runtime.KotlinIntrinsics;

/**
 * Adapts a one-argument callback to u_2. variant is stored, but every method behaves the same for
 * each value.
 */
public final class CallbackObserver implements u_2, FunctionBase {
    public final int variant;
    public final NativeAdLoadedListener callback;

    public CallbackObserver(int variant, NativeAdLoadedListener callback) {
        this.variant = variant;
        if (variant != 1) {
            this.callback = callback;
            return;
        }
        this.callback = callback;
    }

    @Override // androidx.lifecycle.u_2
    public final void b(Object obj) {
        int variant = this.variant;
        NativeAdLoadedListener callback = this.callback;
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
        NativeAdLoadedListener callback = this.callback;
        int variant = this.variant;
        switch (variant) {
            case 0:
                // Equal to any u_2 that is also a FunctionBase wrapping an equal callback,
                // whatever its class or variant. hashCode uses the callback, so equal wrappers
                // hash alike.
                return obj instanceof u_2 && obj instanceof FunctionBase ? KotlinIntrinsics.areEqual(callback, ((FunctionBase) obj).getFunction()) : false;
            default:
                return obj instanceof u_2 && obj instanceof FunctionBase ? KotlinIntrinsics.areEqual(callback, ((FunctionBase) obj).getFunction()) : false;
        }
    }

    @Override // runtime.FunctionBase
    public final NativeAdLoadedListener getFunction() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        int variant = this.variant;
        NativeAdLoadedListener callback = this.callback;
        switch (variant) {
            case 0:
                return callback.hashCode();
            default:
                return callback.hashCode();
        }
    }
}
