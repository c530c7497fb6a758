package app.emojipanel;

import android.content.Context;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

/**
 * The emoji panel's counterpart of PopupLayoutListener: on each layout of the keyboard view it
 * sizes the panel to the height the soft keyboard takes and tells panelListener when that
 * keyboard opens (isRecentLoaded true) or closes. A show that waits for the keyboard (isCached)
 * happens on opening.
 */
public final class EmojiPanelLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    public final EmojiPopupWindow popup;

    public EmojiPanelLayoutListener(EmojiPopupWindow popup) {
        this.popup = popup;
    }

    @Override
    public void onGlobalLayout() {
        Rect rect = new Rect();
        popup.keyboardView.getWindowVisibleDisplayFrame(rect);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Context context = popup.context;
        ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay().getMetrics(displayMetrics);
        int height = displayMetrics.heightPixels - (rect.bottom - rect.top);
        int identifier = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (identifier > 0) {
            height -= context.getResources().getDimensionPixelSize(identifier);
        }
        if (height > 100) {
            popup.setWidth(-1);
            popup.setHeight(height);
            if (!popup.isRecentLoaded && popup.panelListener != null) {
                popup.panelListener.onShow();
            }
            popup.isRecentLoaded = true;
            if (popup.isCached) {
                popup.showAtLocation(popup.keyboardView, Gravity.BOTTOM, 0, 0);
                popup.isCached = false;
            }
            return;
        }
        if (popup.isRecentLoaded && popup.panelListener != null) {
            popup.panelListener.onHide();
        }
        popup.isRecentLoaded = false;
    }
}
