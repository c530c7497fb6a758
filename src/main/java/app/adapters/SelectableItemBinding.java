/*
 * Binds a selectable card item. bind checks that six text views, the clLayout view and the
 * selected icon exist under the root, then keeps only the root, clLayout and the icon. The first
 * missing child makes bind throw a NullPointerException with that view's resource name.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.melnodor.urdu.english.keyboard.R;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

public final class SelectableItemBinding {
    public final MaterialCardView root;
    public final ImageView selectedIcon;

    /**
     * Holds the view with id clLayout, which bind reads as an ImageView.
     */
    public final ImageView layout;

    public SelectableItemBinding(MaterialCardView rootView, ImageView constraintLayout,
                                 ImageView imgSelectedIcon) {
        this.root = rootView;
        this.layout = constraintLayout;
        this.selectedIcon = imgSelectedIcon;
    }

    public static SelectableItemBinding bind(View rootView) {
        int id = R.id.aATextview1;
        TextView aATextview1 = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (aATextview1 != null) {
            id = R.id.aATextview2;
            TextView aATextview2 = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (aATextview2 != null) {
                id = R.id.aATextview3;
                TextView aATextview3 = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (aATextview3 != null) {
                    id = R.id.aATextview5;
                    TextView aATextview5 = (TextView) ViewBindings.findChildViewById(rootView, id);
                    if (aATextview5 != null) {
                        id = R.id.aATextview6;
                        TextView aATextview6 = (TextView) ViewBindings.findChildViewById(rootView, id);
                        if (aATextview6 != null) {
                            id = R.id.aATextview7;
                            TextView aATextview7 = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (aATextview7 != null) {
                                id = R.id.clLayout;
                                ImageView constraintLayout = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                if (constraintLayout != null) {
                                    // The root must be a MaterialCardView; this cast runs only
                                    // after the first seven lookups pass.
                                    MaterialCardView root = (MaterialCardView) rootView;

                                    id = R.id.imgSelectedIcon;
                                    ImageView imgSelectedIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                    if (imgSelectedIcon != null) {
                                        return new SelectableItemBinding(root, constraintLayout, imgSelectedIcon);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id holds the last id tried, e.g. R.id.aATextview3 when that text view is absent, and its
        // resource name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
