/*
 * Holds typed references to a ConstraintLayout root and eight child views, seven MaterialCardViews
 * and one TextView, all passed in through the public constructor. Nothing here inflates or looks
 * up views, so the caller must find them first.
 */
package app.adapters;

import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;

/**
 * Views of layout fragment_home_trnslation.
 */
public final class FragmentHomeTranslationBinding implements ViewBinding {
    /**
     * Exposed only through getRoot, which meets the ViewBinding contract.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final MaterialCardView conversationButton;

    @NonNull
    public final MaterialCardView crdADContainer;

    @NonNull
    public final MaterialCardView dictionaryButton;

    @NonNull
    public final MaterialCardView favrouriteButton;

    @NonNull
    public final MaterialCardView hisButton;

    @NonNull
    public final MaterialCardView translationButton;

    @NonNull
    public final TextView tvNewNew;

    @NonNull
    public final MaterialCardView writeByVoiceButton;

    /**
     * Fields are assigned by position with no null check. Seven parameters share the
     * MaterialCardView type, so swapped arguments compile and bind the wrong cards.
     */
    public FragmentHomeTranslationBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView conversationButton, @NonNull MaterialCardView crdADContainer, @NonNull MaterialCardView dictionaryButton, @NonNull MaterialCardView favrouriteButton, @NonNull MaterialCardView hisButton, @NonNull MaterialCardView translationButton, @NonNull TextView tvNewNew, @NonNull MaterialCardView writeByVoiceButton) {
        this.rootView = rootView;
        this.conversationButton = conversationButton;
        this.crdADContainer = crdADContainer;
        this.dictionaryButton = dictionaryButton;
        this.favrouriteButton = favrouriteButton;
        this.hisButton = hisButton;
        this.translationButton = translationButton;
        this.tvNewNew = tvNewNew;
        this.writeByVoiceButton = writeByVoiceButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
