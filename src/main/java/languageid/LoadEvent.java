/*
 * Builds the record for a model load that threw; ModelLoader.zzl creates one only then. zzk writes
 * the elapsed time, the first-run flag and a fixed code 28 into an m_2 builder. It attaches that
 * builder to a b0_2 info builder started from the identifier's options, then wraps the result in a
 * k_2 builder.
 */
package languageid;

import com.google.android.gms.internal.firebase_ml_naturallanguage.b0_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.h2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.k_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.m_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.n3_2;

public final class LoadEvent implements h2_2 {
    public final LanguageIdentifier identifier;
    public final long elapsedMs;
    public final boolean firstRun;

    @Override
    public final k_2.a_2 zzk() {
        LanguageIdentifier identifier = this.identifier;
        // Unlike DetectEvent, this method creates the outer builder first and attaches no model
        // info or result.
        k_2.a_2 builder = k_2.u();
        b0_2.a_2 infoBuilder = b0_2.t();
        infoBuilder.p(identifier.options.toProto());
        n3_2.a_2 loadBuilder = m_2.s();
        if (loadBuilder.o) {
            loadBuilder.m();
            loadBuilder.o = false;
        }
        m_2.q((m_2) loadBuilder.n, this.elapsedMs);
        if (loadBuilder.o) {
            loadBuilder.m();
            loadBuilder.o = false;
        }
        m_2.r((m_2) loadBuilder.n, this.firstRun);
        if (loadBuilder.o) {
            loadBuilder.m();
            loadBuilder.o = false;
        }
        // The code is constant here and matches the value DetectTask uses after an exception.
        m_2.p((m_2) loadBuilder.n, 28);
        if (infoBuilder.o) {
            infoBuilder.m();
            infoBuilder.o = false;
        }
        b0_2.p(infoBuilder.n, (m_2) loadBuilder.o());
        builder.p(infoBuilder);
        return builder;
    }

    public LoadEvent(LanguageIdentifier identifier, long elapsedMs, boolean firstRun) {
        super();
        this.identifier = identifier;
        this.elapsedMs = elapsedMs;
        this.firstRun = firstRun;
    }
}
