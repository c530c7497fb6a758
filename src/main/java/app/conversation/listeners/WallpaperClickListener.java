/*
 * Handles two kinds of click on the wallpaper screen, chosen by the action code fixed at
 * construction. Code 0 goes back through the activity's back dispatcher. Any other code saves the
 * wallpaper, first asking for storage permission below API level 30 when it is missing, and then
 * dismisses the shared bottom sheet.
 */
package app.conversation.listeners;

import android.os.Build;
import android.util.Log;
import android.view.View;

import timber.log.Timber;

import app.listeners.PermissionUtilsKt;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.WallpaperView;
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.BottomSheetHolder;

public final class WallpaperClickListener implements View.OnClickListener {

    /**
     * 0 means back; every other value means save.
     */
    public final int action;

    public final WallpaperView wallpaperView;

    public WallpaperClickListener(WallpaperView wallpaperView, int action) {

        this.action = action;
        this.wallpaperView = wallpaperView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (action) {
            case 0: {
                wallpaperView.getOnBackPressedDispatcher().onBackPressed();
                return;
            }
            default:
                try {
                    // From API level 30 up, the permission check is skipped and saving runs at
                    // once. Below it, without permission, the dialog is shown with the activity's
                    // granted and denied callbacks instead of saving here.
                    if (Build.VERSION.SDK_INT < 30 && !PermissionUtilsKt.hasStoragePermission(wallpaperView)) {
                        PermissionUtilsKt
                                .showStoragePermissionDialog(this.wallpaperView, wallpaperView.grantedCallback, wallpaperView.deniedCallback);
                        Log.d("Check_Meeeeeeeeeee____", "onCreate: permission= false}");
                    } else {
                        Log.d("Check_Meeeeeeeeeee____", "onCreate: permission= true}");
                      wallpaperView.saveWallpaper();
                    }

                    // The bottom sheet is dismissed after either branch, whether the permission
                    // dialog opened or saving ran. The instance is created on demand because
                    // dismissDialog works through the shared static holder.
                    if (BottomSheetHolder.instance == null) {
                        BottomSheetHolder.instance = new BottomSheetHolder();
                    }
                    BottomSheetHolder.dismissDialog();

                } catch (Exception e) {
                    // Any exception is reported through three calls on Timber, and the bottom
                    // sheet is still dismissed.
                    String message = e.getMessage();
                    Timber.Forest eventLogger = Timber.Forest;
                    eventLogger.d("onResourceReady: " + message);
                    eventLogger.tag("savd_wallper_except");
                    eventLogger.e("User on_wallpaper_clicked " + "Exception " + message);
                    if (BottomSheetHolder.instance == null) {
                        BottomSheetHolder.instance = new BottomSheetHolder();
                    }
                    BottomSheetHolder.dismissDialog();
                }

                break;

        }
    }
}
