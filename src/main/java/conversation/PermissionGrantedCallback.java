package conversation;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Microphone granted on the permission screen: the screen closes, and the keyboard's mic key
 * starts voice input on its next tap.
 */
public final class PermissionGrantedCallback extends Lambda<Unit> implements Function1<String, Unit> {
    public final Activity activity;

    public PermissionGrantedCallback(Activity activity) {
        super(1);
        this.activity = activity;
    }

    @Override
    public Unit invoke(String permission) {
        activity.finish();
        return Unit.INSTANCE;
    }
}
