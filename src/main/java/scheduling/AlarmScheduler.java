/*
 * Schedules an exact alarm that starts a service for a work spec, keyed by a per-spec system id
 * kept in the work database. A spec that already has an id reuses it after its old alarm is
 * cancelled; a new spec takes the next id from a counter stored as a preference, then has the
 * pairing saved before its alarm is set.
 */
package scheduling;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.room.RoomDatabase;
import androidx.work.impl.WorkDatabase;
import androidx.work.impl.background.systemalarm.a_2;

import ids.IdSequence;

import logging.WorkLogger;

import model.PreferenceEntry;
import model.PreferenceStore;
import model.PreferenceStoreImpl;
import model.SystemIdRecord;
import model.SystemIdRecordStore;

import runtime.WorkRuntime;

public final class AlarmScheduler {
    public static final String TAG = WorkLogger.tag("Alarms");

    public static void setAlarm(Context context, WorkRuntime workManager, String workSpecId, long triggerAt) {
        WorkDatabase workDatabase = workManager.workDatabase;
        SystemIdRecordStore iSystemIdInfoDao = (SystemIdRecordStore) workDatabase.c();
        SystemIdRecord systemIdInfo = iSystemIdInfoDao.findByWorkSpecId(workSpecId);
        if (systemIdInfo != null) {
            // Any alarm already set for this id is cancelled before the new time is set.
            cancelAlarm(systemIdInfo.systemId, context, workSpecId);
            int systemId = systemIdInfo.systemId;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            PendingIntent pendingIntent = PendingIntent.getService(context, systemId, a_2.b(context, workSpecId), 201326592);
            if (alarmManager != null) {
                alarmManager.setExact(0, triggerAt, pendingIntent);
            }
        } else {
            int currentId;
            // The class lock and the transaction together keep two callers in this process from
            // reading the same counter value.
            synchronized (IdSequence.class) {
                workDatabase.beginTransaction();
                try {
                    // the stored value is used now, the following one is written back
                    Long storedId = ((PreferenceStoreImpl) workDatabase.b()).getLong("next_alarm_manager_id");
                    currentId = storedId != null ? storedId.intValue() : 0;
                    // A missing counter starts at 0 and the value wraps: stored 41 gives this spec
                    // 41 and writes 42, while stored Integer.MAX_VALUE gives MAX_VALUE and writes
                    // 0.
                    int nextId = currentId != Integer.MAX_VALUE ? currentId + 1 : 0;
                    PreferenceStore preferenceDao = workDatabase.b();
                    PreferenceEntry preference = new PreferenceEntry(nextId, "next_alarm_manager_id");
                    ((PreferenceStoreImpl) preferenceDao).insert(preference);
                    workDatabase.setTransactionSuccessful();
                } finally {
                    workDatabase.endTransaction();
                }
            }
            // The spec-to-id record is written in its own transaction, after the counter lock is
            // released.
            SystemIdRecord newSystemIdInfo = new SystemIdRecord(workSpecId, currentId);
            RoomDatabase database = iSystemIdInfoDao.database;
            database.assertNotSuspendingTransaction();
            database.beginTransaction();
            try {
                iSystemIdInfoDao.insertionAdapter.insert(newSystemIdInfo);
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            PendingIntent pendingIntent = PendingIntent.getService(context, currentId, a_2.b(context, workSpecId), 201326592);
            // With no AlarmManager nothing is scheduled, yet the id record above is already saved.
            if (alarmManager != null) {
                alarmManager.setExact(0, triggerAt, pendingIntent);
            }
        }
    }

    /**
     * Nothing is logged or cancelled when getService returns null or the alarm service is
     * unavailable.
     */
    public static void cancelAlarm(int notificationId, Context context, String workSpecId) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        PendingIntent pendingIntent = PendingIntent.getService(context, notificationId, a_2.b(context, workSpecId), 603979776);
        if (pendingIntent == null || alarmManager == null) {
            return;
        }
        WorkLogger.get().log(TAG, String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", workSpecId, Integer.valueOf(notificationId)), new Throwable[0]);
        alarmManager.cancel(pendingIntent);
    }
}
