/*
 * Emoji panel listener whose show and hide callbacks do nothing, for callers that require one.
 */
package com.melnodor.urdu.english.keyboard.innovativeKeyboardService

import app.emojipanel.EmojiPopupWindow

class NoOpEmojiPanelListener : EmojiPopupWindow.EmojiPanelListener {
    override fun onShow() {
        // do nothing
    }

    override fun onHide() {
        // do nothing
    }
}
