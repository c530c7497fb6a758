/*
 * Opens the dictionary screen from the home translation fragment when invoked as a no-argument
 * callback. The fragment's activity reference is the Intent's context and must be set beforehand,
 * or invoking throws. The Intent carries no extras.
 */
package app.ui;

import android.content.Intent;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeDictionaryActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenDictionaryAction
    extends Lambda
    implements Function0 {

    public final HomeTranslationFragment fragment;

    @Override
    public final Object invoke() {
        openDictionary();
        return Unit.INSTANCE;
    }

    public final void openDictionary() {
        InnovativeMainActivity activity =
            this.fragment.myActivity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        // Launching through the fragment needs it to be attached when the callback runs.
        this.fragment.startActivity(
            new Intent(
                activity,
                InnovativeDictionaryActivity.class));
    }

    public OpenDictionaryAction(HomeTranslationFragment fragment) {
        // super(0) marks the function as taking no arguments.
        super(0);
        this.fragment = fragment;
    }
}
