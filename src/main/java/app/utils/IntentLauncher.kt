package app.utils

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * Intent helpers of the home and translation screens.
 */
object IntentLauncher {

    /**
     * Opens the URL in a matching app. ActivityNotFoundException reaches the caller, which may try
     * another URL (market:// first, then the web store page).
     */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
    }

    /**
     * Shares plain text through the system chooser.
     */
    @JvmStatic
    fun shareText(context: Context, text: String, subject: String) {
        val intent = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            putExtra(Intent.EXTRA_SUBJECT, subject)
            putExtra(Intent.EXTRA_TEXT, text)
        }
        context.startActivity(Intent.createChooser(intent, null))
    }
}
