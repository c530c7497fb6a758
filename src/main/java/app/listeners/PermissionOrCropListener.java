/*
 * Makes a click listener whose int type picks the action; only type 0 does anything. For type 0,
 * the two stored objects are cast to no-argument success and denial callbacks. The shared
 * DialogManager dialog is dismissed, and then the storage or media permission is requested. Any
 * other type returns without doing anything.
 */
package app.listeners;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import app.core.DialogManager;

import java.io.Serializable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Asks for the storage/media permission on a click (type 0). firstArg and secondArg are the
 * success and denial actions, cast at click time, so a mismatched pair throws ClassCastException
 * only when the view is tapped.
 */
public final class PermissionOrCropListener implements View.OnClickListener {
    public final int type;
    public final Activity context;
    public final Object firstArg;
    public final Object secondArg;

    /**
     * Both callbacks are stored as plain Objects, and their types are checked only when onClick
     * casts them.
     */
    public PermissionOrCropListener(Activity context, Serializable firstArg, Serializable secondArg, int type) {
        this.type = type;
        this.context = context;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View view) {
        int listenerType = this.type;
        Activity activity = this.context;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // Type 0 asks for the storage/media permission; other types do nothing
        switch (listenerType) {
            case 0:
                Function0<Unit> onSuccess = (Function0<Unit>) first;
                Function0<Unit> onDenied = (Function0<Unit>) second;
                // requestPermissions hands its grant callback the permission name, and this
                // adapter drops that name and runs the no-argument success action.
                Function1<String, Unit> onGranted = permission -> onSuccess.invoke();
                Intrinsics.checkNotNullParameter(activity, "$this_requestPermission");
                Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                Intrinsics.checkNotNullParameter(onDenied, "$onDenied");
                // DialogManager's shared activity is assigned, and its single instance is created
                // on first use, before the static dismissDialog call. ScreenActionListener repeats
                // this order.
                DialogManager.activity = activity;
                if (DialogManager.instance == null) {
                    DialogManager.instance = new DialogManager();
                }
                DialogManager.dismissDialog();
                // From API 33 on, image access is requested as READ_MEDIA_IMAGES. Older releases
                // ask for WRITE_EXTERNAL_STORAGE instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    PermissionUtilsKt.requestPermissions(activity, onGranted, onDenied, "android.permission.READ_MEDIA_IMAGES");
                    return;
                } else {
                    PermissionUtilsKt.requestPermissions(activity, onGranted, onDenied, "android.permission.WRITE_EXTERNAL_STORAGE");
                    return;
                }
            default:
                return;
        }
    }
}
