/*
 * No-argument callback that shows a short toast asking the user to enable location, using the
 * HomeFragment's host activity.
 */
package app.ui;

import android.widget.Toast;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LocationDisabledToast extends Lambda implements Function0 {
    public final HomeFragment activity;

    public LocationDisabledToast(HomeFragment activity) {
        super(0);
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws IllegalStateException if the fragment is not attached when this
        // runs.
        Toast.makeText(activity.requireActivity(), "Please Enable the Location First.", Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
