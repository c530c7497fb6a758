/*
 * Holds a ConstraintLayout root and six child views: a MaterialCardView, a ConstraintLayout, two
 * ImageViews and two TextViews. Instances are built only through the public constructor. The
 * caller must therefore locate each view itself and supply non-null references, which the
 * annotations declare but nothing here enforces at runtime.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Implements ViewBinding only by returning the stored root from getRoot.
 */
public final class ActivityInnoEnableBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView adContainer;

    @NonNull
    public final ConstraintLayout button;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView buttonText;

    @NonNull
    public final TextView stepsText;

    @NonNull
    public final ImageView splashImage;

    /**
     * Assigns the arguments to fields with no null checks and no view lookups.
     */
    public ActivityInnoEnableBinding(@NonNull ConstraintLayout rootView,
            @NonNull MaterialCardView adContainer,
            @NonNull ConstraintLayout button,
            @NonNull ImageView icon,
            @NonNull TextView buttonText,
            @NonNull TextView stepsText,
            @NonNull ImageView splashImage) {
        this.rootView = rootView;
        this.adContainer = adContainer;
        this.button = button;
        this.icon = icon;
        this.buttonText = buttonText;
        this.stepsText = stepsText;
        this.splashImage = splashImage;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
