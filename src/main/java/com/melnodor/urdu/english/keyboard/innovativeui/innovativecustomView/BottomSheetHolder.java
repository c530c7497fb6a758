/*
 * Keeps one bottom sheet dialog in a static field so any code can close it; dismissDialog does
 * nothing when the field is null or the dialog is not showing.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView;

import android.annotation.SuppressLint;

import com.google.android.material.bottomsheet.BottomSheetDialog;

public final class BottomSheetHolder {
    @SuppressLint("StaticFieldLeak")
    public static BottomSheetHolder instance;
    @SuppressLint("StaticFieldLeak")
    public static BottomSheetDialog dialog;
    public static void dismissDialog() {
        BottomSheetDialog current = dialog;
        if (current != null && current.isShowing()) {
            current.dismiss();
        }

    }
}
