/*
 * Builds a holder of nine views in one of two ways: inflate inflates the small native ad layout
 * and finds its children, while bind finds the children of an existing translation-row view. Each
 * lookup is made in turn, and the first missing child aborts with a NullPointerException naming
 * its resource id, so an instance from either factory has every field non-null.
 */
package app.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.melnodor.urdu.english.keyboard.R;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import androidx.viewbinding.ViewBindings;

/**
 * Serves two roles: small native ad views (inflate) and a translation row's views (bind). The field
 * names fit only the inflate role. (The EventUploader factory role that R8 merged in is left out.)
 */
public final class NativeBannerBinding {
    /**
     * Fields are typed Object so one class can carry either set of views; which view sits in each
     * field depends on the factory that built the instance.
     */
    public final Object buttonContainer;
    public final Object nativeAdView;
    public final Object appIcon;
    public final Object attributionView;
    public final Object bodyView;
    public final Object callToActionButton;
    public final Object headlineView;
    public final Object innerBody;
    public final Object rootView;

    /**
     * Both factories call this constructor, whose parameter order differs from both the field
     * order and the typed constructor below; swapping two arguments here stores views in the wrong
     * fields without any error.
     */
    public NativeBannerBinding(Object buttonContainer, Object nativeAdView, Object appIcon, Object callToActionButton, Object rootView, Object attributionView, Object bodyView, Object headlineView, Object innerBody) {
        this.buttonContainer = buttonContainer;
        this.nativeAdView = nativeAdView;
        this.appIcon = appIcon;
        this.callToActionButton = callToActionButton;
        this.rootView = rootView;
        this.attributionView = attributionView;
        this.bodyView = bodyView;
        this.headlineView = headlineView;
        this.innerBody = innerBody;
    }

    public NativeBannerBinding(NativeAdView nativeAdView, ImageView appIcon, TextView attributionView, TextView bodyView, MaterialButton callToActionButton, TextView headlineView, ConstraintLayout buttonContainer, NativeAdView rootView, ConstraintLayout innerBody) {
        this.nativeAdView = nativeAdView;
        this.appIcon = appIcon;
        this.attributionView = attributionView;
        this.bodyView = bodyView;
        this.callToActionButton = callToActionButton;
        this.headlineView = headlineView;
        this.buttonContainer = buttonContainer;
        this.rootView = rootView;
        this.innerBody = innerBody;
    }

    /**
     * The ad view of the inflate role (its layout root), as AGP's getRoot gives it.
     */
    public View getRoot() {
        return (View) rootView;
    }

    public static NativeBannerBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout root unattached, leaving it to
        // the caller to place in a hierarchy.
        View view = inflater.inflate(R.layout.new_native_small_banner, null, false);
        // i always holds the id being searched, so the failure message names the first missing
        // child; if adBody is absent, the nested checks stop with i set to R.id.adBody.
        int i = R.id.adAppIcon;
        ImageView appIconView = (ImageView) ViewBindings.findChildViewById(view, R.id.adAppIcon);
        if (appIconView != null) {
            i = R.id.ad_attribute;
            TextView attributionText = (TextView) ViewBindings.findChildViewById(view, R.id.ad_attribute);
            if (attributionText != null) {
                i = R.id.adBody;
                TextView bodyText = (TextView) ViewBindings.findChildViewById(view, R.id.adBody);
                if (bodyText != null) {
                    i = R.id.adCallToAction;
                    MaterialButton callToAction = (MaterialButton) ViewBindings.findChildViewById(view, R.id.adCallToAction);
                    if (callToAction != null) {
                        i = R.id.adHeadline;
                        TextView headlineText = (TextView) ViewBindings.findChildViewById(view, R.id.adHeadline);
                        if (headlineText != null) {
                            i = R.id.adbtn_constain;
                            ConstraintLayout buttonLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.adbtn_constain);
                            if (buttonLayout != null) {
                                // The layout root must itself be a NativeAdView; it is stored
                                // twice, as nativeAdView and as rootView, so getRoot returns the
                                // ad view.
                                NativeAdView adView = (NativeAdView) view;
                                i = R.id.innerBody;
                                ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.innerBody);
                                if (innerLayout != null) {
                                    return new NativeBannerBinding(buttonLayout, adView, appIconView, callToAction, adView, attributionText, bodyText, headlineText, innerLayout);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only after some lookup returned null; getResourceName turns i into the full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * The given view must be a ConstraintLayout holding all eight named children; the cast at
     * construction throws ClassCastException otherwise.
     */
    public static NativeBannerBinding bind(View view) {
        int i = R.id.crdLine;
        MaterialCardView lineCard = (MaterialCardView) ViewBindings.findChildViewById(view, R.id.crdLine);
        if (lineCard != null) {
            i = R.id.imgChange;
            ImageView changeIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgChange);
            if (changeIcon != null) {
                i = R.id.imgDelIcon;
                ImageView deleteIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgDelIcon);
                if (deleteIcon != null) {
                    i = R.id.imgFavIcon;
                    ImageView favoriteIcon = (ImageView) ViewBindings.findChildViewById(view, R.id.imgFavIcon);
                    if (favoriteIcon != null) {
                        i = R.id.tvDesLanguageName;
                        TextView targetLanguageName = (TextView) ViewBindings.findChildViewById(view, R.id.tvDesLanguageName);
                        if (targetLanguageName != null) {
                            i = R.id.tvInputString;
                            TextView inputText = (TextView) ViewBindings.findChildViewById(view, R.id.tvInputString);
                            if (inputText != null) {
                                i = R.id.tvOutputString;
                                TextView outputText = (TextView) ViewBindings.findChildViewById(view, R.id.tvOutputString);
                                if (outputText != null) {
                                    i = R.id.tvSourceLanguageName;
                                    TextView sourceLanguageName = (TextView) ViewBindings.findChildViewById(view, R.id.tvSourceLanguageName);
                                    if (sourceLanguageName != null) {
                                        // Fields are filled by position, not by meaning: the row
                                        // root goes to buttonContainer, the card to nativeAdView,
                                        // the change, delete and favourite icons to appIcon,
                                        // callToActionButton and rootView, and the
                                        // target-language, input, output and source-language texts
                                        // to attributionView, bodyView, headlineView and
                                        // innerBody.
                                        return new NativeBannerBinding((ConstraintLayout) view, lineCard, changeIcon, deleteIcon, favoriteIcon, targetLanguageName, inputText, outputText, sourceLanguageName);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
