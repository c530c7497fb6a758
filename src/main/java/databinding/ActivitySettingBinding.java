/*
 * Binds the activity_setting layout: five CheckBoxes, each with a matching ...Layout View, plus
 * feedback, policy, terms, rating, share and diableLayout views and a toolbar. inflate inflates
 * without a parent and calls bind. bind finds seventeen children in alphabetical order of their
 * names and throws naming the first one not found. The root itself is stored twice, as rootView
 * and as main.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.melnodor.urdu.english.keyboard.R;

public final class ActivitySettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * One of five CheckBox fields; autocompletion, keyPreview, prediction, sound and vibrate each
     * also have a separate ...Layout View field.
     */
    @NonNull
    public final CheckBox autocompletionCheckbox;

    @NonNull
    public final View autocompletionLayout;

    @NonNull
    public final View diableLayout;

    @NonNull
    public final View feedbackLayout;

    @NonNull
    public final CheckBox keyPreviewCheckbox;

    @NonNull
    public final View keyPreviewLayout;

    /**
     * Not looked up in bind: main receives the root view itself, so main and getRoot() return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout main;

    @NonNull
    public final CheckBox predictionCheckbox;

    @NonNull
    public final View predictionLayout;

    @NonNull
    public final View privacyPolicyLayout;

    @NonNull
    public final View rateUsLayouts;

    @NonNull
    public final View shareLayout;

    @NonNull
    public final CheckBox soundCheckbox;

    @NonNull
    public final View soundLayout;

    @NonNull
    public final View termsLayout;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final CheckBox vibrateCheckbox;

    @NonNull
    public final View vibrateLayout;

    /**
     * Parameters follow the field order. The eighth, main, is the root again.
     */
    private ActivitySettingBinding(@NonNull ConstraintLayout rootView,
            @NonNull CheckBox autocompletionCheckbox,
            @NonNull View autocompletionLayout,
            @NonNull View diableLayout,
            @NonNull View feedbackLayout,
            @NonNull CheckBox keyPreviewCheckbox,
            @NonNull View keyPreviewLayout,
            @NonNull ConstraintLayout main,
            @NonNull CheckBox predictionCheckbox,
            @NonNull View predictionLayout,
            @NonNull View privacyPolicyLayout,
            @NonNull View rateUsLayouts,
            @NonNull View shareLayout,
            @NonNull CheckBox soundCheckbox,
            @NonNull View soundLayout,
            @NonNull View termsLayout,
            @NonNull MaterialToolbar toolbar,
            @NonNull CheckBox vibrateCheckbox,
            @NonNull View vibrateLayout) {
        this.rootView = rootView;
        this.autocompletionCheckbox = autocompletionCheckbox;
        this.autocompletionLayout = autocompletionLayout;
        this.diableLayout = diableLayout;
        this.feedbackLayout = feedbackLayout;
        this.keyPreviewCheckbox = keyPreviewCheckbox;
        this.keyPreviewLayout = keyPreviewLayout;
        this.main = main;
        this.predictionCheckbox = predictionCheckbox;
        this.predictionLayout = predictionLayout;
        this.privacyPolicyLayout = privacyPolicyLayout;
        this.rateUsLayouts = rateUsLayouts;
        this.shareLayout = shareLayout;
        this.soundCheckbox = soundCheckbox;
        this.soundLayout = soundLayout;
        this.termsLayout = termsLayout;
        this.toolbar = toolbar;
        this.vibrateCheckbox = vibrateCheckbox;
        this.vibrateLayout = vibrateLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Without a parent the root is returned unattached. This class has no inflate overload
        // that takes a parent.
        return bind(inflater.inflate(R.layout.activity_setting, null, false));
    }

    @NonNull
    public static ActivitySettingBinding bind(@NonNull View rootView) {
        int id;
        // Each of the seventeen steps writes id first, so after a break, id is the one not found.
        missingId: {
            id = R.id.autocompletionCheckbox;
            // The local's declared type decides the cast of findChildViewById's generic result. A
            // view that is not a CheckBox under this id throws ClassCastException.
            CheckBox autocompletionCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (autocompletionCheckbox == null) {
                break missingId;
            }

            id = R.id.autocompletionLayout;
            View autocompletionLayout = ViewBindings.findChildViewById(rootView, id);
            if (autocompletionLayout == null) {
                break missingId;
            }

            id = R.id.diableLayout;
            View diableLayout = ViewBindings.findChildViewById(rootView, id);
            if (diableLayout == null) {
                break missingId;
            }

            id = R.id.feedbackLayout;
            View feedbackLayout = ViewBindings.findChildViewById(rootView, id);
            if (feedbackLayout == null) {
                break missingId;
            }

            id = R.id.keyPreviewCheckbox;
            CheckBox keyPreviewCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (keyPreviewCheckbox == null) {
                break missingId;
            }

            id = R.id.keyPreviewLayout;
            View keyPreviewLayout = ViewBindings.findChildViewById(rootView, id);
            if (keyPreviewLayout == null) {
                break missingId;
            }

            id = R.id.predictionCheckbox;
            CheckBox predictionCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (predictionCheckbox == null) {
                break missingId;
            }

            id = R.id.predictionLayout;
            View predictionLayout = ViewBindings.findChildViewById(rootView, id);
            if (predictionLayout == null) {
                break missingId;
            }

            id = R.id.privacyPolicyLayout;
            View privacyPolicyLayout = ViewBindings.findChildViewById(rootView, id);
            if (privacyPolicyLayout == null) {
                break missingId;
            }

            id = R.id.rateUsLayouts;
            View rateUsLayouts = ViewBindings.findChildViewById(rootView, id);
            if (rateUsLayouts == null) {
                break missingId;
            }

            id = R.id.shareLayout;
            View shareLayout = ViewBindings.findChildViewById(rootView, id);
            if (shareLayout == null) {
                break missingId;
            }

            id = R.id.soundCheckbox;
            CheckBox soundCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (soundCheckbox == null) {
                break missingId;
            }

            id = R.id.soundLayout;
            View soundLayout = ViewBindings.findChildViewById(rootView, id);
            if (soundLayout == null) {
                break missingId;
            }

            id = R.id.termsLayout;
            View termsLayout = ViewBindings.findChildViewById(rootView, id);
            if (termsLayout == null) {
                break missingId;
            }

            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.vibrateCheckbox;
            CheckBox vibrateCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (vibrateCheckbox == null) {
                break missingId;
            }

            id = R.id.vibrateLayout;
            View vibrateLayout = ViewBindings.findChildViewById(rootView, id);
            if (vibrateLayout == null) {
                break missingId;
            }

            // (ConstraintLayout) rootView is passed twice, once for rootView and once for main.
            // The cast fails if the layout's top element is another class.
            return new ActivitySettingBinding((ConstraintLayout) rootView, autocompletionCheckbox, autocompletionLayout, diableLayout, feedbackLayout, keyPreviewCheckbox, keyPreviewLayout, (ConstraintLayout) rootView, predictionCheckbox, predictionLayout, privacyPolicyLayout, rateUsLayouts, shareLayout, soundCheckbox, soundLayout, termsLayout, toolbar, vibrateCheckbox, vibrateLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // For example, with soundLayout absent from the layout, the message names :id/soundLayout,
        // since every check before it passed.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
