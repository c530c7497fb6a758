/*
 * Wraps a single RelativeLayout root view; the constructor stores it and nothing else.
 */
package app.adapters;

import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

public final class RelativeLayoutBinding {
    @NonNull
    public final RelativeLayout rootView;

    public RelativeLayoutBinding(
            @NonNull RelativeLayout rootView) {
        this.rootView = rootView;
    }
}
