/*
 * Wraps single platform calls on a job builder, bitmap decode options, a canvas and a StrictMode
 * thread-policy builder, one static method each.
 */
package app.compat;

import android.app.job.JobInfo;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.StrictMode;

/**
 * Static forwarders to platform APIs.
 */
public final class CompatHelper {

    public static void setStorageNotLow(JobInfo.Builder builder, boolean value) {
        builder.setRequiresStorageNotLow(value);
    }

    public static void clearColorSpace(BitmapFactory.Options options) {
        // A null preference lets the decoder choose the color space instead of forcing one.
        options.inPreferredColorSpace = null;
    }

    public static void clipOutRect(Canvas canvas, RectF rect) {
        canvas.clipOutRect(rect);
    }

    public static void detectUnbufferedIo(StrictMode.ThreadPolicy.Builder builder) {
        builder.detectUnbufferedIo();
    }
}
