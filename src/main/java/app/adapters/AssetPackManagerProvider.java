/*
 * Builds a j0_2 from nine injected providers each time get is called. The constructor only stores
 * the providers, and get resolves them in field order. The second provider is wrapped with
 * LazyValues.lazy instead of being called. The nine results are passed by position to the j0_2
 * constructor. The fields are typed Object, so a field that is not a Provider, or a result of the
 * wrong type, fails with ClassCastException when get runs, not at construction.
 */
package app.adapters;

import com.google.android.play.core.assetpacks.a1_2;
import com.google.android.play.core.assetpacks.d1_2;
import com.google.android.play.core.assetpacks.g0_2;
import com.google.android.play.core.assetpacks.h1_2;
import com.google.android.play.core.assetpacks.j0_2;
import com.google.android.play.core.assetpacks.j1_2;
import com.google.android.play.core.assetpacks.p1_2;
import com.google.android.play.core.assetpacks.s0_2;
import com.google.android.play.core.assetpacks.t0;

import inject.LazyValue;
import inject.LazyValues;
import inject.Provider;

public final class AssetPackManagerProvider implements Provider {
    public final Object sessionStoreProvider;
    public final Object secondProvider;
    public final Object thirdProvider;
    public final Object fourthProvider;
    public final Object fifthProvider;
    public final Object sixthProvider;
    public final Object seventhProvider;
    public final Object eighthProvider;
    public final Object ninthProvider;

    public AssetPackManagerProvider(Object sessionStoreProvider, Object secondProvider, Object thirdProvider,
            Object fourthProvider, Object fifthProvider, Object sixthProvider, Object seventhProvider,
            Object eighthProvider, Object ninthProvider) {
        this.sessionStoreProvider = sessionStoreProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
        this.fifthProvider = fifthProvider;
        this.sixthProvider = sixthProvider;
        this.seventhProvider = seventhProvider;
        this.eighthProvider = eighthProvider;
        this.ninthProvider = ninthProvider;
    }

    @Override
    public final Object get() {
        // Each call asks every provider again, so whether repeated calls share instances depends
        // on the providers passed in.
        Object sessionStore = ((Provider) sessionStoreProvider).get();
        // The second provider is handed to LazyValues.lazy here rather than called, because the
        // j0_2 constructor takes a LazyValue in this position.
        LazyValue lazySecond = LazyValues.lazy((Provider) secondProvider);
        Object third = ((Provider) thirdProvider).get();
        Object fourth = ((Provider) fourthProvider).get();
        Object fifth = ((Provider) fifthProvider).get();
        Object sixth = ((Provider) sixthProvider).get();
        Object seventh = ((Provider) seventhProvider).get();
        Object eighth = ((Provider) eighthProvider).get();
        Object ninth = ((Provider) ninthProvider).get();
        return new j0_2((s0_2) sessionStore, lazySecond, (j1_2) third, (g0_2) fourth, (p1_2) fifth,
                (a1_2) sixth, (d1_2) seventh, (h1_2) eighth, (t0) ninth);
    }
}
