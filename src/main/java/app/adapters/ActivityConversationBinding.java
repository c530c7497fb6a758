/*
 * Binds the views of activity_innovative_conversation under a LinearLayout root: a
 * MaterialToolbar, a LinearLayout, a RecyclerView, six TextViews and two Buttons. inflate creates
 * the tree and passes it to bind, and bind finds all eleven children by id in declaration order.
 * If any is absent, bind fails with an exception naming the first one missing. Once built, every
 * public field is final and non-null, so callers may use them without checks.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;
import com.melnodor.urdu.english.keyboard.R;

/**
 * Views of layout activity_innovative_conversation (InnovativeConversationActivity).
 */
public final class ActivityConversationBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which narrows the return type to
     * LinearLayout.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final LinearLayout selectionLayout;

    @NonNull
    public final TextView selectionText;

    /**
     * Declared as a TextView, so the element carrying deleteSelected in the layout must be a
     * TextView or a subclass, or the assignment in bind throws ClassCastException.
     */
    @NonNull
    public final TextView deleteSelected;

    @NonNull
    public final TextView emptyView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TextView loadingView;

    @NonNull
    public final TextView sourceLanguageText;

    @NonNull
    public final Button sourceMic;

    @NonNull
    public final TextView destLanguageText;

    @NonNull
    public final Button destMic;

    /**
     * The constructor only stores references; all validation happens in bind, its sole caller.
     */
    private ActivityConversationBinding(@NonNull LinearLayout rootView, @NonNull MaterialToolbar toolbar, @NonNull LinearLayout selectionLayout, @NonNull TextView selectionText, @NonNull TextView deleteSelected, @NonNull TextView emptyView, @NonNull RecyclerView recyclerView, @NonNull TextView loadingView, @NonNull TextView sourceLanguageText, @NonNull Button sourceMic, @NonNull TextView destLanguageText, @NonNull Button destMic) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.selectionLayout = selectionLayout;
        this.selectionText = selectionText;
        this.deleteSelected = deleteSelected;
        this.emptyView = emptyView;
        this.recyclerView = recyclerView;
        this.loadingView = loadingView;
        this.sourceLanguageText = sourceLanguageText;
        this.sourceMic = sourceMic;
        this.destLanguageText = destLanguageText;
        this.destMic = destMic;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): the result is detached and must be
        // attached by the caller, for example through getRoot.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityConversationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent true with a null parent throws NullPointerException at addView, because
        // parent is dereferenced without a check.
        View root = inflater.inflate(R.layout.activity_innovative_conversation, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityConversationBinding bind(@NonNull View rootView) {
        int id;
        // Labeled block used as a single failure exit: any null lookup breaks out to the throw
        // below, skipping the return.
        missingId: {
            // Lookups run in this order, so if both selectionText and destMic are missing, the
            // exception names selectionText because it is checked first.
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.selectionLayout;
            LinearLayout selectionLayout = ViewBindings.findChildViewById(rootView, id);
            if (selectionLayout == null) {
                break missingId;
            }

            id = R.id.selectionText;
            TextView selectionText = ViewBindings.findChildViewById(rootView, id);
            if (selectionText == null) {
                break missingId;
            }

            id = R.id.deleteSelected;
            TextView deleteSelected = ViewBindings.findChildViewById(rootView, id);
            if (deleteSelected == null) {
                break missingId;
            }

            id = R.id.emptyView;
            TextView emptyView = ViewBindings.findChildViewById(rootView, id);
            if (emptyView == null) {
                break missingId;
            }

            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.loadingView;
            TextView loadingView = ViewBindings.findChildViewById(rootView, id);
            if (loadingView == null) {
                break missingId;
            }

            id = R.id.sourceLanguageText;
            TextView sourceLanguageText = ViewBindings.findChildViewById(rootView, id);
            if (sourceLanguageText == null) {
                break missingId;
            }

            id = R.id.sourceMic;
            Button sourceMic = ViewBindings.findChildViewById(rootView, id);
            if (sourceMic == null) {
                break missingId;
            }

            id = R.id.destLanguageText;
            TextView destLanguageText = ViewBindings.findChildViewById(rootView, id);
            if (destLanguageText == null) {
                break missingId;
            }

            id = R.id.destMic;
            Button destMic = ViewBindings.findChildViewById(rootView, id);
            if (destMic == null) {
                break missingId;
            }

            // Reaching here means all eleven lookups succeeded; the root must itself be a
            // LinearLayout or this cast throws.
            return new ActivityConversationBinding((LinearLayout) rootView, toolbar, selectionLayout, selectionText, deleteSelected, emptyView, recyclerView, loadingView, sourceLanguageText, sourceMic, destLanguageText, destMic);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Thrown as NullPointerException carrying the resolved resource name, which is how a
        // missing view is reported to the caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
