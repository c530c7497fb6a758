/*
 * Provides five small callback roles in one class; kind changes only the behaviour of apply.
 * onError logs a crop failure's message under a fixed tag. extract gives the app's minimum SDK
 * level as text, or an empty string when there is no application info. handle and onSchedule do
 * nothing.
 */
package app.conversation.listeners;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.database.Cursor;

import app.AppLogger;
import com.steelkiwi.cropiwa.CropIwaView;
import deferred.Deferred;
import deferred.Provider;
import persistence.EventStore;
import transport.Encoding;
import transport.ScheduleCallback;
import versions.LibraryVersions;

public final class MiscCropCallbacks implements CropIwaView.ErrorListener, ScheduleCallback, EventStore.CursorFunction, LibraryVersions.VersionExtractor, Deferred.DeferredHandler {
    public final int kind;

    public MiscCropCallbacks(int i) {
        this.kind = i;
    }

    @Override // CropIwaView.ErrorListener
    public final void onError(Throwable e) {
        // A null message is appended as the text "null", following Java string concatenation.
        AppLogger.logger.logTagged("eroor", "Error cropping image  " + e.getMessage());
    }

    @Override // Deferred.DeferredHandler
    public final void handle(Provider provider) {}

    @Override // LibraryVersions.VersionExtractor
    public final String extract(Context context) {
        ApplicationInfo applicationInfo = context.getApplicationInfo();
        // For example, minSdkVersion 21 yields "21".
        return applicationInfo != null ? String.valueOf(applicationInfo.minSdkVersion) : "";
    }

    @Override // EventStore.CursorFunction
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 3:
                // With kind 3, advances the cursor and returns a Boolean that is true when another
                // row existed.
                return ((Cursor) obj).moveToNext();
            default:
                // Reads the first column of the next row, or null when the cursor is exhausted
                Cursor cursor = (Cursor) obj;
                Encoding encoding = EventStore.defaultEncoding;
                // For example, a next row whose first column holds 42 returns Long 42. An
                // exhausted cursor returns null.
                return !cursor.moveToNext() ? null : Long.valueOf(cursor.getLong(0));
        }
    }

    @Override // ScheduleCallback
    public final void onSchedule(Exception e) {
    }
}
