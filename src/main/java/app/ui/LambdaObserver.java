package app.ui;

/**
 * Wraps a callback as an androidx.lifecycle.u_2. Equality and hashCode follow the callback, so two
 * wrappers around the same callback compare equal.
 */
public final class LambdaObserver implements androidx.lifecycle.u_2, wa.f_2 {
    public final va.l_2 callback;

    public LambdaObserver(va.l_2 callback) {
        this.callback = callback;
    }

    @Override
    public final boolean equals(Object obj) {
        boolean a;
        if (!(obj instanceof androidx.lifecycle.u_2) || !(obj instanceof wa.f_2)) {
            return false;
        }
        a = wa.j_2.a(this.callback, ((wa.f_2) obj).a());
        return a;
    }

    @Override
    public final va.l_2 a() {
        return this.callback;
    }

    @Override
    public final int hashCode() {
        return this.callback.hashCode();
    }

    @Override
    public final void b(Object obj) {
        this.callback.invoke(obj);
    }
}
