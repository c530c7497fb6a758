/*
 * Inflates the admob_banner_keybaord layout and keeps its NativeAdView root and five child views
 * in one immutable holder. inflate looks up each required child by id in a fixed order and stops
 * at the first one that is absent, turning that id into the error message. When all five are
 * found, it passes them to the constructor, which stores them as given, and the root fills both
 * rootView and adView.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.melnodor.urdu.english.keyboard.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import androidx.viewbinding.ViewBindings;

/**
 * The banner ad view binding of the keyboard's native ad strip.
 */
public final class AdmobBannerKeybaordBinding {
    @NonNull
    public final NativeAdView rootView;

    @NonNull
    public final ImageView adAppIcon;

    @NonNull
    public final TextView callToAction;

    @NonNull
    public final TextView adAttribute;

    @NonNull
    public final Button adCallToAction;

    @NonNull
    public final TextView adHeadline;

    @NonNull
    public final NativeAdView adView;

    public AdmobBannerKeybaordBinding(
            @NonNull NativeAdView rootView,
            @NonNull ImageView adAppIcon,
            @NonNull TextView callToAction,
            @NonNull TextView adAttribute,
            @NonNull Button adCallToAction,
            @NonNull TextView adHeadline,
            @NonNull NativeAdView adView
    ) {
        this.rootView = rootView;
        this.adAppIcon = adAppIcon;
        // callToAction receives whatever is passed third, and inflate passes the view found under
        // R.id.ad_attribute there; the next field, adAttribute, receives the R.id.adBody view.
        this.callToAction = callToAction;
        this.adAttribute = adAttribute;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adView = adView;
    }

    @NonNull
    public static AdmobBannerKeybaordBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false the inflated view is left detached, so the
        // caller must add it to a container itself.
        View rootView = inflater.inflate(R.layout.admob_banner_keybaord, null, false);
        int id;
        // Any break out of this labelled block skips the return and reaches the throw below, with
        // id still holding the last id tried. If adBody is absent, for example, id is R.id.adBody
        // and the message ends in its resource name, in package:id/adBody form.
        missingId:
        {
            id = R.id.adAppIcon;
            ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            id = R.id.ad_attribute;
            TextView callToAction = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (callToAction == null) {
                break missingId;
            }

            id = R.id.adBody;
            TextView adAttribute = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adAttribute == null) {
                break missingId;
            }

            id = R.id.adCallToAction;
            Button adCallToAction = (Button) ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.adHeadline;
            TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout root is not a NativeAdView.
            NativeAdView adView = (NativeAdView) rootView;
            return new AdmobBannerKeybaordBinding(adView,
                    adAppIcon,
                    callToAction,
                    adAttribute,
                    adCallToAction,
                    adHeadline,
                    adView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
