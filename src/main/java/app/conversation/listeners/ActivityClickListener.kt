/*
 * Handles clicks for two buttons of the voice input screen, chosen by the flag given at
 * construction: the send flag shares the input text as plain text to one fixed app package, and
 * any other flag hides the keyboard, copies the text to the clipboard and shows a toast with the
 * outcome. Both paths end by letting the activity refresh its buttons.
 */
package app.conversation.listeners

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.Toast
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeArabicByVoice
import app.listeners.hideKeyboard
import app.core.AppLogger
import android.content.Intent

class ActivityClickListener(val activity: InnovativeArabicByVoice, val flag: Int) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        activity.let { binding ->
            when {
                flag != SEND_BUTTON -> {
                    view?.hideKeyboard()

                    // Empty input skips the clipboard and shows no_text_found; otherwise the run
                    // block copies the text and yields copy_text as the toast message, so the
                    // clipboard write happens while the message is being chosen.
                    val message = if (binding.binding.etInputText.text.toString().isEmpty())
                        activity.getString(R.string.no_text_found) else
                        binding.binding.etInputText.text.toString().run {
                            val clipboard =
                                activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip: ClipData = ClipData.newPlainText("label", this)
                            clipboard.setPrimaryClip(clip)

                            activity.getString(R.string.copy_text)
                        }

                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()

                    activity.updateButtons()
                }
                else -> {

                    AppLogger.firebaseEventLog("send_btn_voc_act")
                    AppLogger.writeLogMessage("WriteSindhiByVoice Activity user Click Send Button")

                    // isNullOrEmpty also covers a null Editable, so an empty field only shows a
                    // toast and never starts an activity.
                    if (binding.binding.etInputText.text.isNullOrEmpty()) {
                        Toast.makeText(activity, "No text is found to share.", Toast.LENGTH_SHORT).show()
                    } else {
                        val textShare = binding.binding.etInputText.text.toString()
                        // setPackage sends the intent to that one package instead of offering a
                        // chooser.
                        activity.startActivity(Intent(Intent.ACTION_SEND).setType("text/plain").setPackage("com.whatsapp").putExtra(Intent.EXTRA_TEXT, textShare))
                    }

                    activity.updateButtons()
                }
            }
        }
    }

    companion object {
        // flag value of the send button; every other value copies the text
        const val SEND_BUTTON = 0
    }

}
