package app.utils;

import android.view.View;

/**
 * Small view helpers of the screens.
 */
public final class CommonUtils {
    private CommonUtils() {
    }

    /**
     * A short press feedback: the view dims and comes back.
     */
    public static void applyClickEffect(View view) {
        view.animate().alpha(0.5f).setDuration(100L)
                .withEndAction(() -> view.animate().alpha(1.0f).setDuration(100L));
    }
}
