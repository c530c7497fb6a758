/*
 * Click handlers for the settings screen and its toolbar, each holding the activity it acts on.
 * The row handlers flip a checkbox in the activity's binding. The others turn a click into a
 * system action: going back, the input method chooser, a share sheet, the store page, a feedback
 * email or the policy page. None of them keeps state between clicks.
 */
package listeners

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import app.listeners.sendFeedbackEmail
import app.utils.IntentLauncher
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeAppConstantsKt
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.SettingActivity

/** Toolbar back arrow (kind 1): the same as the back key. */
class NavigationClickListener(private val activity: AppCompatActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        // The dispatcher first runs any back callback the activity has registered and finishes the
        // activity only when none is enabled, so this click and the back key behave the same.
        activity.onBackPressedDispatcher.onBackPressed()
    }
}

/** Each setting row toggles its checkbox; the checkbox listener stores the value. */
class KeyPreviewListener(private val activity: SettingActivity) : View.OnClickListener {
    /**
     * toggle() flips the checked state and fires the checkbox's change listener, which saves the
     * value, just as a tap on the box itself would.
     */
    override fun onClick(v: View) = activity.binding.keyPreviewCheckbox.toggle()
}

class VibrationListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.binding.vibrateCheckbox.toggle()
}

class PredictionListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.binding.predictionCheckbox.toggle()
}

class SoundListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.binding.soundCheckbox.toggle()
}

class AutoCompleteListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View) = activity.binding.autocompletionCheckbox.toggle()
}

class DisableListener(private val activity: SettingActivity) : View.OnClickListener {
    /**
     * Opens the system chooser of input methods; the app changes no setting itself, and the user
     * leaves this keyboard by picking another one there.
     */
    override fun onClick(v: View) {
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
    }
}

class ShareListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        // The shared link is the web store address for this package, so any device can open it.
        IntentLauncher.shareText(activity, "https://play.google.com/store/apps/details?id=" + activity.packageName, "")
    }
}

/** The store page of this app: the market link, or the web page when no store app takes it. */
class RateUsListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View) {
        try {
            // The web address below is used only if this call lets an exception out.
            IntentLauncher.openUrl(activity, "market://details?id=" + activity.packageName)
        } catch (e: Exception) {
            IntentLauncher.openUrl(activity, "https://play.google.com/store/apps/details?id=" + activity.packageName)
        }
    }
}

class FeedbackListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View) = sendFeedbackEmail(activity)
}

class PrivacyPolicyListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View) = IntentLauncher.openUrl(activity, InnovativeAppConstantsKt.getPRIVACY_POLICY_LINK())
}

/** The app's terms stand on its policy page, the one legal page it links to. */
class TermsListener(private val activity: SettingActivity) : View.OnClickListener {
    override fun onClick(v: View) = IntentLauncher.openUrl(activity, InnovativeAppConstantsKt.getPRIVACY_POLICY_LINK())
}
