/*
 * Packages one language detection into a record. zzk reads the identifier's options and writes
 * elapsed time, first-run flag and result code into an m_2 builder. It attaches that builder to a
 * b0_2 info builder, along with any non-null model info and result, and wraps the whole in a fresh
 * k_2 builder. All fields are fixed at construction, so each zzk call rebuilds the same record
 * from them.
 */
package languageid;

import com.google.android.gms.internal.firebase_ml_naturallanguage.b0_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.h2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.k_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.m_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.n3_2;

public final class DetectEvent implements h2_2 {
    /**
     * Only the identifier's options are read, in zzk; they are the first thing put into the info
     * builder.
     */
    public final LanguageIdentifier identifier;
    public final long elapsedMs;
    public final boolean firstRun;
    /**
     * DetectTask passes 1 after a completed native call and 28 after a runtime exception.
     */
    public final int resultCode;
    public final b0_2.d_2 modelInfo;
    public final b0_2.c_2 result;

    @Override
    public final k_2.a_2 zzk() {
        LanguageIdentifier identifier = this.identifier;
        b0_2.a_2 infoBuilder = b0_2.t();
        infoBuilder.p(identifier.options.toProto());
        n3_2.a_2 detectBuilder = m_2.s();
        // Every write into a builder's n field follows this same flag check and reset, and a new
        // setter should keep that pattern.
        if (detectBuilder.o) {
            detectBuilder.m();
            detectBuilder.o = false;
        }
        m_2.q((m_2) detectBuilder.n, this.elapsedMs);
        if (detectBuilder.o) {
            detectBuilder.m();
            detectBuilder.o = false;
        }
        m_2.r((m_2) detectBuilder.n, this.firstRun);
        if (detectBuilder.o) {
            detectBuilder.m();
            detectBuilder.o = false;
        }
        m_2.p((m_2) detectBuilder.n, this.resultCode);
        if (infoBuilder.o) {
            infoBuilder.m();
            infoBuilder.o = false;
        }
        b0_2.p(infoBuilder.n, (m_2) detectBuilder.o());
        b0_2.d_2 modelInfo = this.modelInfo;
        // A null model info or result just leaves that part out of the record; it does not fail.
        if (modelInfo != null) {
            if (infoBuilder.o) {
                infoBuilder.m();
                infoBuilder.o = false;
            }
            b0_2.s(infoBuilder.n, modelInfo);
        }

        b0_2.c_2 result = this.result;
        if (result != null) {
            if (infoBuilder.o) {
                infoBuilder.m();
                infoBuilder.o = false;
            }
            b0_2.r(infoBuilder.n, result);
        }

        k_2.a_2 builder = k_2.u();
        builder.p(infoBuilder);
        return builder;
    }

    public DetectEvent(LanguageIdentifier identifier, long elapsedMs, boolean firstRun, int resultCode, b0_2.c_2 result) {
        super();
        this.identifier = identifier;
        this.elapsedMs = elapsedMs;
        this.firstRun = firstRun;
        this.resultCode = resultCode;
        this.modelInfo = null;
        this.result = result;
    }
}
