/*
 * Holds a card item's views, all passed to the public constructor with no lookup or null check: a
 * MaterialCardView root, six TextViews, a second MaterialCardView, two ImageViews and a
 * ConstraintLayout. Like LiveThemeItemBinding, its TextView fields skip the number 4.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;

/**
 * Views of layout iteminnothemeinnoviewinnonew (a theme card with a premium lock icon).
 */
public final class NativeThemeItemBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final TextView aATextview1;

    @NonNull
    public final TextView aATextview2;

    @NonNull
    public final TextView aATextview3;

    @NonNull
    public final TextView aATextview5;

    @NonNull
    public final TextView aATextview6;

    @NonNull
    public final TextView aATextview7;

    /**
     * A second MaterialCardView besides root. The two share a type, so the caller must pass root
     * first and this card as the eighth argument; swapping them compiles but changes what getRoot
     * returns.
     */
    @NonNull
    public final MaterialCardView cardView;

    /**
     * The two icon fields are both ImageView, passed premium first and selected second. Reversing
     * them compiles and swaps the two views.
     */
    @NonNull
    public final ImageView imgPremiumIcon;

    @NonNull
    public final ImageView imgSelectedIcon;

    @NonNull
    public final ConstraintLayout mainCl;

    public NativeThemeItemBinding(@NonNull MaterialCardView root, @NonNull TextView aATextview1,
            @NonNull TextView aATextview2, @NonNull TextView aATextview3, @NonNull TextView aATextview5,
            @NonNull TextView aATextview6, @NonNull TextView aATextview7, @NonNull MaterialCardView cardView,
            @NonNull ImageView imgPremiumIcon, @NonNull ImageView imgSelectedIcon, @NonNull ConstraintLayout mainCl) {
        this.root = root;
        this.aATextview1 = aATextview1;
        this.aATextview2 = aATextview2;
        this.aATextview3 = aATextview3;
        this.aATextview5 = aATextview5;
        this.aATextview6 = aATextview6;
        this.aATextview7 = aATextview7;
        this.cardView = cardView;
        this.imgPremiumIcon = imgPremiumIcon;
        this.imgSelectedIcon = imgSelectedIcon;
        this.mainCl = mainCl;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }
}
