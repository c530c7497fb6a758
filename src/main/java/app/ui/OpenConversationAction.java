/*
 * Opens the conversation screen from the home translation fragment when invoked as a no-argument
 * callback. The fragment's stored activity serves as the Intent's context and must already be set,
 * or invoking throws. No extras are added.
 */
package app.ui;

import android.content.Intent;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeConversationActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class OpenConversationAction
    extends Lambda
    implements Function0 {

    public final HomeTranslationFragment fragment;

    @Override
    public final Object invoke() {
        openConversation();
        return Unit.INSTANCE;
    }

    public final void openConversation() {
        InnovativeMainActivity activity =
            this.fragment.myActivity;
        if (activity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("myActivity");
            throw null;
        }
        // Starting through the fragment requires it to be attached to an activity at the moment of
        // the call.
        this.fragment.startActivity(
            new Intent(
                activity,
                InnovativeConversationActivity.class));
    }

    public OpenConversationAction(HomeTranslationFragment fragment) {
        // super(0) records that this function takes no arguments.
        super(0);
        this.fragment = fragment;
    }
}
