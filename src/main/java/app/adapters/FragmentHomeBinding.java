/*
 * Holds typed references to the root and nine child views of one layout, all supplied by whoever
 * calls the public constructor. No lookup or inflation happens here, so the caller must find each
 * view itself. getRoot returns the ConstraintLayout given as rootView.
 */
package app.adapters;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of layout fragment_home.
 */
public final class FragmentHomeBinding implements ViewBinding {
    /**
     * Given by the caller and reachable only through getRoot. The other fields are public and
     * final, set once in the constructor.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView backgroundButton;

    @NonNull
    public final MaterialCardView crdADContainer;

    @NonNull
    public final MaterialCardView liveThemeButton;

    @NonNull
    public final MaterialCardView qiblaDirectionButton;

    @NonNull
    public final MaterialCardView tasbihButton;

    @NonNull
    public final MaterialCardView themeButton;

    @NonNull
    public final TextView tvNew1;

    @NonNull
    public final TextView videosHeading;

    @NonNull
    public final MaterialCardView wallpaperButton;

    public FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView backgroundButton, @NonNull MaterialCardView crdADContainer, @NonNull MaterialCardView liveThemeButton, @NonNull MaterialCardView qiblaDirectionButton, @NonNull MaterialCardView tasbihButton, @NonNull MaterialCardView themeButton, @NonNull TextView tvNew1, @NonNull TextView videosHeading, @NonNull MaterialCardView wallpaperButton) {
        this.rootView = rootView;
        this.backgroundButton = backgroundButton;
        this.crdADContainer = crdADContainer;
        this.liveThemeButton = liveThemeButton;
        this.qiblaDirectionButton = qiblaDirectionButton;
        this.tasbihButton = tasbihButton;
        this.themeButton = themeButton;
        this.tvNew1 = tvNew1;
        this.videosHeading = videosHeading;
        this.wallpaperButton = wallpaperButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
