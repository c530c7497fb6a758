/*
 * Binds a MaterialCardView item to its one required TextView. bind looks the TextView up under the
 * given root and either builds the binding or throws. The constructor is private, so bind is the
 * only way to get an instance, and every instance holds both views.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.melnodor.urdu.english.keyboard.R;

/**
 * Views of layout iteminnonativeinnoadview (the card that holds a list's native ad).
 */
public final class IteminnonativeinnoadviewBinding implements ViewBinding {
    @NonNull
    public final MaterialCardView root;

    @NonNull
    public final TextView textView;

    private IteminnonativeinnoadviewBinding(@NonNull MaterialCardView root, @NonNull TextView textView) {
        this.root = root;
        this.textView = textView;
    }

    @Override
    @NonNull
    public MaterialCardView getRoot() {
        return root;
    }

    @NonNull
    public static IteminnonativeinnoadviewBinding bind(@NonNull View rootView) {
        int id = R.id.textView;
        // findChildViewById is generic, so the declared TextView type drives the cast. A view with
        // this id but of another type throws ClassCastException instead of taking the null path.
        TextView textView = ViewBindings.findChildViewById(rootView, id);
        if (textView != null) {
            // The root is cast without a check, so a root that is not a MaterialCardView throws
            // ClassCastException.
            return new IteminnonativeinnoadviewBinding((MaterialCardView) rootView, textView);
        }
        // Reached only when the lookup returned null. getResourceName turns the numeric id into
        // its resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
