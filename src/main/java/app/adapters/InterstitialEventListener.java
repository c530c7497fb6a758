package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.melnodor.urdu.english.keyboard.R;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

/**
 * Views of layout iteminnonativeinnoadview: two card views and a text view (kind 0). (The custom
 * event forwarder and measurement-list roles that R8 merged in are left out.)
 */
public final class InterstitialEventListener {
    public final int kind;
    public Object first;
    public Object second;
    public final Object third;

    public InterstitialEventListener(MaterialCardView materialCardView,
                                     MaterialCardView materialCardView2,
                                     TextView textView) {
        this.kind = 0;
        this.first = materialCardView;
        this.second = materialCardView2;
        this.third = textView;
    }

    /**
     * The view must be a MaterialCardView, and it fills both card fields. A missing textView
     * throws a NullPointerException naming that id.
     */
    public static InterstitialEventListener bind(View view) {
        MaterialCardView materialCardView = (MaterialCardView) view;
        int id = R.id.textView;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, id);
        if (textView != null) {
            return new InterstitialEventListener(materialCardView, materialCardView, textView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
