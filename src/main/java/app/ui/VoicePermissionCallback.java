/*
 * Logs a voice-permission acceptance event and message, then starts voice input on the translation
 * fragment when invoked with a permission string.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.core.AppLogger;

public final class VoicePermissionCallback
    extends Lambda
    implements Function1 {

    public final TranslationFragment fragment;

    @Override
    public final Object invoke(Object permission) {
        // The argument must be a non-null String; it is checked but not otherwise used.
        Intrinsics.checkNotNullParameter((String) permission, "it");
        AppLogger.eventLogger.logEvent("voc_perm_acpt_trns_frgmt");
        AppLogger.eventLogger.logMessage("TranslationFragmentInnovative User Allow Voice  permission");

        // Voice input starts only after both logging calls have returned.
        this.fragment.startVoiceInput();

        return Unit.INSTANCE;
    }

    public VoicePermissionCallback(TranslationFragment fragment) {
        // super(1) records the arity of the function, matching the single argument of invoke.
        super(1);
        this.fragment = fragment;
    }
}
