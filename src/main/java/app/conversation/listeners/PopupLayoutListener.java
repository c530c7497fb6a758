package app.conversation.listeners;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Rect;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;

/**
 * Resizes and shows the conversation popup above the soft keyboard whenever the window layout
 * changes.
 */
public final class PopupLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final ThemedKeyboardPopup popup;

    @Override
    public final void onGlobalLayout() {
        Rect rect = new Rect();
        ThemedKeyboardPopup conversationDialog = this.popup;
        conversationDialog.keyboardView.getWindowVisibleDisplayFrame(rect);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Context context = conversationDialog.context;
        ((WindowManager) context.getSystemService("window")).getDefaultDisplay().getMetrics(displayMetrics);
        // Height hidden below the visible frame, i.e. taken by the soft keyboard
        int height = displayMetrics.heightPixels - (rect.bottom - rect.top);
        Resources resources = context.getResources();
        View keyboardView = conversationDialog.keyboardView;
        int identifier = resources.getIdentifier("status_bar_height", "dimen", keyboardView.getContext().getPackageName());
        // Example: heightPixels 2400, a visible frame 1500 tall and a 90 px status bar give 2400 -
        // 1500 - 90 = 810. getIdentifier returns 0 when the dimension is absent, so then nothing
        // is subtracted.
        if (identifier > 0) {
            height -= context.getResources().getDimensionPixelSize(identifier);
        }
        // Anything over 100 px counts as the keyboard being open. 100 or less runs the closed
        // branch below.
        if (height > 100) {
            conversationDialog.setWidth(-1);
            conversationDialog.setHeight(height);
            // onPrimaryAction fires only on the change from closed to open, not on every layout
            // pass. onSecondaryAction below likewise fires only on the change from open to closed.
            if (!conversationDialog.isSpeaking) {
                ThemedKeyboardPopup.KeyboardActionListener listener = conversationDialog.keyboardActionListener;
                if (listener != null) {
                    listener.onPrimaryAction();
                }
            }
            conversationDialog.isSpeaking = Boolean.TRUE;
            if (conversationDialog.isSuggestionShown) {
                // 80 is Gravity.BOTTOM. isSuggestionShown is cleared right after, so later passes only
                // resize the popup.
                conversationDialog.showAtLocation(keyboardView, 80, 0, 0);
                conversationDialog.isSuggestionShown = Boolean.FALSE;
            }
            return;
        }
        boolean wasOpen = conversationDialog.isSpeaking;
        conversationDialog.isSpeaking = Boolean.FALSE;
        ThemedKeyboardPopup.KeyboardActionListener listener = conversationDialog.keyboardActionListener;
        if (listener != null && wasOpen) {
            listener.onSecondaryAction();
        }
    }

    public PopupLayoutListener(ThemedKeyboardPopup conversationDialog) {
        this.popup = conversationDialog;
    }
}
