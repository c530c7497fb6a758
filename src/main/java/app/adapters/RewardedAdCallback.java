/*
 * Serves as either the load callback for a mediation rewarded ad or a consent factory, depending
 * on what its three fields were filled with. As a callback it stores a loaded ad in the holder,
 * tells the listener and returns an AdEventCallback. As a factory it asks each field's provider
 * for its object and builds a ConsentState.
 */
package app.adapters;

import android.os.RemoteException;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.MediationRewardedAd;

import consent.ConsentClient;
import consent.ConsentFactory;
import consent.ConsentProvider;
import consent.ConsentRequester;
import consent.ConsentState;
import consent.ConsentStore;
import consent.RequesterProvider;

import mediation.AdEventCallback;
import mediation.AdListenerBinder;
import mediation.AdsLog;
import mediation.RewardedAdHolder;
import mediation.RewardedAdListenerBinder;

public final class RewardedAdCallback implements MediationAdLoadCallback, ConsentFactory {
    public final Object listener;
    public final Object adapter;
    public final Object adHolder;

    /**
     * Stores the three objects as given; provide() expects all of them to be providers.
     */
    public RewardedAdCallback(Object listener, Object adapter, Object adHolder) {
        this.listener = listener;
        this.adapter = adapter;
        this.adHolder = adHolder;
    }

    @Override
    public final Object onSuccess(Object obj) {
        RewardedAdListenerBinder adListener = (RewardedAdListenerBinder) this.listener;
        MediationRewardedAd rewardedAd = (MediationRewardedAd) obj;
        AdEventCallback callback = null;
        if (rewardedAd == null) {
            AdsLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                adListener.reportLoadFailureMessage("Adapter returned null.");
            } catch (RemoteException e) {
                AdsLog.error("", e);
            }
        } else {
            // The ad is put into the holder before reportLoaded, so it is already stored when the
            // listener is told; a RemoteException leaves it stored, and the callback is still
            // returned.
            try {
                ((RewardedAdHolder) this.adHolder).rewardedAd = rewardedAd;
                adListener.reportLoaded();
            } catch (RemoteException e) {
                AdsLog.error("", e);
            }
            callback = new AdEventCallback((AdListenerBinder) this.adapter);
        }
        return callback;
    }

    /**
     * The parameter order differs from the generic constructor: holder first, then listener and
     * adapter.
     */
    public RewardedAdCallback(RewardedAdHolder adHolder, RewardedAdListenerBinder listener, AdListenerBinder adapter) {
        this.adHolder = adHolder;
        this.listener = listener;
        this.adapter = adapter;
    }

    @Override
    public final void onFailure(AdError adError) {
        try {
            ((RewardedAdListenerBinder) this.listener).reportLoadFailure(adError.zza());
        } catch (RemoteException e) {
            AdsLog.error("", e);
        }
    }

    @Override
    public final void onFailure(String message) {
        // Uses code 0 and domain "undefined", because the string form carries only a message.
        onFailure(new AdError(0, message, "undefined"));
    }

    @Override
    public final Object provide() {
        // All three providers are called, in order; only the store and the requester go into the
        // result.
        ConsentStore store = (ConsentStore) ((ConsentProvider) this.listener).provide();
        ConsentRequester requester = ((RequesterProvider) this.adapter).provide();
        ConsentClient client = (ConsentClient) ((ConsentProvider) this.adHolder).provide();
        return new ConsentState(store, requester);
    }
}
