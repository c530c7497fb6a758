/*
 * Gives typed access to the thirteen views of activity_innovative_dictionary beneath a
 * LinearLayout root: a toolbar, an EditText, seven TextViews, a ProgressBar, a LinearLayout, a
 * RecyclerView and a FrameLayout. Control passes from inflate to bind to the private constructor,
 * and bind verifies that each child exists before the object is built, so no field is ever null. A
 * missing child aborts binding with a NullPointerException whose message names it. A child of the
 * wrong class fails with ClassCastException during its lookup.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.melnodor.urdu.english.keyboard.R;

/**
 * Views of layout activity_innovative_dictionary (InnovativeDictionaryActivity).
 */
public final class ActivityDictionaryBinding implements ViewBinding {
    /**
     * Not public; callers reach it through getRoot, which fulfils the ViewBinding contract.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final EditText searchInput;

    /**
     * Only TextView methods are available through this field; a Button in the layout under this id
     * would still bind, since Button extends TextView.
     */
    @NonNull
    public final TextView clearButton;

    @NonNull
    public final TextView speakButton;

    @NonNull
    public final TextView hintView;

    /**
     * Plain ProgressBar reference; the binding never changes its visibility or progress, so that
     * is left to callers.
     */
    @NonNull
    public final ProgressBar progressView;

    @NonNull
    public final LinearLayout resultContainer;

    @NonNull
    public final TextView wordView;

    @NonNull
    public final TextView phoneticView;

    @NonNull
    public final TextView meaningsView;

    @NonNull
    public final TextView synonymsHeading;

    @NonNull
    public final RecyclerView synonymsList;

    /**
     * FrameLayout field; any FrameLayout subclass placed under this id also satisfies the lookup.
     */
    @NonNull
    public final FrameLayout adContainer;

    /**
     * Parameter order mirrors the field order and the order in which bind passes them, so adding a
     * view means changing all three together.
     */
    private ActivityDictionaryBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull EditText searchInput, @NonNull TextView clearButton, @NonNull TextView speakButton, @NonNull TextView hintView, @NonNull ProgressBar progressView, @NonNull LinearLayout resultContainer, @NonNull TextView wordView, @NonNull TextView phoneticView, @NonNull TextView meaningsView, @NonNull TextView synonymsHeading, @NonNull RecyclerView synonymsList, @NonNull FrameLayout adContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.searchInput = searchInput;
        this.clearButton = clearButton;
        this.speakButton = speakButton;
        this.hintView = hintView;
        this.progressView = progressView;
        this.resultContainer = resultContainer;
        this.wordView = wordView;
        this.phoneticView = phoneticView;
        this.meaningsView = meaningsView;
        this.synonymsHeading = synonymsHeading;
        this.synonymsList = synonymsList;
        this.adContainer = adContainer;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Produces a detached tree; the caller attaches it, for example via
        // setContentView(binding.getRoot()).
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDictionaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against parent with attach false keeps parent-derived LayoutParams on the
        // root, while the explicit addView below decides attachment.
        View root = inflater.inflate(R.layout.activity_innovative_dictionary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityDictionaryBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup writes id first, so after any break the variable identifies exactly the view
        // that failed.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            // As in every step, a null result jumps straight to the error path, so later views are
            // not searched.
            id = R.id.searchInput;
            EditText searchInput = ViewBindings.findChildViewById(rootView, id);
            if (searchInput == null) {
                break missingId;
            }

            id = R.id.clearButton;
            TextView clearButton = ViewBindings.findChildViewById(rootView, id);
            if (clearButton == null) {
                break missingId;
            }

            id = R.id.speakButton;
            TextView speakButton = ViewBindings.findChildViewById(rootView, id);
            if (speakButton == null) {
                break missingId;
            }

            id = R.id.hintView;
            TextView hintView = ViewBindings.findChildViewById(rootView, id);
            if (hintView == null) {
                break missingId;
            }

            id = R.id.progressView;
            ProgressBar progressView = ViewBindings.findChildViewById(rootView, id);
            if (progressView == null) {
                break missingId;
            }

            id = R.id.resultContainer;
            LinearLayout resultContainer = ViewBindings.findChildViewById(rootView, id);
            if (resultContainer == null) {
                break missingId;
            }

            id = R.id.wordView;
            TextView wordView = ViewBindings.findChildViewById(rootView, id);
            if (wordView == null) {
                break missingId;
            }

            id = R.id.phoneticView;
            TextView phoneticView = ViewBindings.findChildViewById(rootView, id);
            if (phoneticView == null) {
                break missingId;
            }

            id = R.id.meaningsView;
            TextView meaningsView = ViewBindings.findChildViewById(rootView, id);
            if (meaningsView == null) {
                break missingId;
            }

            id = R.id.synonymsHeading;
            TextView synonymsHeading = ViewBindings.findChildViewById(rootView, id);
            if (synonymsHeading == null) {
                break missingId;
            }

            id = R.id.synonymsList;
            RecyclerView synonymsList = ViewBindings.findChildViewById(rootView, id);
            if (synonymsList == null) {
                break missingId;
            }

            id = R.id.adContainer;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups returned non-null; the root cast requires the
            // layout's top element to be a LinearLayout.
            return new ActivityDictionaryBinding((LinearLayout) rootView, toolbar, searchInput, clearButton, speakButton, hintView, progressView, resultContainer, wordView, phoneticView, meaningsView, synonymsHeading, synonymsList, adContainer);
        }
        // Runs only after a break; resolving the name through the root's Resources puts a readable
        // id in the message instead of an integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
