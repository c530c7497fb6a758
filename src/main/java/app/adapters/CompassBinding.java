/*
 * Holds four views of a compass screen: a theme toggle image, a north arrow image, the CompassView
 * and a direction label. The constructor stores them as passed and does no lookup or validation.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.CompassView;

public final class CompassBinding {
    @NonNull
    public final ImageView themeToggleButton;

    @NonNull
    public final ImageView northArrowImage;

    @NonNull
    public final CompassView compassView;

    @NonNull
    public final TextView directionLabel;

    // the root layout is accepted but not kept
    public CompassBinding(
             @NonNull ConstraintLayout rootView,
             @NonNull ImageView themeToggleButton,
             @NonNull ImageView northArrowImage,
             @NonNull CompassView compassView,
             @NonNull TextView directionLabel) {
        this.themeToggleButton = themeToggleButton;
        this.northArrowImage = northArrowImage;
        this.compassView = compassView;
        this.directionLabel = directionLabel;
    }
}
