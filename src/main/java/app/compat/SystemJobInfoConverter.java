/*
 * Holds a ComponentName for WorkManager's SystemJobService and a logging tag built through
 * WorkLogger.
 */
package app.compat;

import android.content.ComponentName;
import android.content.Context;

import androidx.work.impl.background.systemjob.SystemJobService;

import work.WorkLogger;

public final class SystemJobInfoConverter {
    public static final String TAG = WorkLogger.tag("SystemJobInfoConverter");
    public final ComponentName componentName;

    public SystemJobInfoConverter(Context context) {
        // Using the application context keeps the converter from holding a shorter-lived caller
        // context.
        final Context appContext = context.getApplicationContext();
        componentName = new ComponentName(appContext, SystemJobService.class);
    }

}
