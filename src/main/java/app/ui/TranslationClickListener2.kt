/*
 * Handles clicks for two controls of TranslationFragment, chosen by the mode passed in. Mode 0
 * opens source-language selection, and any other value copies the translated output to the
 * clipboard. Both paths hide the soft keyboard through the fragment's activity and log the click.
 * The copy path always ends with a toast.
 */
package app.ui

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import app.listeners.hideKeyboard
import app.core.AppLogger

class TranslationClickListener2(
        private val fragment: TranslationFragment,
        private val mode: Int
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        val lastTranslation = TranslationFragment.lastTranslation
        when (mode) {
            0->{
                fragment.myActivity.hideKeyboard()
                AppLogger.logEvent("input_tv_clk_trns_frgmt")
                AppLogger.logDebug("TranslationFragmentInnovative User Click to change Input language from ${fragment.binding.etInputText.text}")
                // Selection starts from the fragment's current source language code, passed with
                // its source request code.
                fragment.launchLanguageSelection(fragment.sourceRequestCode, fragment.sourceLanguageCode)
            }
            else->{
                AppLogger.logEvent("cpy_btn_clk_trns_frgmt")
                AppLogger.logDebug("TranslationFragmentInnovative User Click Copy button")
                fragment.myActivity.hideKeyboard()
                val toastMessage: String
                // An empty output shows the "No text Found" toast and leaves the clipboard
                // unchanged.
                if (fragment.binding.tvOutputText.text.toString().isEmpty()) {
                    toastMessage = "No text Found"
                } else {
                    val mylist = fragment.binding.tvOutputText.text.toString()
                    val clipboard = fragment.myActivity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The text is stored as plain text under the label "label" and replaces
                    // whatever the primary clip held.
                    val clip = ClipData.newPlainText("label", mylist)
                    clipboard.setPrimaryClip(clip)
                    toastMessage = "Copy Tex"
                }
                Toast.makeText(fragment.requireActivity(), toastMessage, Toast.LENGTH_SHORT).show()
            }
        }
    }

}
