/*
 * Fills an ad slot of a list: an ad already at hand is shown at once, otherwise the card is hidden
 * and a new ad is requested for adUnitId. Each loaded ad goes to onLoaded with the position it was
 * requested for, so the adapter can pass it back on a later bind.
 */
package app.viewholders;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adapters.IteminnonativeinnoadviewBinding;
import app.adapters.NativeAdViewBinding;
import app.ads.NativeAdHelper;
import com.google.android.material.card.MaterialCardView;
import com.google.android.gms.ads.nativead.NativeAd;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Ad row of a list. The card stays hidden until an ad is there; a loaded ad is reported with the
 * row's position so the adapter can keep it.
 */
public final class NativeAdViewHolder extends RecyclerView.ViewHolder {
    public final IteminnonativeinnoadviewBinding wrapper;
    public final NativeAdViewBinding ad;
    public final String adUnitId;
    public final Function2<? super NativeAd, ? super Integer, Unit> onLoaded;
    /**
     * Position of the latest bind; a late load compares against it to tell whether this holder now
     * serves another row.
     */
    private int boundPosition = RecyclerView.NO_POSITION;

    public NativeAdViewHolder(IteminnonativeinnoadviewBinding wrapper, NativeAdViewBinding ad, String adUnitId, Function2<? super NativeAd, ? super Integer, Unit> onLoaded) {
        super(wrapper.root);
        this.wrapper = wrapper;
        this.ad = ad;
        this.adUnitId = adUnitId;
        this.onLoaded = onLoaded;
    }

    public final void bindNativeAd(int position, Object nativeAd) {
        boundPosition = position;
        MaterialCardView card = wrapper.root;
        if (nativeAd != null) {
            show((NativeAd) nativeAd);
            return;
        }
        card.setVisibility(View.GONE);
        NativeAdHelper.INSTANCE.loadNativeAd(card.getContext(), adUnitId, loaded -> {
            onLoaded.invoke(loaded, position);
            // If the holder was rebound meanwhile, e.g. requested for 5 but now at 12, the ad is
            // only reported, not shown.
            if (boundPosition == position) {
                show(loaded);
            }
            return Unit.INSTANCE;
        });
    }

    private void show(NativeAd nativeAd) {
        MaterialCardView card = wrapper.root;
        NativeAdHelper.INSTANCE.populateUnifiedNativeAdView(nativeAd, ad);
        // The ad view is attached once; on later binds it is already in the card and only its
        // content is refreshed.
        if (ad.adView.getParent() == null) {
            card.addView(ad.adView);
        }
        wrapper.textView.setVisibility(View.GONE);
        card.setVisibility(View.VISIBLE);
    }
}
