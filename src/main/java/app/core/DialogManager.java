/*
 * Keeps one dialog at a time in static fields and builds it on the activity held in the static
 * activity field, which callers must set before createDialog or it returns null. createDialog
 * configures a dialog and stores it in the static dialog field. showDialog and dismissDialog then
 * act on that stored dialog, so each new createDialog call replaces the dialog they control.
 */
package app.core;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;

import kotlin.jvm.internal.Intrinsics;

public final class DialogManager {
    @SuppressLint("StaticFieldLeak")
    public static DialogManager instance;
    @SuppressLint("StaticFieldLeak")
    public static Activity activity;
  public static Dialog dialog;

    // Builds the dialog on the current activity; returns null when no activity is set.
    public static DialogManager createDialog(View dialogLayout, boolean isCancelable, float w) {
        if (activity != null) {
            dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            Dialog dialog = DialogManager.dialog;
            if (dialog != null) {
                Intrinsics.checkNotNull(dialogLayout);
                dialog.setContentView(dialogLayout);
            }
            Dialog dialog2 = DialogManager.dialog;
            Window window = dialog2 != null ? dialog2.getWindow() : null;
            if (window != null) {
                // -1 and -2 are MATCH_PARENT and WRAP_CONTENT; the width is replaced further down
                // by the screen fraction, while the height stays wrap-content.
                window.setLayout(-1, -2);
            }
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(0));
            }
            if (dialog2 != null) {
                dialog2.setCancelable(isCancelable);
            }
            DisplayMetrics displayMetrics = new DisplayMetrics();
            activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Example: on a 1080-pixel-wide screen with w 0.9, the width becomes (int) 972.0 = 972
            // pixels; the cast truncates, and a w above 1 makes the dialog wider than the screen.
            int width = displayMetrics.widthPixels;
            // Dialog width is the given fraction of the screen width.
            int dialogWidth = (int) (width * w);
            if (window != null) {
                window.setLayout(dialogWidth, -2);
            }
            if (window != null) {
                window.setBackgroundDrawableResource(android.R.color.transparent);
            }
        } else {
            return null;
        }
       return instance;
    }

    public static void showDialog() {
        // Checking isShowing keeps repeated calls from showing the same dialog twice.
        if (dialog != null && !dialog.isShowing()) {
            Dialog dialog = DialogManager.dialog;
            if (dialog != null) {
                dialog.show();
            }
        }
    }

    public static void dismissDialog() {
        if (dialog != null && activity != null && !activity.isFinishing() && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
