/*
 * No-argument callback that starts QiblaDirectionActivity from the HomeFragment, using the
 * fragment's myActivity as the intent's context.
 */
package app.ui;

import android.content.Intent;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.QiblaDirectionActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class OpenQiblaAction2 extends Lambda implements Function0 {
    public final HomeFragment owner;

    public OpenQiblaAction2(HomeFragment owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        InnovativeMainActivity innovativeMainActivity = owner.myActivity;
        // The fragment's startActivity throws IllegalStateException if the fragment is not
        // attached to an activity.
        owner.startActivity(new Intent(innovativeMainActivity, QiblaDirectionActivity.class));
        return Unit.INSTANCE;
    }
}
