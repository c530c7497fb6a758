/*
 * Inflates the history detail dialog layout and collects the views it needs into final fields. The
 * static inflate method looks up every required child by id in a fixed order and throws a
 * NullPointerException naming the first one that is missing. Only when all are present does it
 * call the constructor. The button and language containers, the rotating button and the two
 * headings must exist but are not kept.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnodor.urdu.english.keyboard.R;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

public final class HistoryDetailBinding {
    /**
     * Holds the inflated layout root, which inflate casts to MaterialCardView.
     */
    public final MaterialCardView root;

    public final ImageView copyButton, favButton, shareButton, cancelButton;

    public final TextView destLanguageName, inputText, outputText, sourceLanguageName;

    public static HistoryDetailBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent and attachToRoot false, so the caller decides where the returned
        // root is placed.
        View root = inflater.inflate(R.layout.historyinnodetailinnodialoginnobox, null, false);
        // id is reassigned before each lookup, so when a check fails it still holds the id of the
        // missing view for the error message below.
        int id = R.id.clButtonContainerBottom;
        ConstraintLayout clButtonContainerBottom = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
        if (clButtonContainerBottom != null) {
            id = R.id.clLanguageLayout;
            ConstraintLayout clLanguageLayout = (ConstraintLayout) ViewBindings.findChildViewById(root, id);
            if (clLanguageLayout != null) {
                id = R.id.imgOutputCopyButton;
                ImageView imgOutputCopyButton = (ImageView) ViewBindings.findChildViewById(root, id);
                if (imgOutputCopyButton != null) {
                    id = R.id.imgOutputFavButton;
                    ImageView imgOutputFavButton = (ImageView) ViewBindings.findChildViewById(root, id);
                    if (imgOutputFavButton != null) {
                        id = R.id.imgOutputShareButton;
                        ImageView imgOutputShareButton = (ImageView) ViewBindings.findChildViewById(root, id);
                        if (imgOutputShareButton != null) {
                            id = R.id.imgRotatingBtn;
                            // The rotating button must be present for the binding to succeed, even
                            // though no field holds it.
                            ImageView imgRotatingBtn = (ImageView) ViewBindings.findChildViewById(root, id);
                            if (imgRotatingBtn != null) {
                                id = R.id.ivCancel;
                                ImageView ivCancel = (ImageView) ViewBindings.findChildViewById(root, id);
                                if (ivCancel != null) {
                                    id = R.id.tvDesLanguageName;
                                    TextView tvDesLanguageName = (TextView) ViewBindings.findChildViewById(root, id);
                                    if (tvDesLanguageName != null) {
                                        id = R.id.tvInputHeading;
                                        TextView tvInputHeading = (TextView) ViewBindings.findChildViewById(root, id);
                                        if (tvInputHeading != null) {
                                            id = R.id.tvInputString;
                                            TextView tvInputString = (TextView) ViewBindings.findChildViewById(root, id);
                                            if (tvInputString != null) {
                                                id = R.id.tvOutputHeading;
                                                TextView tvOutputHeading = (TextView) ViewBindings.findChildViewById(root, id);
                                                if (tvOutputHeading != null) {
                                                    id = R.id.tvOutputString;
                                                    TextView tvOutputString = (TextView) ViewBindings.findChildViewById(root, id);
                                                    if (tvOutputString != null) {
                                                        id = R.id.tvSourceLanguageName;
                                                        TextView tvSourceLanguageName = (TextView) ViewBindings.findChildViewById(root, id);
                                                        if (tvSourceLanguageName != null) {
                                                            // Reached only when all thirteen lookups succeeded;
                                                            // a root that is not a MaterialCardView fails here
                                                            // with a ClassCastException.
                                                            return new HistoryDetailBinding((MaterialCardView) root, imgOutputCopyButton, imgOutputFavButton, imgOutputShareButton, ivCancel, tvDesLanguageName, tvInputString, tvOutputString, tvSourceLanguageName);
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if tvInputHeading is absent, id is R.id.tvInputHeading and its full resource
        // name is appended to the message.
        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Maps the layout ids to shorter field names, e.g. ivCancel to cancelButton and
     * tvDesLanguageName to destLanguageName.
     */
    public HistoryDetailBinding(MaterialCardView rootView, ImageView imgOutputCopyButton,
                                ImageView imgOutputFavButton, ImageView imgOutputShareButton,
                                ImageView ivCancel, TextView tvDesLanguageName, TextView tvInputString,
                                TextView tvOutputString, TextView tvSourceLanguageName) {
        this.root = rootView;
        this.copyButton = imgOutputCopyButton;
        this.favButton = imgOutputFavButton;
        this.shareButton = imgOutputShareButton;
        this.cancelButton = ivCancel;
        this.destLanguageName = tvDesLanguageName;
        this.inputText = tvInputString;
        this.outputText = tvOutputString;
        this.sourceLanguageName = tvSourceLanguageName;
    }
}
