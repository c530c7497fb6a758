/*
 * Adapts two stored objects to several unrelated callback and factory interfaces: an upload-result
 * handler for the measurement queue, a constant definer for an interpreter environment, a consent
 * form presenter, an event forwarder, a cached content-provider lookup, supplier methods and
 * mediation ad load results. The target and delegate fields are set once by a constructor, and
 * each method casts them to the types it needs. An instance therefore works only through the
 * methods that match the objects it was built with. Beyond those fields, lookupValue keeps a
 * static cache on k4_2 guarded by the class lock, and zzp a lazily filled map on the delegate
 * guarded by its lock.
 */
package app.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.os.SystemClock;
import android.view.Window;

import backends.BackendRegistry;
import backends.ContextFactory;

import checks.Checks;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.mediation.MediationAdLoadCallback;
import com.google.android.gms.ads.mediation.UnifiedNativeAdMapper;
import com.google.android.gms.internal.clearcut.b_2;
import com.google.android.gms.internal.clearcut.e_2;
import com.google.android.gms.internal.clearcut.f_2;
import com.google.android.gms.internal.clearcut.j_2;
import com.google.android.gms.internal.measurement.a0_2;
import com.google.android.gms.internal.measurement.i4_2;
import com.google.android.gms.internal.measurement.k4_2;
import com.google.android.gms.internal.measurement.n_2;
import com.google.android.gms.internal.measurement.s4_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;
import com.google.android.play.core.assetpacks.h1_2;
import com.google.android.play.core.assetpacks.r_2;

import common.IntentLauncher;

import consent.ConsentException;
import consent.ConsentFormHost;
import consent.FormLifecycleCallbacks;
import consent.ThreadUtil;

import consentapi.ConsentError;
import consentapi.FormDismissedListener;
import consentapi.FormLoadedListener;

import deps.Lazies;
import deps.LazyRef;
import deps.Source;

import factory.InstanceFactory;

import gms.api.call.FailureNotifier;

import interpreter.Environment2;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import measurement.EventStore;
import measurement.InterceptorHook;
import measurement.MeasurementCore;
import measurement.MeasurementLog;
import measurement.MeasurementScope;
import measurement.NetworkMonitor;
import measurement.PersistedLong;
import measurement.UploadListener;

import mediation.AdEventCallback;
import mediation.AdListenerBinder;
import mediation.AdsLog;
import mediation.MediationAdapterListener;
import mediation.NativeAdMapperWrapper;

import provider.InstanceProvider;

public final class CallbackAdapter implements InstanceFactory, MediationAdLoadCallback, j_2, FormLoadedListener, a0_2, UploadListener, InterceptorHook, Source {
    /**
     * Holds the first collaborator, whose role depends on the constructor used and which each
     * method reads back by casting; in the ad callbacks it is the MediationAdapterListener that
     * receives load results.
     */
    public final Object target;
    /**
     * Holds the second collaborator, also cast per method; onUploadComplete needs it to be the
     * MeasurementCore, and the ad callbacks wrap it as the AdListenerBinder inside the returned
     * AdEventCallback.
     */
    public final Object delegate;

    public CallbackAdapter(Object target, Object delegate) {
        this.target = target;
        this.delegate = delegate;
    }

    /**
     * Takes the same two objects in the opposite parameter order; variant only selects this
     * overload and is not stored.
     */
    public CallbackAdapter(Object delegate, Object target, int variant) {
        this.delegate = delegate;
        this.target = target;
    }

    public CallbackAdapter(FailureNotifier failureNotifier, AlertDialog alertDialog) {
        this.delegate = failureNotifier;
        this.target = alertDialog;
    }

    /**
     * The binder goes to delegate and the adapter listener to target, matching how onSuccess and
     * onFailure cast them.
     */
    public CallbackAdapter(MediationAdapterListener adapterListener, AdListenerBinder listenerBinder) {
        this.delegate = listenerBinder;
        this.target = adapterListener;
    }

    /**
     * Handles the result of uploading the batch whose queue row ids were stashed in
     * core.pendingRowIds. A 200 or 204 with no error deletes those rows; anything else records the
     * failure against them. The finally block clears the uploading flag on every exit, including
     * thrown exceptions.
     */
    @Override
    public final void onUploadComplete(String appId, int status, Throwable error, byte[] response, Map headers) {
        MeasurementCore core = (MeasurementCore) this.delegate;
        // Must run on the measurement worker thread after the core is initialized; both checks
        // come before any state is touched.
        core.scheduler().checkOnWorkerThread();
        core.checkInitialized();
        try {
            // A missing body is treated as empty, so the size logged below is 0 instead of
            // failing.
            if (response == null) {
                response = new byte[0];
            }
            ArrayList rowIds = core.pendingRowIds;
            // The callback requires a pending batch, and clearing the field hands the list to this
            // call, so each upload result is consumed once.
            Checks.notNull(rowIds);
            core.pendingRowIds = null;
            boolean serverBusy = true;
            // Example: status 204 with error null takes the success path; status 200 with a
            // non-null error, or status 500, falls through to the failure handling below.
            if ((status == 200 || status == 204) && error == null) {
                try {
                    PersistedLong lastSuccess = core.persisted.lastSuccessfulUpload;
                    ((IntentLauncher) core.clock()).getClass();
                    lastSuccess.set(System.currentTimeMillis());
                    // Resetting the last-failure time to 0 marks that no failure is outstanding
                    // after a success.
                    core.persisted.lastFailedUpload.set(0L);
                    core.scheduleUpload();
                    core.log().verbose.logArgs(Integer.valueOf(status), Integer.valueOf(response.length), "Successful upload. Got network response. code, size");
                    EventStore store = core.store;
                    MeasurementCore.ensureInitialized(store);
                    // All row deletes run in one transaction, so either every handled delete
                    // commits together or, when one failure is rethrown, none of them do.
                    store.beginTransaction();
                    try {
                        Iterator it = rowIds.iterator();
                        while (it.hasNext()) {
                            Long rowId = (Long) it.next();
                            try {
                                EventStore queueStore = core.store;
                                MeasurementCore.ensureInitialized(queueStore);
                                long longValue = rowId.longValue();
                                queueStore.checkOnThread();
                                queueStore.checkReady();
                                SQLiteDatabase database = queueStore.database();
                                String[] args = {String.valueOf(longValue)};
                                try {
                                    // Exactly one row must be removed per id; deleting 0 rows is
                                    // turned into an SQLiteException so it goes through the
                                    // logging and the retry check below.
                                    if (database.delete("queue", "rowid=?", args) != 1) {
                                        throw new SQLiteException("Deleted fewer rows from queue than expected");
                                    }
                                } catch (SQLiteException e) {
                                    MeasurementLog log = queueStore.scope.logger;
                                    MeasurementScope.requireInitialized(log);
                                    log.error.logArg(e, "Failed to delete a bundle in a queue table");
                                    throw e;
                                }
                            } catch (SQLiteException e) {
                                // a failed delete is only tolerated for rows that are already marked for retry
                                ArrayList retryable = core.retryableRowIds;
                                if (retryable == null || !retryable.contains(rowId)) {
                                    throw e;
                                }
                            }
                        }
                        EventStore commitStore = core.store;
                        MeasurementCore.ensureInitialized(commitStore);
                        // Commits only after every id was handled; on the error path the catch
                        // below ends the transaction without this mark.
                        commitStore.setTransactionSuccessful();
                        EventStore endStore = core.store;
                        MeasurementCore.ensureInitialized(endStore);
                        endStore.endTransaction();
                        // The retry marks belong to the committed batch, so they are dropped now.
                        core.retryableRowIds = null;
                        NetworkMonitor network = core.network;
                        MeasurementCore.ensureInitialized(network);
                        // With a connection and more queued data, the next batch is sent right
                        // away; otherwise the retry time is reset to -1 and scheduleUpload takes
                        // over.
                        if (!network.isConnected() || !core.hasQueuedData()) {
                            core.nextRetryTime = -1L;
                            core.scheduleUpload();
                        } else {
                            core.uploadNext();
                        }
                        // A successful commit lifts any earlier upload suspension.
                        core.uploadDisabledAt = 0L;
                        return;
                    } catch (Throwable failure) {
                        EventStore endStore = core.store;
                        MeasurementCore.ensureInitialized(endStore);
                        endStore.endTransaction();
                        throw failure;
                    }
                } catch (SQLiteException e) {
                    // A database failure here suspends uploads by stamping the current elapsed
                    // realtime; it returns before recordFailedUpload, so the rows are not marked
                    // as failed.
                    core.log().error.logArg(e, "Database error while trying to delete uploaded bundles");
                    ((IntentLauncher) core.clock()).getClass();
                    core.uploadDisabledAt = SystemClock.elapsedRealtime();
                    core.log().verbose.logArg(Long.valueOf(core.uploadDisabledAt), "Disable upload, time");
                    return;
                }
            }
            core.log().verbose.logArgs(Integer.valueOf(status), error, "Network upload failed. Will retry later. code, error");
            PersistedLong lastFailure = core.persisted.lastFailedUpload;
            ((IntentLauncher) core.clock()).getClass();
            lastFailure.set(System.currentTimeMillis());
            // Only 503 and 429 keep serverBusy true: a 429 also stamps lastServerUnavailable,
            // while a 404 or 500 only stamps lastFailedUpload.
            if (status != 503) {
                if (status != 429) {
                    serverBusy = false;
                }
            }
            if (serverBusy) {
                PersistedLong lastBusy = core.persisted.lastServerUnavailable;
                ((IntentLauncher) core.clock()).getClass();
                lastBusy.set(System.currentTimeMillis());
            }
            EventStore retryStore = core.store;
            MeasurementCore.ensureInitialized(retryStore);
            // Hands the whole batch of row ids to the store's failed-upload record before
            // rescheduling.
            retryStore.recordFailedUpload(rowIds);
            core.scheduleUpload();
        } finally {
            // Runs on every exit path, so the uploading flag never stays set after this callback.
            core.uploading = false;
            core.onUploadFinished();
        }
    }

    /**
     * Defines the name held in delegate with the given value in the environment returned by
     * target's global(). It then marks that name as constant by putting TRUE under it in the
     * constants map, and returns that global environment.
     */
    @Override
    public final Environment2 c(n_2 value) {
        Environment2 global = ((Environment2) this.target).global();
        global.define((String) this.delegate, value);
        ((Map) global.constants).put((String) this.delegate, Boolean.TRUE);
        return global;
    }

    /**
     * Shows the loaded consent form in a full-screen dialog over the activity in target and
     * reports any problem to the dismissed listener in delegate. The compareAndSet makes a second
     * show attempt fail with an error instead of opening a second dialog.
     */
    @Override
    public final void onFormLoaded(ConsentFormHost form) {
        final Activity activity = (Activity) this.target;
        final FormDismissedListener listener = (FormDismissedListener) this.delegate;
        ThreadUtil.checkMainThread();
        ConsentError formError;
        if (form.shown.compareAndSet(false, true)) {
            FormLifecycleCallbacks callbacks = new FormLifecycleCallbacks(form, activity);
            form.application.registerActivityLifecycleCallbacks(callbacks);
            form.lifecycleCallbacks.set(callbacks);
            // The lifecycle callbacks and the activity reference are installed before the window
            // check, so they are already set even when the null-window error is reported.
            form.activityHolder.activity = activity;
            Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(form.formView);
            // Not cancelable, so the back key does not close the dialog.
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            if (window != null) {
                // -1 is MATCH_PARENT for both width and height, and color 0 is a fully transparent
                // background, so the form view fills the screen.
                window.setLayout(-1, -1);
                window.setBackgroundDrawable(new ColorDrawable(0));
                window.setFlags(16777216, 16777216);
                // The listener is stored on the form only when the dialog is about to show; on the
                // error paths it is called directly below instead.
                form.dismissListener.set(listener);
                dialog.show();
                form.dialog = dialog;
                // Tells the form content it is visible, after the dialog is shown and stored on
                // the form.
                form.formView.sendEvent("UMP_messagePresented", "");
                return;
            }
            formError = new ConsentException(3, "Activity with null windows is passed in.").toError();
        } else {
            // Picks the message by whether the privacy options form is loading; both cases use
            // error code 3.
            formError = new ConsentException(3, form.privacyOptionsLoading ? "Privacy options form is being loading. Please try again later." : "ConsentForm#show can only be invoked once.").toError();
        }
        listener.onFormDismissed(formError);
    }

    /**
     * Passes the event to the remote interceptor in target. A RemoteException is swallowed and
     * logged as a warning, and only when the service in delegate has a measurement scope.
     */
    public final void forwardEvent(String source, String event, Bundle bundle, long timestamp) {
        try {
            ((w0_2) this.target).B(source, event, bundle, timestamp);
        } catch (RemoteException e) {
            MeasurementScope scope = ((AppMeasurementDynamiteService) this.delegate).a;
            if (scope != null) {
                MeasurementLog log = scope.logger;
                MeasurementScope.requireInitialized(log);
                log.warning.logArg(e, "Event interceptor threw exception");
            }
        }
    }

    /**
     * Returns the string value for the key in delegate, first from the static cache on k4_2,
     * otherwise by querying the ContentResolver obtained from source.a. A cached null entry stands
     * for a key known to be absent, so it returns null without a query.
     */
    public final Object lookupValue() {
        s4_2 source = (s4_2) this.target;
        String key = (String) this.delegate;
        ContentResolver contentResolver = source.a.getContentResolver();
        Uri uri = k4_2.a;
        Object version;
        String result;
        // the cache is created on first use and cleared whenever the content observer flags a change
        synchronized (k4_2.class) {
            if (k4_2.e == null) {
                k4_2.d.set(false);
                k4_2.e = new HashMap<>(16, 1.0F);
                k4_2.j = new Object();
                contentResolver.registerContentObserver(k4_2.a, true, new i4_2());
            } else if (k4_2.d.getAndSet(false)) {
                k4_2.e.clear();
                k4_2.f.clear();
                k4_2.g.clear();
                k4_2.h.clear();
                k4_2.i.clear();
                k4_2.j = new Object();
            }
            // The cache generation is captured under the lock, and results read later are stored
            // only if the cache was not reset in between, so a value loaded before an invalidation
            // cannot land in the new cache.
            version = k4_2.j;
            boolean containsKey = k4_2.e.containsKey(key);
            result = null;
            if (containsKey) {
                String cached = (String) k4_2.e.get(key);
                if (cached != null) {
                    result = cached;
                }
                return result;
            }
            int length = k4_2.k.length;
        }
        // The query runs outside the lock, so a slow provider call does not hold up other lookups;
        // the key is the only selection argument.
        Cursor cursor = contentResolver.query(k4_2.a, null, null, new String[]{key}, null);
        if (cursor != null) {
            String value;
            found: {
                try {
                    // The value is read from column 1 of the first row; with no row, the key is
                    // cached as absent (null) for this generation and null is returned.
                    if (cursor.moveToFirst()) {
                        value = cursor.getString(1);
                        break found;
                    }
                    synchronized (k4_2.class) {
                        if (version == k4_2.j) {
                            k4_2.e.put(key, null);
                        }
                    }
                } finally {
                    // Closes the cursor on both the found and not-found paths before leaving the
                    // labelled block.
                    cursor.close();
                }
                return result;
            }
            if (value != null && value.equals(null)) {
                value = null;
            }
            // Example: if an observer change reset the cache during the query, version no longer
            // equals k4_2.j, so the value is returned but not cached.
            synchronized (k4_2.class) {
                if (version == k4_2.j) {
                    k4_2.e.put(key, value);
                }
                if (value != null) {
                    result = value;
                }
            }
        }
        return result;
    }

    /**
     * Builds a new BackendRegistry on each call from the Context in the target provider and the
     * ContextFactory in the delegate provider, calling both providers every time.
     */
    @Override
    public final Object get() {
        return new BackendRegistry((Context) ((InstanceProvider) this.target).get(), (ContextFactory) ((InstanceProvider) this.delegate).get());
    }

    /**
     * Returns the string stored under flag.b in the delegate's map, or null when the key is
     * absent.
     */
    @Override
    public final Object zzp() {
        e_2 flag = (e_2) this.target;
        b_2 cache = (b_2) this.delegate;
        cache.getClass();
        Map map;
        // When e_2.g() holds and the debug_disable_caching flag read through e_2.c is true,
        // cache.a() rebuilds the map on every call; otherwise the shared cache.e is used.
        if (e_2.g() ? ((Boolean) e_2.c(new f_2("gms:phenotype:phenotype_flag:debug_disable_caching"))).booleanValue() : false) {
            map = cache.a();
        } else {
            map = cache.e;
        }
        // Double-checked lazy load: the second read of cache.e under cache.d stops two threads
        // from both storing a freshly built map.
        if (map == null) {
            synchronized (cache.d) {
                map = cache.e;
                if (map == null) {
                    HashMap loaded = cache.a();
                    map = loaded;
                    cache.e = loaded;
                }
            }
        }
        // A null map is replaced by an empty one, so the lookup then yields null.
        return (String) (map == null ? Collections.emptyMap() : map).get(flag.b);
    }

    /**
     * Reads target's value during this call but passes delegate through Lazies.lazy instead of
     * calling it here.
     */
    @Override
    public final Object supply() {
        Object value = ((Source) this.target).supply();
        LazyRef lazy = Lazies.lazy((Source) this.delegate);
        return new h1_2((r_2) value, lazy);
    }

    /**
     * Forwards the error, converted by adError.zza(), to the adapter listener; a RemoteException
     * from the listener is logged, not rethrown.
     */
    @Override
    public final void onFailure(AdError adError) {
        try {
            ((MediationAdapterListener) this.target).onLoadFailed(adError.zza());
        } catch (RemoteException e) {
            AdsLog.error("", e);
        }
    }

    /**
     * A string failure becomes an AdError with code 0 and domain "undefined", so both failure
     * paths share the forwarding above.
     */
    @Override
    public final void onFailure(String message) {
        onFailure(new AdError(0, message, "undefined"));
    }

    /**
     * A null mapper is reported as a load failure and yields a null callback. Otherwise the mapper
     * is wrapped and delivered, and an AdEventCallback over the delegate binder is returned even
     * if delivery threw a RemoteException.
     */
    @Override
    public final Object onSuccess(Object ad) {
        MediationAdapterListener adapterListener = (MediationAdapterListener) this.target;
        UnifiedNativeAdMapper unifiedNativeAdMapper = (UnifiedNativeAdMapper) ad;
        AdEventCallback callback = null;
        if (unifiedNativeAdMapper == null) {
            AdsLog.warn("Adapter incorrectly returned a null ad. The onFailure() callback should be called if an adapter fails to load an ad.");
            try {
                adapterListener.onLoadFailedWithMessage("Adapter returned null.");
            } catch (RemoteException e) {
                AdsLog.error("", e);
            }
        } else {
            try {
                adapterListener.onNativeAdLoaded(new NativeAdMapperWrapper(unifiedNativeAdMapper));
            } catch (RemoteException e) {
                AdsLog.error("", e);
            }
            callback = new AdEventCallback((AdListenerBinder) this.delegate);
        }
        return callback;
    }
}
