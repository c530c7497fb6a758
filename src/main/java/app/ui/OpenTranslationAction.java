/*
 * Opens the translation screen from the home translation fragment when invoked as a no-argument
 * callback. The fragment's activity reference builds the Intent and must be set first, or invoking
 * throws. Unlike the conversation and dictionary actions, this one puts a string extra on the
 * Intent.
 */
package app.ui;

import android.content.Intent;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeTranslationActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenTranslationAction
    extends Lambda
    implements Function0 {

    public final HomeTranslationFragment fragment;

    @Override
    public final Object invoke() {
        openTranslation();

        return Unit.INSTANCE;
    }

    public final void openTranslation() {
        InnovativeMainActivity activity = fragment.myActivity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        Intent intent = new Intent(activity, InnovativeTranslationActivity.class);
        // The only data passed to the started screen is this "selectedId" extra with the value
        // "tran".
        intent.putExtra("selectedId", "tran");
        // The fragment must still be attached when this start runs.
        fragment.startActivity(intent);
    }

    public OpenTranslationAction(HomeTranslationFragment fragment) {
        super(0);
        this.fragment = fragment;
    }
}
