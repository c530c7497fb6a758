/*
 * Shows the keyboard's settings screen: five checkboxes mirror stored boolean preferences for
 * vibrate, key preview, prediction, sound and autocompletion, and other rows open the input method
 * picker, feedback email, store page, share sheet, more-apps link and privacy policy. onCreateView
 * binds the layout, and onViewCreated registers this fragment as click and checked-change listener
 * before loading stored values into the checkboxes. Tapping a row usually just flips its checkbox,
 * so saving through the shared SettingsViewModel happens in onCheckedChanged. That method also
 * keeps autocompletion from staying on while prediction is off.
 */
package app.ui

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.CompoundButton
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeAppConstantsKt
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity
import app.adapters.FragmentHomeSettingBinding
import app.listeners.sendFeedbackEmail
import app.utils.IntentLauncher
import app.core.AppLogger
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.viewmodel.SettingsViewModel

class HomeSettingFragment : Fragment(), View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    /**
     * Assigned in onAttach, so it is usable from then on, including in click handlers that show
     * toasts or launch intents.
     */
    private lateinit var myActivity: InnovativeMainActivity

    // Shared with the host activity
    private val viewModel: SettingsViewModel by sharedViewModel()

    /**
     * Holds a value only from onCreateView until onDestroyView; every binding!! outside that
     * window throws.
     */
    private var binding: FragmentHomeSettingBinding? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is hosted by any other activity.
        myActivity = context as InnovativeMainActivity
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val fview = inflater.inflate(R.layout.fragment_home_setting, container, false)
        binding = FragmentHomeSettingBinding.bind(fview)
        return binding!!.root
    }

    override fun onClick(v: View) {
        when (v.id) {
            // The row only toggles the checkbox; the checked-change listener then saves
            // prefKeyPreview.
            R.id.keyPreviewLayout -> {
                viewModel.saveBoolean(InnovativeAppConstantsKt.getIS_USER_CHANGE_SETTING(), true)
                binding!!.keyPreviewCheckbox.isChecked = !binding!!.keyPreviewCheckbox.isChecked
                AppLogger.logEvent("ky_prv_btn_sting_frgmt")
                AppLogger.log("keyPreviewLayout clicked")
            }
            // Unlike key preview and prediction, neither this row nor the vibrate branch of
            // onCheckedChanged sets the user-changed-setting flag.
            R.id.vibrateLayout -> {
                AppLogger.logEvent("vbrt_btn_sting_frgmt")
                AppLogger.log("vibrateLayout clicked")
                binding!!.vibrateCheckbox.isChecked = !binding!!.vibrateCheckbox.isChecked
            }
            R.id.predictionLayout -> {
                viewModel.saveBoolean(InnovativeAppConstantsKt.getIS_USER_CHANGE_SETTING(), true)
                // Both branches toggle prediction the same way and differ only in logging. If
                // autocompletion is checked, onCheckedChanged also unchecks it.
                if (!binding!!.autocompletionCheckbox.isChecked) {
                    binding!!.predictionCheckbox.isChecked = !binding!!.predictionCheckbox.isChecked
                } else {
                    AppLogger.logEvent("predt_btn_sting_frgmt")
                    AppLogger.log("predictionLayout clicked")
                    binding!!.predictionCheckbox.isChecked = !binding!!.predictionCheckbox.isChecked
                }
            }
            // Autocompletion can be toggled only while prediction is checked; otherwise a toast is
            // shown and nothing is saved.
            R.id.autocompletionLayout -> if (binding!!.predictionCheckbox.isChecked) {
                AppLogger.logEvent("ato_cmplt_btn_sting_frgmt")
                AppLogger.log("autocompletionLayout clicked")
                binding!!.autocompletionCheckbox.isChecked = !binding!!.autocompletionCheckbox.isChecked
            } else {
                AppLogger.logEvent("ato_cmplt_nor_predic_btn_sting_frgmt")
                AppLogger.log("autocompletionLayout clicked but predictionCheckbox is not checked")
                Toast.makeText(myActivity, R.string.autocompletioninoerror, Toast.LENGTH_SHORT).show()
            }
            R.id.soundLayout -> {
                AppLogger.logEvent("sound_btn_sting_frgmt")
                AppLogger.log("soundLayout clicked")
                binding!!.soundCheckbox.isChecked = !binding!!.soundCheckbox.isChecked
            }
            R.id.diableLayout -> {
                AppLogger.logEvent("disable_btn_sting_frgmt")
                AppLogger.log("diableLayout clicked")
                // Opens the system dialog where the user picks the active keyboard.
                val imeManager = requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imeManager.showInputMethodPicker()
            }
            R.id.feedbackLayout -> {
                AppLogger.logEvent("fdback_btn_sting_frgmt")
                AppLogger.log("feedbackLayout clicked")
                sendFeedbackEmail(myActivity)
            }
            R.id.rateUsLayouts -> {
                AppLogger.logEvent("rate_btn_sting_frgmt")
                AppLogger.log("rateUsLayouts clicked")
                // The market: scheme targets the store app; if openUrl throws, the same listing is
                // opened by its web address instead.
                try {
                    IntentLauncher.openUrl(myActivity, "market://details?id=" + myActivity.packageName)
                } catch (e: Exception) {
                    // Fall back to the web store page when the market link fails
                    IntentLauncher.openUrl(myActivity, "https://play.google.com/store/apps/details?id=" + myActivity.packageName)
                }
            }
            R.id.shareLayout -> {
                AppLogger.logEvent("share_btn_sting_frgmt")
                AppLogger.log("shareLayout clicked")
                try {
                    // The web store link for this package is shared as plain text; a thrown
                    // exception is only logged.
                    IntentLauncher.shareText(myActivity, "https://play.google.com/store/apps/details?id=" + myActivity.packageName, "")
                } catch (e: Exception) {
                    Log.d("logs__", "onCreate: ${e.message}")
                }
            }
            R.id.moreAppsLayout -> {
                AppLogger.logEvent("mr_aps_btn_sting_frgmt")
                AppLogger.log("moreAppsLayout clicked")
                try {
                    IntentLauncher.openUrl(myActivity, InnovativeAppConstantsKt.getACCOUNT_NAME())
                } catch (e: Exception) {
                    Log.d("logs__", "onCreate: ${e.message}")
                }
            }
            R.id.privacyPolicyLayout -> {
                AppLogger.logEvent("privacy_btn_sting_frgmt")
                AppLogger.log("privacyPolicyLayout clicked")
                try {
                    IntentLauncher.openUrl(myActivity,  InnovativeAppConstantsKt.getPRIVACY_POLICY_LINK())
                } catch (e: Exception) {
                    Log.d("logs__", "onCreate: ${e.message}")
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding!!.keyPreviewLayout.setOnClickListener(this)
        binding!!.vibrateLayout.setOnClickListener(this)
        binding!!.predictionLayout.setOnClickListener(this)
        binding!!.soundLayout.setOnClickListener(this)
        binding!!.autocompletionLayout.setOnClickListener(this)
        binding!!.diableLayout.setOnClickListener(this)
        binding!!.shareLayout.setOnClickListener(this)
        binding!!.rateUsLayouts.setOnClickListener(this)
        binding!!.moreAppsLayout.setOnClickListener(this)
        binding!!.feedbackLayout.setOnClickListener(this)
        binding!!.privacyPolicyLayout.setOnClickListener(this)
        binding!!.keyPreviewCheckbox.setOnCheckedChangeListener(this)
        binding!!.vibrateCheckbox.setOnCheckedChangeListener(this)
        binding!!.predictionCheckbox.setOnCheckedChangeListener(this)
        binding!!.soundCheckbox.setOnCheckedChangeListener(this)
        binding!!.autocompletionCheckbox.setOnCheckedChangeListener(this)
        // Listeners are already attached here, so each loaded value that differs from the
        // checkbox's initial layout state triggers onCheckedChanged and is saved back.
        val vibrate = viewModel.repository.getBooleanFromTinyDB("prefVibrate")
        binding!!.vibrateCheckbox.isChecked = vibrate
        val keyPreview = viewModel.repository.getBooleanFromTinyDB("prefKeyPreview")
        binding!!.keyPreviewCheckbox.isChecked = keyPreview
        val prediction = viewModel.repository.getBooleanFromTinyDB("prefPrediction")
        binding!!.predictionCheckbox.isChecked = prediction
        val sound = viewModel.repository.getBooleanFromTinyDB("prefSound")
        binding!!.soundCheckbox.isChecked = sound
        // Prediction is loaded first. If prefPrediction is false but prefAutoComplate is true,
        // onCheckedChanged forces autocompletion back off and shows the prediction toast.
        val autoComplete = viewModel.repository.getBooleanFromTinyDB("prefAutoComplate")
        binding!!.autocompletionCheckbox.isChecked = autoComplete
        AppLogger.logEvent("sting_creat_frgmt")
        AppLogger.log("HomeSettingFragment created")
    }

    /**
     * Runs for user taps and for programmatic isChecked changes that alter the state, including
     * those made in onClick and onViewCreated.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        when (buttonView.id) {
            R.id.keyPreviewCheckbox -> {
                viewModel.saveBoolean(InnovativeAppConstantsKt.getIS_USER_CHANGE_SETTING(), true)
                viewModel.saveBoolean("prefKeyPreview", isChecked)
            }
            R.id.vibrateCheckbox -> viewModel.saveBoolean("prefVibrate", isChecked)
            R.id.predictionCheckbox -> {
                viewModel.saveBoolean(InnovativeAppConstantsKt.getIS_USER_CHANGE_SETTING(), true)
                if (binding!!.autocompletionCheckbox.isChecked) {
                    viewModel.saveBoolean("prefPrediction", isChecked)
                    binding!!.autocompletionCheckbox.isChecked = false
                    viewModel.saveBoolean("prefAutoComplate", false)
                } else {
                    viewModel.saveBoolean("prefPrediction", isChecked)
                }
            }
            R.id.soundCheckbox -> viewModel.saveBoolean("prefSound", isChecked)
            // Autocompletion can only be enabled while prediction is on
            R.id.autocompletionCheckbox -> if (!binding!!.predictionCheckbox.isChecked) {
                binding!!.autocompletionCheckbox.isChecked = false
                if (isChecked) Toast.makeText(myActivity, R.string.predictioninoerror, Toast.LENGTH_SHORT).show()
            } else {
                viewModel.saveBoolean("prefAutoComplate", isChecked)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references once the view is destroyed, because the fragment can outlive
        // its view.
        binding = null
    }
}
