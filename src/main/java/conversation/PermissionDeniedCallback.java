/*
 * A Kotlin no-argument callback that shows the denied message and closes the given activity.
 */
package conversation;

import android.app.Activity;
import android.widget.Toast;

import com.melnodor.urdu.english.keyboard.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Microphone denied on the permission screen: says so and closes the screen.
 */
public final class PermissionDeniedCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Activity activity;

    public PermissionDeniedCallback(Activity activity) {
        // Arity 0 matches Function0, whose invoke below takes no arguments.
        super(0);
        this.activity = activity;
    }

    @Override
    public Unit invoke() {
        Toast.makeText(activity, R.string.permissoninodenied, Toast.LENGTH_LONG).show();
        activity.finish();
        // Kotlin callers expect Unit, so the shared singleton is returned.
        return Unit.INSTANCE;
    }
}
