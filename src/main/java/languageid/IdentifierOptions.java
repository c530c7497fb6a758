/*
 * Holds the threshold setting that detection and the event records read, and converts it to a p_2
 * value for logging. DEFAULT is a shared instance, and threshold is fixed at null in every
 * instance.
 */
package languageid;

import com.google.android.gms.internal.firebase_ml_naturallanguage.n3_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.p_2;

import java.util.Arrays;

import n5.g_2;

@Deprecated
public final class IdentifierOptions {
    public static final IdentifierOptions DEFAULT = new IdentifierOptions();
    public final Float threshold = null;

    /**
     * A null threshold takes the p_2.r() branch; otherwise its value is written into a fresh p_2
     * builder.
     */
    public final p_2 toProto() {
        Float threshold = this.threshold;
        if (threshold == null) {
            return p_2.r();
        } else {
            n3_2.a_2 builder = p_2.q();
            float thresholdValue = threshold;
            if (builder.o) {
                builder.m();
                builder.o = false;
            }
            p_2.p((p_2) builder.n, thresholdValue);
            return (p_2) builder.o();
        }
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.threshold});
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IdentifierOptions)) {
            return false;
        }
        IdentifierOptions other = (IdentifierOptions) obj;
        return g_2.a(other.threshold, this.threshold);
    }
}
