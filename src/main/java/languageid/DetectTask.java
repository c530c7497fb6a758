/*
 * Performs one language detection and records it. call cuts the text down, asks the identifier's
 * native object for a language with the options' threshold, and wraps any language found into a
 * b0_2.c_2 result. Before returning, it logs a DetectEvent through the identifier's event logger.
 * LanguageIdentifier.identify creates one task per request and hands it to its task manager rather
 * than calling it.
 */
package languageid;

import android.os.SystemClock;

import com.google.android.gms.internal.firebase_ml_naturallanguage.b0_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.e2_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.n3_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage.u1_2;

import java.util.concurrent.Callable;

public final class DetectTask implements Callable {
    public final LanguageIdentifier identifier;
    public final String text;
    public final boolean firstRun;

    @Override
    public final Object call() {
        u1_2 apiCallName = u1_2.ON_DEVICE_LANGUAGE_IDENTIFICATION_DETECT;
        String text = this.text;
        boolean firstRun = this.firstRun;
        LanguageIdentifier identifier = this.identifier;
        IdentifierOptions options = identifier.options;
        e2_2 eventLogger = identifier.eventLogger;
        // A null threshold falls back to 0.5 in the native call below.
        Float threshold = options.threshold;
        // Timing starts before the text is cut, so the elapsed time covers the native call and the
        // result building. Both exits measure from this point.
        long startTimeMs = SystemClock.elapsedRealtime();

        try {
            // Only the first 200 characters are passed to the model.
            String language = identifier.jni.b(text.substring(0, Math.min(text.length(), 200)), threshold != null ? threshold.floatValue() : 0.5f);

            b0_2.c_2 result;
            // A null language still produces a result, taken from b0_2.c_2.r(), and null is
            // returned; the builder steps below run only when a language string came back.
            if (language == null) {
                result = b0_2.c_2.r();
            } else {
                n3_2.a_2 resultBuilder = b0_2.c_2.q();
                n3_2.a_2 identifiedLanguageBuilder = b0_2.b_2.q();
                if (identifiedLanguageBuilder.o) {
                    identifiedLanguageBuilder.m();
                    identifiedLanguageBuilder.o = false;
                }
                b0_2.b_2.p((b0_2.b_2) identifiedLanguageBuilder.n, language);
                if (resultBuilder.o) {
                    resultBuilder.m();
                    resultBuilder.o = false;
                }
                b0_2.b_2 identifiedLanguageProto = (b0_2.b_2) identifiedLanguageBuilder.o();
                b0_2.c_2.p((b0_2.c_2) resultBuilder.n, identifiedLanguageProto);
                result = (b0_2.c_2) resultBuilder.o();
            }

            long elapsedTimeMs = SystemClock.elapsedRealtime() - startTimeMs;
            // The record is logged before returning, so it is sent whatever the caller does with
            // the value; code 1 marks this completed path.
            DetectEvent detectEvent = new DetectEvent(identifier, elapsedTimeMs, firstRun, 1, result);
            eventLogger.a(detectEvent, apiCallName);
            return language;
        } catch (RuntimeException e) {
            b0_2.c_2 result = b0_2.c_2.r();
            long elapsedTimeMs = SystemClock.elapsedRealtime() - startTimeMs;
            DetectEvent detectEvent = new DetectEvent(identifier, elapsedTimeMs, firstRun, 28, result);
            eventLogger.a(detectEvent, apiCallName);
            throw e;
        }
    }

    public DetectTask(LanguageIdentifier identifier, String text, boolean firstRun) {
        super();
        this.identifier = identifier;
        this.text = text;
        this.firstRun = firstRun;
    }
}
