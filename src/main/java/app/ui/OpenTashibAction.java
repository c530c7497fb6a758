/*
 * No-argument callback that opens TashibViewActivity from the HomeFragment, building the intent
 * with the fragment's myActivity as context.
 */
package app.ui;

import android.content.Intent;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.TashibViewActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenTashibAction extends Lambda implements Function0 {
    public final HomeFragment owner;

    public OpenTashibAction(HomeFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        InnovativeMainActivity innovativeMainActivity = owner.myActivity;
        InnovativeMainActivity activity = innovativeMainActivity;
        // The launch goes through the fragment, so it throws IllegalStateException if the fragment
        // is no longer attached.
        owner.startActivity(new Intent(activity, TashibViewActivity.class));
        return Unit.INSTANCE;
    }
}
