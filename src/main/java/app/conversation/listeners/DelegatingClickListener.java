/*
 * Forwards each click to the popup's itemClickListener, read at click time, so a listener assigned
 * later still receives clicks; while it is null, clicks do nothing.
 */
package app.conversation.listeners;

import android.view.View;

public final class DelegatingClickListener implements View.OnClickListener {
    public final ThemedKeyboardPopup popup;

    public DelegatingClickListener(ThemedKeyboardPopup conversationDialog) {
        this.popup = conversationDialog;
    }

    @Override
    public final void onClick(View view) {
        ThemedKeyboardPopup.ItemClickListener itemClickListener = this.popup.itemClickListener;
        if (itemClickListener != null) {
            itemClickListener.onItemClick(view);
        }
    }
}
