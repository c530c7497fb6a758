/*
 * Holds references to the seventeen views of the translation layout, so callers reach them without
 * lookups. The ScrollView root stays private and is read through getRoot. Unlike the bindings in
 * this document that have bind or inflate, this class finds nothing itself: the caller must locate
 * each view and pass it to the public constructor.
 */
package app.adapters;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;

/**
 * Views of layout fragmentinnotranslation.
 */
public final class FragmentTranslationBinding implements ViewBinding {
    /**
     * Private, so the root is only reachable through getRoot.
     */
    @NonNull
    private final ScrollView rootView;

    @NonNull
    public final ImageView clMicButton;

    @NonNull
    public final ImageView clSpeakButton;

    @NonNull
    public final MaterialCardView crdTranslationButton;

    @NonNull
    public final TextInputEditText etInputText;

    @NonNull
    public final ImageView imgClearButton;

    @NonNull
    public final ImageView imgOutputCopyButton;

    @NonNull
    public final ImageView imgOutputFavButton;

    @NonNull
    public final ImageView imgOutputShareButton;

    @NonNull
    public final ImageView imgOutputSpeakButton;

    @NonNull
    public final ImageView imgRotatingBtn;

    @NonNull
    public final ConstraintLayout outputContainer;

    @NonNull
    public final ProgressBar progressBar;

    @NonNull
    public final TextView tvInputLanguage;

    @NonNull
    public final TextView tvOutputLanguage;

    @NonNull
    public final TextView tvOutputText;

    @NonNull
    public final TextView tvTranslateButton;

    public FragmentTranslationBinding(@NonNull ScrollView rootView, @NonNull ImageView clMicButton, @NonNull ImageView clSpeakButton, @NonNull MaterialCardView crdTranslationButton, @NonNull TextInputEditText etInputText, @NonNull ImageView imgClearButton, @NonNull ImageView imgOutputCopyButton, @NonNull ImageView imgOutputFavButton, @NonNull ImageView imgOutputShareButton, @NonNull ImageView imgOutputSpeakButton, @NonNull ImageView imgRotatingBtn, @NonNull ConstraintLayout outputContainer, @NonNull ProgressBar progressBar, @NonNull TextView tvInputLanguage, @NonNull TextView tvOutputLanguage, @NonNull TextView tvOutputText, @NonNull TextView tvTranslateButton) {
        this.rootView = rootView;
        this.clMicButton = clMicButton;
        this.clSpeakButton = clSpeakButton;
        this.crdTranslationButton = crdTranslationButton;
        this.etInputText = etInputText;
        this.imgClearButton = imgClearButton;
        this.imgOutputCopyButton = imgOutputCopyButton;
        this.imgOutputFavButton = imgOutputFavButton;
        this.imgOutputShareButton = imgOutputShareButton;
        this.imgOutputSpeakButton = imgOutputSpeakButton;
        this.imgRotatingBtn = imgRotatingBtn;
        this.outputContainer = outputContainer;
        this.progressBar = progressBar;
        this.tvInputLanguage = tvInputLanguage;
        this.tvOutputLanguage = tvOutputLanguage;
        this.tvOutputText = tvOutputText;
        this.tvTranslateButton = tvTranslateButton;
    }

    /**
     * Narrows the ViewBinding return type to ScrollView, so callers that need the scroll container
     * do not have to cast.
     */
    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }
}
