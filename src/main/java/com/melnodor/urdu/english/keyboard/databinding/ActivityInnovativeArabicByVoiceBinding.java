/*
 * Binds the voice input screen's layout to typed fields: inflate reads the layout without a
 * parent, then bind looks up each of the eleven child views by id. Every lookup must succeed; the
 * first one that finds nothing stops the search and raises a NullPointerException naming that id.
 * The root must be a ConstraintLayout, since the constructor and getRoot take it as one.
 */
package com.melnodor.urdu.english.keyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.melnodor.urdu.english.keyboard.R;

public final class ActivityInnovativeArabicByVoiceBinding implements ViewBinding {
    /**
     * The layout's top view, kept private and reached through getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView clRedoButton;

    @NonNull
    public final ConstraintLayout clSpeakButton;

    @NonNull
    public final ImageView clUndoButton;

    @NonNull
    public final ImageView copyButton;

    @NonNull
    public final MaterialCardView crdLanguage;

    @NonNull
    public final MaterialCardView crdSendButton;

    @NonNull
    public final TextInputEditText etInputText;

    @NonNull
    public final ImageView imgClearButton;

    @NonNull
    public final TextView languageName;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final ImageView voiceToText;

    /**
     * Private, so a binding comes only from bind, after every view has been found.
     */
    private ActivityInnovativeArabicByVoiceBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView clRedoButton,
            @NonNull ConstraintLayout clSpeakButton,
            @NonNull ImageView clUndoButton,
            @NonNull ImageView copyButton,
            @NonNull MaterialCardView crdLanguage,
            @NonNull MaterialCardView crdSendButton,
            @NonNull TextInputEditText etInputText,
            @NonNull ImageView imgClearButton,
            @NonNull TextView languageName,
            @NonNull MaterialToolbar toolbar,
            @NonNull ImageView voiceToText) {
        this.rootView = rootView;
        this.clRedoButton = clRedoButton;
        this.clSpeakButton = clSpeakButton;
        this.clUndoButton = clUndoButton;
        this.copyButton = copyButton;
        this.crdLanguage = crdLanguage;
        this.crdSendButton = crdSendButton;
        this.etInputText = etInputText;
        this.imgClearButton = imgClearButton;
        this.languageName = languageName;
        this.toolbar = toolbar;
        this.voiceToText = voiceToText;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityInnovativeArabicByVoiceBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and attachToRoot false, so the returned root is detached and the caller
        // attaches it, e.g. with setContentView.
        return bind(inflater.inflate(R.layout.activity_innovative_arabic_by_voice, null, false));
    }

    @NonNull
    public static ActivityInnovativeArabicByVoiceBinding bind(@NonNull View rootView) {
        // Holds the id under lookup, so after a break it names the view that was missing.
        int id;
        // Labeled block used as a jump: any break missingId skips the return and falls to the
        // error below.
        missingId: {
            id = R.id.clRedoButton;
            // findChildViewById returns null when no child has the id, which each check below
            // tests.
            ImageView clRedoButton = ViewBindings.findChildViewById(rootView, id);
            if (clRedoButton == null) {
                break missingId;
            }

            id = R.id.clSpeakButton;
            ConstraintLayout clSpeakButton = ViewBindings.findChildViewById(rootView, id);
            if (clSpeakButton == null) {
                break missingId;
            }

            id = R.id.clUndoButton;
            ImageView clUndoButton = ViewBindings.findChildViewById(rootView, id);
            if (clUndoButton == null) {
                break missingId;
            }

            id = R.id.copyButton;
            ImageView copyButton = ViewBindings.findChildViewById(rootView, id);
            if (copyButton == null) {
                break missingId;
            }

            id = R.id.crdLanguage;
            MaterialCardView crdLanguage = ViewBindings.findChildViewById(rootView, id);
            if (crdLanguage == null) {
                break missingId;
            }

            id = R.id.crdSendButton;
            MaterialCardView crdSendButton = ViewBindings.findChildViewById(rootView, id);
            if (crdSendButton == null) {
                break missingId;
            }

            id = R.id.etInputText;
            TextInputEditText etInputText = ViewBindings.findChildViewById(rootView, id);
            if (etInputText == null) {
                break missingId;
            }

            id = R.id.imgClearButton;
            ImageView imgClearButton = ViewBindings.findChildViewById(rootView, id);
            if (imgClearButton == null) {
                break missingId;
            }

            id = R.id.languageName;
            TextView languageName = ViewBindings.findChildViewById(rootView, id);
            if (languageName == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.voiceToText;
            ImageView voiceToText = ViewBindings.findChildViewById(rootView, id);
            if (voiceToText == null) {
                break missingId;
            }

            // Reached only when all eleven lookups found a view; the cast throws
            // ClassCastException if the layout's root is not a ConstraintLayout.
            return new ActivityInnovativeArabicByVoiceBinding((ConstraintLayout) rootView, clRedoButton, clSpeakButton, clUndoButton, copyButton, crdLanguage, crdSendButton, etInputText, imgClearButton, languageName, toolbar, voiceToText);
        }
        // getResourceName turns the numeric id into its full name, in the form
        // package:id/copyButton, for the message.
        String missingId = rootView.getResources().getResourceName(id);
        // Failing here, rather than leaving a field null, makes a layout that lacks a view fail
        // when it is bound instead of when the view is first used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
