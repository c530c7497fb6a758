package app.conversation.listeners;

import app.core.AppLogger;
import com.steelkiwi.cropiwa.CropIwaView;

/**
 * Crop error logger. (The datatransport, version-extractor and deferred roles that R8 merged into
 * this class are left out: nothing of the app calls them.)
 */
public final class MiscCropCallbacks implements CropIwaView.ErrorListener {
    public final int kind;

    public MiscCropCallbacks(int i) {
        this.kind = i;
    }

    @Override // CropIwaView.ErrorListener
    public final void onError(Throwable e) {
        // Crop errors are only logged; the user sees nothing.
        AppLogger.logger.logTagged("eroor", "Error cropping image  " + e.getMessage());
    }
}
