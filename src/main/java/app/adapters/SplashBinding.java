/*
 * Holds the splash screen's views: a ConstraintLayout root, a title TextView, a
 * LottieAnimationView and an ImageView. The constructor stores the four references exactly as
 * passed and does no lookup or validation.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;

public final class SplashBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final LottieAnimationView animationView;

    @NonNull
    public final ImageView splashImage;

    public SplashBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView titleText,
            @NonNull LottieAnimationView animationView,
            @NonNull ImageView splashImage

    ) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.animationView = animationView;
        this.splashImage = splashImage;
    }
}
