/*
 * Bundles several unrelated roles into one class whose two Object fields change meaning with the
 * constructor used. As a banner listener it logs each ad event and forwards it to the
 * MediationBannerListener in secondary, passing the CustomEventAdapter in primary. As an r0_2
 * task, a() reads a Bundle and either updates a session already held in the map of an s0_2 or
 * builds a new session from the bundle's keys and stores it there. Other constructors keep a
 * Resources and package name for string lookup, a fresh byte buffer with a wrapper, or a single
 * store or service.
 */
package app.adapters;

import adlog.AdLogger;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.activity.p_2;

import callbacks.CallbackHolder;

import checks.Arguments;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationBannerListener;
import com.google.android.gms.ads.mediation.customevent.CustomEventAdapter;
import com.google.android.gms.ads.mediation.customevent.CustomEventBannerListener;
import com.google.android.gms.internal.firebase_ml_naturallanguage.b3_2;
import com.google.android.gms.internal.firebase_ml_naturallanguage_translate.e3_2;
import com.google.android.play.core.assetpacks.i0_2;
import com.google.android.play.core.assetpacks.k0_2;
import com.google.android.play.core.assetpacks.n0_2;
import com.google.android.play.core.assetpacks.o0_2;
import com.google.android.play.core.assetpacks.p0_2;
import com.google.android.play.core.assetpacks.q0_2;
import com.google.android.play.core.assetpacks.r0_2;
import com.google.android.play.core.assetpacks.s0_2;
import com.google.android.play.core.assetpacks.y0_2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import playservices.StringResources;

import support.PoolTask;

import tracking.TrackingService;
import tracking.TrackingStore;

/**
 * Each method casts the fields to the types it needs, so it works only on an instance built by the
 * matching constructor; calling onAdClicked on one built from a Context, for example, fails with
 * ClassCastException.
 */
public final class BannerListenerAdapter implements CustomEventBannerListener, r0_2 {
    public Object primary;
    public Object secondary;

    public BannerListenerAdapter(Object first, Object second) {
        this.primary = first;
        this.secondary = second;
    }

    /**
     * Keeps the Resources and the package that owns the common_google_play_services_unknown_issue
     * string, so getResourceString resolves names in that package rather than the caller's own.
     */
    public BannerListenerAdapter(Context context) {
        Arguments.checkNotNull(context);
        Resources resources = context.getResources();
        this.primary = resources;
        this.secondary = resources.getResourcePackageName(StringResources.common_google_play_services_unknown_issue);
    }

    @Override // com.google.android.play.core.assetpacks.r0_2
    public final Object a() {
        s0_2 service = (s0_2) this.primary;
        Bundle bundle = (Bundle) this.secondary;
        service.getClass();
        int sessionId = bundle.getInt("session_id");
        // Bundle.getInt gives 0 for an absent key, so a bundle with no session id returns FALSE
        // and leaves every session untouched.
        if (sessionId == 0) {
            return Boolean.FALSE;
        }
        HashMap sessions = service.e;
        // A session id already in the map is updated in place; an unseen id is built fresh from
        // the bundle in the else branch.
        if (sessions.containsKey(Integer.valueOf(sessionId))) {
            p0_2 sessionState = service.e(sessionId);
            o0_2 packState = sessionState.d;
            int status = bundle.getInt(p_2.a("status", packState.a));
            // When y0_2.e returns true for the stored and incoming status, the update is logged as
            // stale and the stored status is kept; only a stored status of 5 or 6 then leads to a
            // call on service.b.get(), with the session id or the pack name respectively.
            if (y0_2.e(sessionState.c, status)) {
                s0_2.g.e(3, "Found stale update for session %s with status %d.", new Object[]{Integer.valueOf(sessionId), Integer.valueOf(sessionState.c)});
                int previousStatus = sessionState.c;
                if (previousStatus == 5) {
                    service.b.get().b(sessionId);
                } else if (previousStatus == 6) {
                    service.b.get().c(Arrays.asList(packState.a));
                }
            } else {
                sessionState.c = status;
                String packName = packState.a;
                // Statuses 4, 5 and 6 pass the session to service.b, queue a PoolTask for it
                // through service.a, and reset the pack's entry in service.c's map to 0.0, writing
                // that map under the lock of the same object.
                if (status == 5 || status == 6 || status == 4) {
                    service.b(sessionId, status);
                    service.a(new PoolTask(service, sessionId));
                    k0_2 progress = service.c;
                    synchronized (progress) {
                        progress.a.put(packName, 0.0);
                    }
                } else {
                    int packStatus = bundle.getInt(p_2.a("status", packName));
                    if (y0_2.e(packState.c, packStatus)) {
                        // A stale pack update is acted on only when the stored pack status is 4;
                        // other stale values are dropped without any call.
                        if (packState.c == 4) {
                            s0_2.g.e(3, "Found stale update for completed pack %s of session %s.", new Object[]{packName, Integer.valueOf(sessionState.a)});
                            service.b.get().f(sessionState.a, packName);
                        }
                    } else {
                        packState.c = packStatus;
                        List<q0_2> chunks = packState.e;
                        int size = chunks.size();
                        for (int chunkIndex = 0; chunkIndex < size; chunkIndex++) {
                            q0_2 chunk = chunks.get(chunkIndex);
                            // For each chunk the intent list is read under a key built from the
                            // pack and chunk names; a null list leaves that chunk's flags as they
                            // are.
                            ArrayList<Parcelable> chunkIntents = bundle.getParcelableArrayList(p_2.b("chunk_intents", packName, chunk.a));
                            if (chunkIntents != null) {
                                // Position i in the bundle's list maps to position i in chunk.d,
                                // and a flag is only ever set to true here, never cleared; an
                                // entry counts only when it is a non-null Intent carrying data.
                                for (int i = 0; i < chunkIntents.size(); i++) {
                                    if (chunkIntents.get(i) != null && ((Intent) chunkIntents.get(i)).getData() != null) {
                                        ((n0_2) chunk.d.get(i)).a = true;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } else {
            List<String> packNames = bundle.getStringArrayList("pack_names");
            if (packNames == null || packNames.isEmpty()) {
                // A new session must name at least one pack; an absent or empty list throws i0_2
                // and nothing is stored, and only the first name is used after this.
                throw new i0_2("Session without pack received.");
            }
            String packName = packNames.get(0);
            // Absent long and int keys read as 0, so a partial bundle still yields a session with
            // zero version, status or size.
            long packVersion = bundle.getLong(p_2.a("pack_version", packName));
            int packStatus = bundle.getInt(p_2.a("status", packName));
            long totalBytes = bundle.getLong(p_2.a("total_bytes_to_download", packName));
            List<String> sliceIds = bundle.getStringArrayList(p_2.a("slice_ids", packName));
            ArrayList chunkList = new ArrayList();
            // A missing slice list becomes empty, giving a pack with no chunks instead of a
            // NullPointerException in the loop.
            if (sliceIds == null) {
                sliceIds = Collections.emptyList();
            }
            for (String sliceId : sliceIds) {
                List<Intent> intents = bundle.getParcelableArrayList(p_2.b("chunk_intents", packName, sliceId));
                ArrayList chunkStates = new ArrayList();
                if (intents == null) {
                    intents = Collections.emptyList();
                }
                Iterator<Intent> it = intents.iterator();
                while (it.hasNext()) {
                    // One flag per intent, true for a non-null entry; unlike the update path
                    // above, the intent's data is not checked here.
                    chunkStates.add(new n0_2(it.next() != null));
                }
                String hash = bundle.getString(p_2.b("uncompressed_hash_sha256", packName, sliceId));
                long uncompressedSize = bundle.getLong(p_2.b("uncompressed_size", packName, sliceId));
                int patchFormat = bundle.getInt(p_2.b("patch_format", packName, sliceId), 0);
                q0_2 chunk;
                // Patch and compression formats are exclusive: with patch_format 2 the chunk gets
                // compression 0 and patch 2; with patch_format absent or 0 it gets the stored
                // compression_format (0 if absent) and patch 0.
                if (patchFormat != 0) {
                    chunk = new q0_2(sliceId, hash, uncompressedSize, chunkStates, 0, patchFormat);
                } else {
                    chunk = new q0_2(sliceId, hash, uncompressedSize, chunkStates, bundle.getInt(p_2.b("compression_format", packName, sliceId), 0), 0);
                }
                chunkList.add(chunk);
            }
            o0_2 newPack = new o0_2(packName, packVersion, packStatus, totalBytes, chunkList);
            // The session status comes from the plain "status" key, while the pack status above
            // used the key built from the pack name.
            p0_2 newSession = new p0_2(sessionId, bundle.getInt("app_version_code"), bundle.getInt("status"), newPack);
            sessions.put(Integer.valueOf(sessionId), newSession);
        }
        // TRUE is returned for applied and stale updates alike; only a zero session id gives
        // FALSE.
        return Boolean.TRUE;
    }

    /**
     * The store lands in secondary and the string in primary, the reverse of the parameter order.
     */
    public BannerListenerAdapter(TrackingStore store, String str) {
        this.secondary = store;
        this.primary = str;
    }

    /**
     * getIdentifier returns 0 when the package has no string resource of that name, so a null
     * result means the name is unknown there.
     */
    public final String getResourceString(String str) {
        int identifier = ((Resources) this.primary).getIdentifier(str, "string", (String) this.secondary);
        if (identifier == 0) {
            return null;
        }
        return ((Resources) this.primary).getString(identifier);
    }

    /**
     * Sets only primary; secondary stays null, so the methods that read both fields cannot be used
     * on this instance.
     */
    public BannerListenerAdapter(CallbackHolder holder) {
        this.primary = holder;
    }

    public BannerListenerAdapter(TrackingService trackingService) {
        this.secondary = trackingService;
    }

    /**
     * A kind of 5 wraps the new buffer in e3_2.a_2, any other kind in b3_2.b_2; either way
     * secondary keeps the raw array of the given size and primary holds the wrapper built over it.
     */
    public BannerListenerAdapter(int size, int kind) {
        switch (kind) {
            case 5:
                byte[] bytes = new byte[size];
                this.secondary = bytes;
                Logger logger = e3_2.b;
                this.primary = new e3_2.a_2(bytes, size);
                break;
            default:
                byte[] buffer = new byte[size];
                this.secondary = buffer;
                Logger defaultLogger = b3_2.o;
                this.primary = new b3_2.b_2(buffer, size);
                break;
        }
    }

    /**
     * Every callback below logs its name, then forwards to the listener in secondary, passing the
     * adapter in primary as the source.
     */
    @Override
    public final void onAdClicked() {
        AdLogger.debug("Custom event adapter called onAdClicked.");
        ((MediationBannerListener) this.secondary).onAdClicked((CustomEventAdapter) this.primary);
    }

    @Override
    public final void onAdClosed() {
        AdLogger.debug("Custom event adapter called onAdClosed.");
        ((MediationBannerListener) this.secondary).onAdClosed((CustomEventAdapter) this.primary);
    }

    @Override
    public final void onAdFailedToLoad(int i) {
        AdLogger.debug("Custom event adapter called onAdFailedToLoad.");
        ((MediationBannerListener) this.secondary).onAdFailedToLoad((CustomEventAdapter) this.primary, i);
    }

    @Override
    public final void onAdFailedToLoad(AdError adError) {
        AdLogger.debug("Custom event adapter called onAdFailedToLoad.");
        ((MediationBannerListener) this.secondary).onAdFailedToLoad((CustomEventAdapter) this.primary, adError);
    }

    @Override
    public final void onAdLeftApplication() {
        AdLogger.debug("Custom event adapter called onAdLeftApplication.");
        ((MediationBannerListener) this.secondary).onAdLeftApplication((CustomEventAdapter) this.primary);
    }

    /**
     * The view is stored on the adapter before the listener is told, so a listener that reads the
     * adapter on load already finds it.
     */
    @Override
    public final void onAdLoaded(View view) {
        AdLogger.debug("Custom event adapter called onAdLoaded.");
        ((CustomEventAdapter) this.primary).a = view;
        ((MediationBannerListener) this.secondary).onAdLoaded((CustomEventAdapter) this.primary);
    }

    @Override
    public final void onAdOpened() {
        AdLogger.debug("Custom event adapter called onAdOpened.");
        ((MediationBannerListener) this.secondary).onAdOpened((CustomEventAdapter) this.primary);
    }
}
