/*
 * Holds one of three payloads chosen by the constructor and recorded in kind: a custom event
 * interstitial bridge (kind 1), a card view binding (kind 0), or a pair of a_2 values with a list
 * (kind 2). The ad callbacks log the event and forward it to the MediationInterstitialListener in
 * second, so they expect the kind 1 layout. clone copies kind 2 instances by cloning each a_2 they
 * hold and falls back to Object.clone for the other kinds.
 */
package app.adapters;

import android.view.View;
import android.widget.TextView;

import com.melnodor.urdu.english.keyboard.R;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationInterstitialListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventInterstitialListener;
import com.google.android.gms.internal.measurement.a_2;
import com.google.android.material.card.MaterialCardView;
import com.google.android.play.core.assetpacks.y0_2;

import java.util.ArrayList;
import java.util.List;

import mediation.AdsLog;

public final class InterstitialEventListener implements CustomEventInterstitialListener {
    /**
     * Fixed at construction: 0 for the view binding, 1 for the ad bridge, 2 for the a_2 holder.
     */
    public final int kind;
    public Object first;
    public Object second;
    public final Object third;

    /**
     * The first adapter argument is stored in third and the second in first; the callbacks pass
     * first, except onAdLoaded, which passes third.
     */
    public InterstitialEventListener(CustomEventAdapter customEventAdapter,
                                     CustomEventAdapter customEventAdapter2,
                                     MediationInterstitialListener mediationInterstitialListener) {
        this.kind = 1;
        this.third = customEventAdapter;
        this.first = customEventAdapter2;
        this.second = mediationInterstitialListener;
    }

    public InterstitialEventListener(MaterialCardView materialCardView,
                                     MaterialCardView materialCardView2,
                                     TextView textView) {
        this.kind = 0;
        this.first = materialCardView;
        this.second = materialCardView2;
        this.third = textView;
    }

    /**
     * second starts as a clone of entry and the list starts empty.
     */
    public InterstitialEventListener(a_2 entry) {
        this.kind = 2;
        this.first = entry;
        this.second = entry.clone();
        this.third = new ArrayList();
    }

    /**
     * Starts with two separately constructed a_2 values and an empty list.
     */
    public InterstitialEventListener() {
        this.kind = 2;
        this.first = new a_2("", 0L, null);
        this.second = new a_2("", 0L, null);
        this.third = new ArrayList();
    }

    /**
     * The view itself must be a MaterialCardView and is stored as both first and second. Its child
     * with id textView becomes third, and a missing child raises a NullPointerException naming
     * that id.
     */
    public static InterstitialEventListener bind(View view) {
        MaterialCardView materialCardView = (MaterialCardView) view;
        int id = R.id.textView;
        TextView textView = (TextView) y0_2.x(view, id);
        if (textView != null) {
            return new InterstitialEventListener(materialCardView, materialCardView, textView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void onAdClicked() {
        switch (this.kind) {
            default:
                AdsLog.debug("Custom event adapter called onAdClicked.");
                ((MediationInterstitialListener) this.second).onAdClicked((CustomEventAdapter) this.first);
                break;
        }
    }

    @Override
    public final void onAdClosed() {
        switch (this.kind) {
            default:
                AdsLog.debug("Custom event adapter called onAdClosed.");
                ((MediationInterstitialListener) this.second).onAdClosed((CustomEventAdapter) this.first);
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(int errorCode) {
        switch (this.kind) {
            default:
                AdsLog.debug("Custom event adapter called onFailedToReceiveAd.");
                ((MediationInterstitialListener) this.second).onAdFailedToLoad((CustomEventAdapter) this.first, errorCode);
                break;
        }
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        switch (this.kind) {
            default:
                AdsLog.debug("Custom event adapter called onFailedToReceiveAd.");
                ((MediationInterstitialListener) this.second).onAdFailedToLoad((CustomEventAdapter) this.first, adError);
                break;
        }
    }

    @Override
    public final void onAdLeftApplication() {
        switch (this.kind) {
            default:
                AdsLog.debug("Custom event adapter called onAdLeftApplication.");
                ((MediationInterstitialListener) this.second).onAdLeftApplication((CustomEventAdapter) this.first);
                break;
        }
    }

    @Override
    public final void onAdLoaded() {
        switch (this.kind) {
            default:
                AdsLog.debug("Custom event adapter called onReceivedAd.");
                ((MediationInterstitialListener) this.second).onAdLoaded((CustomEventAdapter) this.third);
                break;
        }
    }

    @Override
    public final void onAdOpened() {
        switch (this.kind) {
            default:
                AdsLog.debug("Custom event adapter called onAdOpened.");
                ((MediationInterstitialListener) this.second).onAdOpened((CustomEventAdapter) this.first);
                break;
        }
    }

    /**
     * For kind 2, the copy is built from a clone of first, so its second is a clone of that clone
     * rather than of this.second, and each list entry is cloned into the copy's list.
     */
    @Override
    public final Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 2: {
                InterstitialEventListener interstitialEventListener = new InterstitialEventListener((a_2) ((a_2) this.first).clone());
                for (a_2 entry : (List<a_2>) this.third) {
                    ((List) interstitialEventListener.third).add(entry.clone());
                }
                return interstitialEventListener;
            }
            default: {
                // Other kinds fall back to Object.clone, which copies the fields shallowly when it
                // succeeds.
                return super.clone();
            }
        }
    }
}
