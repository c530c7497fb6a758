/*
 * Binds an inflated layout whose root is a ScrollView to sixteen required children: five
 * CheckBoxes and eleven LinearLayouts. There is no inflate method, so the caller inflates the
 * layout and passes its root to bind. bind looks up the children in the same order as its
 * constructor parameters, stops at the first id it cannot find, and otherwise builds the binding.
 * The constructor is also public, so a caller can skip bind and supply the views directly.
 */
package app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout fragment_home_setting.
 */
public final class FragmentHomeSettingBinding implements ViewBinding {
    /**
     * The root is a ScrollView rather than a ConstraintLayout, so getRoot returns ScrollView and
     * bind casts to that type.
     */
    @NonNull
    private final ScrollView rootView;

    /**
     * Five names come in Checkbox and Layout pairs that share a prefix (autocompletion,
     * keyPreview, prediction, sound, vibrate). The other six LinearLayouts have no CheckBox
     * partner.
     */
    @NonNull
    public final CheckBox autocompletionCheckbox;

    @NonNull
    public final LinearLayout autocompletionLayout;

    @NonNull
    public final LinearLayout diableLayout;

    @NonNull
    public final LinearLayout feedbackLayout;

    @NonNull
    public final CheckBox keyPreviewCheckbox;

    @NonNull
    public final LinearLayout keyPreviewLayout;

    @NonNull
    public final LinearLayout moreAppsLayout;

    @NonNull
    public final CheckBox predictionCheckbox;

    @NonNull
    public final LinearLayout predictionLayout;

    @NonNull
    public final LinearLayout privacyPolicyLayout;

    @NonNull
    public final LinearLayout rateUsLayouts;

    @NonNull
    public final LinearLayout shareLayout;

    @NonNull
    public final CheckBox soundCheckbox;

    @NonNull
    public final LinearLayout soundLayout;

    @NonNull
    public final CheckBox vibrateCheckbox;

    @NonNull
    public final LinearLayout vibrateLayout;

    /**
     * Stores each argument in the same-named field with no null check. Since eleven parameters
     * share the LinearLayout type, a swapped argument compiles and quietly binds the wrong view.
     */
    public FragmentHomeSettingBinding(@NonNull ScrollView rootView, @NonNull CheckBox autocompletionCheckbox, @NonNull LinearLayout autocompletionLayout, @NonNull LinearLayout diableLayout, @NonNull LinearLayout feedbackLayout, @NonNull CheckBox keyPreviewCheckbox, @NonNull LinearLayout keyPreviewLayout, @NonNull LinearLayout moreAppsLayout, @NonNull CheckBox predictionCheckbox, @NonNull LinearLayout predictionLayout, @NonNull LinearLayout privacyPolicyLayout, @NonNull LinearLayout rateUsLayouts, @NonNull LinearLayout shareLayout, @NonNull CheckBox soundCheckbox, @NonNull LinearLayout soundLayout, @NonNull CheckBox vibrateCheckbox, @NonNull LinearLayout vibrateLayout) {
        this.rootView = rootView;
        this.autocompletionCheckbox = autocompletionCheckbox;
        this.autocompletionLayout = autocompletionLayout;
        this.diableLayout = diableLayout;
        this.feedbackLayout = feedbackLayout;
        this.keyPreviewCheckbox = keyPreviewCheckbox;
        this.keyPreviewLayout = keyPreviewLayout;
        this.moreAppsLayout = moreAppsLayout;
        this.predictionCheckbox = predictionCheckbox;
        this.predictionLayout = predictionLayout;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.rateUsLayouts = rateUsLayouts;
        this.shareLayout = shareLayout;
        this.soundCheckbox = soundCheckbox;
        this.soundLayout = soundLayout;
        this.vibrateCheckbox = vibrateCheckbox;
        this.vibrateLayout = vibrateLayout;
    }

    @Override
    @NonNull
    public ScrollView getRoot() {
        return rootView;
    }

    /**
     * rootView must be the layout root, since every child is searched for below it and the root
     * itself is cast to ScrollView.
     */
    @NonNull
    public static FragmentHomeSettingBinding bind(@NonNull View rootView) {
        int id;
        // Each step sets id and then searches, and a null result breaks out with id naming that
        // view. Lookups follow alphabetical id order, so if both keyPreviewCheckbox and
        // soundLayout are missing, only keyPreviewCheckbox is reported.
        missingId: {
            // Ids are written fully qualified because this file does not import the package's R
            // class.
            id = com.melnodor.urdu.english.keyboard.R.id.autocompletionCheckbox;
            CheckBox autocompletionCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (autocompletionCheckbox == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.autocompletionLayout;
            LinearLayout autocompletionLayout = ViewBindings.findChildViewById(rootView, id);
            if (autocompletionLayout == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.diableLayout;
            LinearLayout diableLayout = ViewBindings.findChildViewById(rootView, id);
            if (diableLayout == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.feedbackLayout;
            LinearLayout feedbackLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackLayout == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.keyPreviewCheckbox;
            CheckBox keyPreviewCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (keyPreviewCheckbox == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.keyPreviewLayout;
            LinearLayout keyPreviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (keyPreviewLayout == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.moreAppsLayout;
            LinearLayout moreAppsLayout = ViewBindings.findChildViewById(rootView, id);
            if (moreAppsLayout == null) {
                break missingId;
            }

            // Seven children have already been found by this point. A failure here still discards
            // them all, since nothing is stored until the constructor call.
            id = com.melnodor.urdu.english.keyboard.R.id.predictionCheckbox;
            CheckBox predictionCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (predictionCheckbox == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.predictionLayout;
            LinearLayout predictionLayout = ViewBindings.findChildViewById(rootView, id);
            if (predictionLayout == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.privacyPolicyLayout;
            LinearLayout privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyLayout == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.rateUsLayouts;
            LinearLayout rateUsLayouts = ViewBindings.findChildViewById(rootView, id);
            if (rateUsLayouts == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.shareLayout;
            LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.soundCheckbox;
            CheckBox soundCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (soundCheckbox == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.soundLayout;
            LinearLayout soundLayout = ViewBindings.findChildViewById(rootView, id);
            if (soundLayout == null) {
                break missingId;
            }

            id = com.melnodor.urdu.english.keyboard.R.id.vibrateCheckbox;
            CheckBox vibrateCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (vibrateCheckbox == null) {
                break missingId;
            }

            // This is the last lookup; if only vibrateLayout is missing, bind still throws after
            // fifteen successful lookups.
            id = com.melnodor.urdu.english.keyboard.R.id.vibrateLayout;
            LinearLayout vibrateLayout = ViewBindings.findChildViewById(rootView, id);
            if (vibrateLayout == null) {
                break missingId;
            }

            // Reached only when all sixteen lookups returned non-null; it throws
            // ClassCastException if the root is not a ScrollView.
            return new FragmentHomeSettingBinding((ScrollView) rootView, autocompletionCheckbox, autocompletionLayout, diableLayout, feedbackLayout, keyPreviewCheckbox, keyPreviewLayout, moreAppsLayout, predictionCheckbox, predictionLayout, privacyPolicyLayout, rateUsLayouts, shareLayout, soundCheckbox, soundLayout, vibrateCheckbox, vibrateLayout);
        }
        // Example: if diableLayout is the first missing child, id equals R.id.diableLayout, and
        // the message ends with that id's name in package:id/diableLayout form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
