/*
 * Copies a favorite entry's two texts, joined with both language names by the fragment's
 * buildTranslationText, to the system clipboard on click, after first hiding the soft keyboard. A
 * toast reports either the copy or that the combined text was empty.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.listeners.hideKeyboard

class CopyTranslationListener(
    private val fragment: FavoriteFragment,
    private val originalText: String?,
    private val translatedText: String?,
    private val sourceLanguageName: String,
    private val targetLanguageName: String,
) : View.OnClickListener {

    override fun onClick(view: View) {
        // The keyboard is hidden first, so it closes even when there is nothing to copy.
        fragment.requireActivity().hideKeyboard()
        // A null text throws here; after these asserts Kotlin smart-casts both private fields to
        // String, so the second build below needs no asserts.
        if (fragment.buildTranslationText(
                originalText!!,
                translatedText!!,
                sourceLanguageName,
                targetLanguageName
            )
                .isEmpty()
        ) {
            // An empty combined text leaves the clipboard untouched.
            Toast.makeText(fragment.requireActivity(), "No text Found", Toast.LENGTH_SHORT).show()
        } else {
            val txt: String = fragment.buildTranslationText(
                originalText,
                translatedText,
                sourceLanguageName,
                targetLanguageName
            )
            val clipboard = fragment.requireActivity().getSystemService(Context.CLIPBOARD_SERVICE)
                    as ClipboardManager
            val clip = ClipData.newPlainText("label", txt)
            // The new clip replaces whatever the clipboard held before.
            clipboard.setPrimaryClip(clip)
            Toast.makeText(fragment.requireActivity(), "Copy Tex", Toast.LENGTH_SHORT).show()
        }
    }
}
