/*
 * Binds an already inflated native ad layout by id. It keeps the NativeAdView root and five
 * children: icon, body, call-to-action button, headline and media view. bind checks eight child
 * ids in a fixed order and throws for the first one that is absent. Three of the checked views are
 * required but not kept.
 */
package app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnodor.urdu.english.keyboard.R;
import com.google.android.gms.ads.nativead.MediaView;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBindings;

public final class NativeAdViewBinding {
    @NonNull
    public final NativeAdView adView;
    @NonNull
    public final ImageView adAppIcon;
    @NonNull
    public final TextView adBody;
    @NonNull
    public final MaterialButton adCallToAction;
    @NonNull
    public final TextView adHeadline;
    @NonNull
    public final MediaView adMedia;

    /**
     * The root parameter is stored in the adView field; there is no separate rootView field.
     */
    public NativeAdViewBinding(
             @NonNull NativeAdView rootView,
                             @NonNull ImageView adAppIcon,
                             @NonNull TextView adBody,
                               @NonNull MaterialButton adCallToAction,
                             @NonNull TextView adHeadline,
                             @NonNull MediaView adMedia
    ) {
        this.adView = rootView;
        this.adAppIcon = adAppIcon;
        this.adBody = adBody;
        this.adCallToAction = adCallToAction;
        this.adHeadline = adHeadline;
        this.adMedia = adMedia;
    }

    @NonNull
    public static NativeAdViewBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of this block reaches the throw below with id set to the id that failed. If
        // the media view is absent, for example, id is R.id.adMedia.
        missingId:
        {
            id = R.id.adAppIcon;
            ImageView adAppIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (adAppIcon == null) {
                break missingId;
            }

            // ad_attribute, adbtn_constain and innerBody are looked up only so that a layout
            // lacking any of them is rejected. Their views are then dropped.
            id = R.id.ad_attribute;
            TextView adAttribute = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adAttribute == null) {
                break missingId;
            }

            id = R.id.adBody;
            TextView adBody = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adBody == null) {
                break missingId;
            }

            id = R.id.adCallToAction;
            MaterialButton adCallToAction = (MaterialButton) ViewBindings.findChildViewById(rootView, id);
            if (adCallToAction == null) {
                break missingId;
            }

            id = R.id.adHeadline;
            TextView adHeadline = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (adHeadline == null) {
                break missingId;
            }

            id = R.id.adMedia;
            MediaView adMedia = (MediaView) ViewBindings.findChildViewById(rootView, id);
            if (adMedia == null) {
                break missingId;
            }

            id = R.id.adbtn_constain;
            ConstraintLayout adbtnConstain = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (adbtnConstain == null) {
                break missingId;
            }

            // This cast runs before the innerBody check. A root that is not a NativeAdView
            // therefore throws ClassCastException even if innerBody is also missing.
            NativeAdView adView = (NativeAdView) rootView;

            id = R.id.innerBody;
            ConstraintLayout innerBody = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (innerBody == null) {
                break missingId;
            }

            return new NativeAdViewBinding(adView,
                    adAppIcon,
                    adBody,
                    adCallToAction,
                    adHeadline,
                    adMedia
            );
        }
        // getResourceName gives the full name in package:id/entry form, which is appended to the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
