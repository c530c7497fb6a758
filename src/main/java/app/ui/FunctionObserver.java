/*
 * Wraps a Kotlin one-argument function as a LiveData Observer and forwards each changed value to
 * it. The kind value is stored, but each switch has only a default branch, so every kind behaves
 * the same. equals and hashCode follow the wrapped function, so two wrappers around the same
 * function compare equal wherever observers are compared.
 */
package app.ui;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class FunctionObserver implements Observer, FunctionAdapter {
    public final Function1 callback;
    public final int kind;

    public FunctionObserver(int kind, Function1 function) {
        this.kind = kind;
        if (kind != 1) {
            this.callback = function;
        } else {
            this.callback = function;
        }
    }

    @Override
    public final void onChanged(Object p0) {
        int kind = this.kind;
        Function1 callback = this.callback;
        switch (kind) {
            default: {
                callback.invoke(p0);
                return;
            }
        }
    }

    @Override
    public int hashCode() {
        int kind = this.kind;
        Function1 callback = this.callback;
        switch (kind) {
            default: {
                // The hash comes from the wrapped function alone, which keeps it consistent with
                // equals.
                return callback.hashCode();
            }
        }
    }

    @Override
    public final Function1 getFunctionDelegate() {
        return this.callback;
    }

    @Override
    public boolean equals(Object other) {
        int kind = this.kind;
        Function1 target = this.callback;
        switch (kind) {
            default: {
                // Equal only to another Observer that also exposes its function through
                // FunctionAdapter and wraps an equal function; anything else, null included, gives
                // false.
                if (other instanceof Observer) {
                    if (other instanceof FunctionAdapter) {
                        FunctionAdapter functionAdapter = (FunctionAdapter) other;
                        return Intrinsics.areEqual(target, functionAdapter.getFunctionDelegate());
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            }
        }
    }
}
