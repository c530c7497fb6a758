package app.listeners;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;

import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.BackgroundActivity;

import app.core.DialogManager;

import app.coroutines.j0_2;

import app.conversation.listeners.BackgroundCropImageCoroutine;

import java.io.File;
import java.io.Serializable;

import kb.o_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Serves two click actions chosen by type. firstArg and secondArg are cast at click time to match
 * the type, so a mismatched pair throws ClassCastException only when the view is tapped.
 */
public final class PermissionOrCropListener implements View.OnClickListener {
    public final int type;
    public final Activity context;
    public final Object firstArg;
    public final Object secondArg;

    public PermissionOrCropListener(Activity context, Serializable firstArg, Serializable secondArg, int type) {
        this.type = type;
        this.context = context;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
    }

    @Override
    public final void onClick(View view) {
        int listenerType = this.type;
        int busy = 1;
        Activity activity = this.context;
        Object second = this.secondArg;
        Object first = this.firstArg;
        // Type 0 asks for the storage/media permission, any other type starts the background crop
        switch (listenerType) {
            case 0:
                va.a_2 onSuccess = (va.a_2) first;
                va.a_2 onDenied = (va.a_2) second;
                Intrinsics.checkNotNullParameter(activity, "$this_requestPermission");
                Intrinsics.checkNotNullParameter(onSuccess, "$onSuccess");
                Intrinsics.checkNotNullParameter(onDenied, "$onDenied");
                DialogManager.activity = activity;
                if (DialogManager.instance == null) {
                    DialogManager.instance = new DialogManager();
                }
                DialogManager.dismissDialog();
                // From API 33, images are read under READ_MEDIA_IMAGES; older versions request
                // WRITE_EXTERNAL_STORAGE instead.
                if (Build.VERSION.SDK_INT >= 33) {
                    PermissionUtilsKt.requestPermissions(activity, new PermissionUtilsKt.StringGrantForwarder(onSuccess), new PermissionUtilsKt.GrantForwarder(onDenied), "android.permission.READ_MEDIA_IMAGES");
                    return;
                } else {
                    PermissionUtilsKt.requestPermissions(activity, new PermissionUtilsKt.StringGrantForwarder(onSuccess), new PermissionUtilsKt.GrantForwarder(onDenied), "android.permission.WRITE_EXTERNAL_STORAGE");
                    return;
                }
            default:
                BackgroundActivity backgroundActivity = (BackgroundActivity) activity;
                File file = (File) first;
                String fileName = (String) second;
                int defaultArg = BackgroundActivity.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(backgroundActivity, "this$0");
                Intrinsics.checkNotNullParameter(file, "$folder");
                Intrinsics.checkNotNullParameter(fileName, "$fileName");
                fb.a_2 cropJob = backgroundActivity.cropJob;
                // busy stays 1 only when a crop job exists and its check returns true; a click is
                // then refused with a short toast rather than starting a second crop.
                if (cropJob == null || !cropJob.e()) {
                    busy = 0;
                }
                if (busy != 0) {
                    Toast.makeText(backgroundActivity, "Previous crop is still in progress", 0).show();
                    return;
                }
                LifecycleCoroutineScopeImpl lifecycleScope = y5.a_2.o(backgroundActivity);
                lb.c_2 dispatcher = j0_2.a;
                // The new job is stored so the next click can see it, and it runs in the
                // activity's lifecycle scope.
                backgroundActivity.cropJob = j9.a_2.t(lifecycleScope, o_2.a, new BackgroundCropImageCoroutine(file, fileName, backgroundActivity, null), 2);
                return;
        }
    }
}
