package app.ads;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.google.android.gms.ads.OnUserEarnedRewardListener;
import com.google.android.gms.ads.rewarded.RewardItem;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.crashlytics.internal.model.CrashlyticsReport;
import com.google.firebase.crashlytics.internal.send.DataTransportCrashlyticsReportSender;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.sessions.FirebaseSessionsRegistrar;
import com.steelkiwi.cropiwa.CropIwaView;

import java.util.List;
import java.util.concurrent.ScheduledExecutorService;

import components.ComponentContainer;
import components.ComponentFactory;
import components.RestrictedComponentContainer;
import eventstore.EventStore;
import functions.NativeAdLoadedListener;
import jvm.KotlinIntrinsics;
import app.core.AppLogger;
import mappers.CursorMapper;
import tasks.TaskRunner;
import transport.Encoding;
import transport.Transformer;
import version.VersionExtractor;

/**
 * One class serves many single-method interfaces. The kind value given at construction picks the
 * behaviour in the methods that switch on it.
 */
public final class DispatchingCallback implements OnUserEarnedRewardListener, CropIwaView.d_2, EventStore.Function,
        TextInputLayout.f_2, TaskRunner.Listener, Transformer, VersionExtractor, ComponentFactory {
    public DispatchingCallback(int i) {
        this.kind = i;

    }
    public final int kind;
    @Override
    public final Object apply(final Object o) {
       switch (this.kind){
        // The query returns each transport context that has at least one event, once, through
        // CursorMapper(1).
        case 2:{
            final SQLiteDatabase sqLiteDatabase = (SQLiteDatabase) o;
            final Encoding encoding = EventStore.encoding;
            final List list = (List) EventStore.useCursor(sqLiteDatabase.rawQuery("SELECT distinct t._id, t.backend_name, t.priority, t.extras FROM transport_contexts AS t, events AS e WHERE e.context_id = t._id", new String[0]), new CursorMapper(1));
            return list;
        }
        // Every kind other than 2 treats the argument as a CrashlyticsReport. A different argument
        // type throws ClassCastException.
        default:{
            return DataTransportCrashlyticsReportSender.a((CrashlyticsReport) o);
        }
       }
    }

    @Override
    public final Object create(final ComponentContainer container) {
        // Kind 0 returns the shared scheduled executor and kind 1 uses DatabaseRegistrar. Every
        // other kind falls through to FirebaseSessionsRegistrar.
        switch (this.kind){
            case 0:{
                return (ScheduledExecutorService) ExecutorsRegistrar.c.get();
            }
            case 1:{
                return DatabaseRegistrar.a((RestrictedComponentContainer) container);
            }
            default:{
                return FirebaseSessionsRegistrar.a((RestrictedComponentContainer) container);
            }
        }
    }

    @Override
    public void onUserEarnedReward(RewardItem it) {
        KotlinIntrinsics.checkNotNullParameter(it, "it");
        NativeAdLoadedListener onReward = RewardedInterstitialManager.onRewardCallback;
        // The reward callback always receives true. Nothing happens if no callback is registered.
        if (onReward != null) {
            onReward.invoke(true);
        }
    }

    @Override
    public String extract(Context context) {
        String installerPackageName = context.getPackageManager().getInstallerPackageName(context.getPackageName());
        // When the installer is unknown, getInstallerPackageName returns null, and an empty string
        // is returned instead.
        return (installerPackageName != null) ? FirebaseCommonRegistrar.a(installerPackageName) : "";
    }

    @Override
    public void onError(Throwable e) {
        AppLogger.instance.error("eroor", "Error cropping image  " + e.getMessage());
    }
}
