/*
 * Copies a history entry's two texts, combined with both language names by the fragment's
 * buildShareText, to the system clipboard when its view is clicked, and reports the outcome in a
 * toast. The texts are fixed when the listener is built, so each click copies those values.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast

class CopyTextListener(
    private val fragment: HistoryFragment,
    private val originalText: String?,
    private val translatedText: String?,
    private val sourceLanguageName: String,
    private val targetLanguageName: String
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Both texts must be non-null at click time; a null original or translation throws
        // NullPointerException here, before anything is copied.
        val original = originalText!!
        val translated = translatedText!!
        val defaultValue = HistoryFragment.defaultIndex
        // An empty combined text shows only a toast and leaves the clipboard unchanged; otherwise
        // the same text is built again below for the copy.
        if (fragment.buildShareText(
                original,
                translated,
                sourceLanguageName,
                targetLanguageName
            ).isEmpty()
        ) {
            Toast.makeText(fragment.requireActivity(), "No text Found", Toast.LENGTH_SHORT).show()
        } else {
            val txt = fragment.buildShareText(
                original,
                translated,
                sourceLanguageName,
                targetLanguageName
            )
            val clipboard = fragment.myActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
            val clip = ClipData.newPlainText("label", txt)
            // The new clip replaces whatever the clipboard held before.
            clipboard.setPrimaryClip(clip)
            Toast.makeText(fragment.requireActivity(), "Copy Tex", Toast.LENGTH_SHORT).show()
        }
    }
}
