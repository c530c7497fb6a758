/*
 * Holds the views of either of two list item layouts in one set of fields. The fields are typed
 * View or ViewGroup so that both constructors fit. A caller must cast a field to the concrete type
 * supplied by the constructor that built the instance.
 */
package app.adapters;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.card.MaterialCardView;

/**
 * Shared by two layouts; each constructor stores its views in the same fields by position.
 */
public final class ListItemBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ViewGroup rootView;

    @NonNull
    public final TextView subScribeText;

    @NonNull
    public final View textviewLink;

    @NonNull
    public final ImageView linkImage;

    @NonNull
    public final View textviewCountry;

    @NonNull
    public final View textviewDate;

    @NonNull
    public final View textviewName;

    @NonNull
    public final View textviewDetail;

    @NonNull
    public final ViewGroup containerLayout;

    /**
     * Used for the layout with ConstraintLayout roots. Here textviewDetail and containerLayout are
     * RecyclerViews, textviewDate is a LottieAnimationView, textviewCountry is a ConstraintLayout,
     * and textviewLink and textviewName are LinearLayouts.
     */
    public ListItemBinding(
             @NonNull ConstraintLayout rootLayout,
             @NonNull ConstraintLayout rootView,
             @NonNull TextView subScribeText,
             @NonNull LinearLayout textviewLink,
             @NonNull ImageView linkImage,
             @NonNull ConstraintLayout textviewCountry,
             @NonNull LottieAnimationView textviewDate,
             @NonNull LinearLayout textviewName,
             @NonNull RecyclerView textviewDetail,
             @NonNull RecyclerView containerLayout) {
        this.rootLayout = rootLayout;
        this.rootView = rootView;
        this.subScribeText = subScribeText;
        this.textviewLink = textviewLink;
        this.linkImage = linkImage;
        this.textviewCountry = textviewCountry;
        this.textviewDate = textviewDate;
        this.textviewName = textviewName;
        this.textviewDetail = textviewDetail;
        this.containerLayout = containerLayout;
    }

    /**
     * Used for the card layout, where rootView and containerLayout are MaterialCardViews and the
     * five text fields are TextViews. The argument order differs from the first constructor:
     * textviewCountry comes before textviewLink, and rootLayout is last. Callers must match this
     * list, not the other one.
     */
    public ListItemBinding(
             @NonNull MaterialCardView rootView,
             @NonNull TextView subScribeText,
             @NonNull TextView textviewCountry,
             @NonNull TextView textviewLink,
             @NonNull TextView textviewName,
             @NonNull TextView textviewDate,
             @NonNull TextView textviewDetail,
             @NonNull MaterialCardView containerLayout,
             @NonNull ImageView linkImage,
             @NonNull ConstraintLayout rootLayout) {
        this.rootView = rootView;
        this.subScribeText = subScribeText;
        this.textviewCountry = textviewCountry;
        this.textviewLink = textviewLink;
        this.textviewName = textviewName;
        this.textviewDate = textviewDate;
        this.textviewDetail = textviewDetail;
        this.containerLayout = containerLayout;
        this.linkImage = linkImage;
        this.rootLayout = rootLayout;
    }
}
