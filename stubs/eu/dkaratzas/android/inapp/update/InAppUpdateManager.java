// Stand-in for the in-app update helper (the helper and Play's update service are not served): an
// update check always finds no update and tells the handler so on the main looper.
package eu.dkaratzas.android.inapp.update;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public final class InAppUpdateManager {
    private InAppUpdateHandler handler;

    private InAppUpdateManager() {
    }

    public static InAppUpdateManager Builder(Activity activity, int requestCode) {
        return new InAppUpdateManager();
    }

    public InAppUpdateManager resumeUpdates(boolean resumeUpdates) {
        return this;
    }

    public InAppUpdateManager mode(Constants.UpdateMode mode) {
        return this;
    }

    public InAppUpdateManager snackBarMessage(String message) {
        return this;
    }

    public InAppUpdateManager snackBarAction(String action) {
        return this;
    }

    public InAppUpdateManager snackBarActionColor(int color) {
        return this;
    }

    public InAppUpdateManager handler(InAppUpdateHandler handler) {
        this.handler = handler;
        return this;
    }

    public void checkForAppUpdate() {
        if (handler != null) {
            new Handler(Looper.getMainLooper()).post(() -> handler.onInAppUpdateStatus(new InAppUpdateStatus()));
        }
    }

    public void completeUpdate() {
        Log.i("InAppUpdateManager", "no downloaded update to install");
    }

    public interface InAppUpdateHandler {
        void onInAppUpdateError(int code, Throwable error);

        void onInAppUpdateStatus(InAppUpdateStatus status);
    }
}
