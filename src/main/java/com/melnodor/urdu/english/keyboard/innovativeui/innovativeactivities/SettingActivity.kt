/*
 * Shows the keyboard's settings screen: five checkboxes mirror stored boolean preferences, and the
 * other rows are wired to their own listeners through LayoutHelper. onCreate reads each stored
 * value through viewModel.repository into its checkbox, and only then registers the activity as
 * the change listener. Later, every toggle goes through onCheckedChanged to viewModel.saveBoolean
 * under the same key. Prediction and auto-completion are coupled, so changing one can uncheck the
 * other. Back navigation depends on the fromKeyboard extra read at creation.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import android.content.Intent
import android.os.Bundle
import android.widget.CompoundButton
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeAppConstantsKt
import databinding.ActivitySettingBinding
import timber.log.Timber
import listeners.AutoCompleteListener
import listeners.DisableListener
import listeners.FeedbackListener
import listeners.KeyPreviewListener
import listeners.NavigationClickListener
import listeners.PredictionListener
import listeners.PrivacyPolicyListener
import listeners.RateUsListener
import listeners.ShareListener
import listeners.SoundListener
import listeners.TermsListener
import listeners.VibrationListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.viewmodel.SettingsViewModel
import utils.LayoutHelper

class SettingActivity : AppCompatActivity(), CompoundButton.OnCheckedChangeListener {
    var fromKeyboard: Boolean = false
    /**
     * Inflated lazily on first access (the toolbar line in onCreate), so setContentView and every
     * later lookup use this same instance.
     */
    val binding by lazy {
        ActivitySettingBinding.inflate(layoutInflater)
    }
    /**
     * Obtained through Koin's viewModel delegate, so it is resolved lazily and held in the
     * activity's ViewModel store.
     */
    private val viewModel: SettingsViewModel by viewModel()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)

        Timber.tag("setting_create").i("WallpaperView Activity created")

        // Defaults to false when the launching intent carries no such extra, which makes back
        // simply finish.
        fromKeyboard = intent.getBooleanExtra("fromKeyboard", false)

        binding.toolbar.setNavigationOnClickListener(NavigationClickListener(this, 1))
        // Tied to this activity's lifecycle, so the callback only intercepts back presses while
        // the activity is started and is dropped once it is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)

        setContentView(binding.root)

        // This runs after the edge-to-edge setting above, so this later one is in effect.
        WindowCompat.setDecorFitsSystemWindows(window, true)

        ViewCompat.setOnApplyWindowInsetsListener(binding.main) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads the root by the system bar sizes, e.g. a 24 px status bar and a 48 px bottom
            // navigation bar give top 24, bottom 48 and sides 0. Returning the insets unconsumed
            // lets child views still receive them.
            view.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom)
            insets
        }

        // These are set after the window setup so they are the bar colors in effect.
        window.statusBarColor = ContextCompat.getColor(this, R.color.color_primary)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.maininobackground)


        // Setup each item

        LayoutHelper.setup(binding.keyPreviewLayout, "key_preview", KeyPreviewListener(this))
        LayoutHelper.setup(binding.vibrateLayout, "vibration", VibrationListener(this))
        LayoutHelper.setup(binding.predictionLayout, "prediction", PredictionListener(this))
        LayoutHelper.setup(binding.soundLayout, "sound", SoundListener(this))
        LayoutHelper.setup(binding.autocompletionLayout, "auto_complete", AutoCompleteListener(this))
        LayoutHelper.setup(binding.diableLayout, "disable", DisableListener(this))
        LayoutHelper.setup(binding.shareLayout, "share", ShareListener(this))
        LayoutHelper.setup(binding.rateUsLayouts, "rate_us", RateUsListener(this))
        LayoutHelper.setup(binding.feedbackLayout, "feedback", FeedbackListener(this))
        LayoutHelper.setup(binding.privacyPolicyLayout, "privacy_policy", PrivacyPolicyListener(this))
        LayoutHelper.setup(binding.termsLayout, "terms", TermsListener(this))

        // The stored values are shown before the checkbox listeners are attached, so loading them
        // writes nothing back.
        binding.vibrateCheckbox.isChecked = viewModel.repository.getBooleanFromTinyDB("prefVibrate")
        // These keys must match the ones written in onCheckedChanged exactly, or a toggle would be
        // saved under one key and read back from another.
        binding.keyPreviewCheckbox.isChecked = viewModel.repository.getBooleanFromTinyDB("prefKeyPreview")
        binding.predictionCheckbox.isChecked = viewModel.repository.getBooleanFromTinyDB("prefPrediction")
        binding.soundCheckbox.isChecked = viewModel.repository.getBooleanFromTinyDB("prefSound")
        binding.autocompletionCheckbox.isChecked = viewModel.repository.getBooleanFromTinyDB("prefAutoComplate")

        binding.keyPreviewCheckbox.setOnCheckedChangeListener(this)
        binding.vibrateCheckbox.setOnCheckedChangeListener(this)
        binding.predictionCheckbox.setOnCheckedChangeListener(this)
        binding.soundCheckbox.setOnCheckedChangeListener(this)
        binding.autocompletionCheckbox.setOnCheckedChangeListener(this)

    }
        /**
         * As a property initializer, this runs when the activity is constructed, so it already
         * exists when onCreate registers it even though it is declared below. It is enabled from
         * the start.
         */
        private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if (fromKeyboard) {
                // NEW_TASK together with CLEAR_TASK clears the current task before NewMainActivity
                // starts, so this screen is removed without calling finish.
                Intent(this@SettingActivity, NewMainActivity::class.java).let {
                    it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

                    startActivity(it)
                }
            } else {
                finish()
            }
        }
    }

    override fun onCheckedChanged(compoundButton: CompoundButton, isChecked: Boolean) {
        // Only the five checkboxes registered in onCreate reach here; any other id matches no
        // branch and nothing is saved.
        when (compoundButton.id) {
            R.id.keyPreviewCheckbox -> {
                // Marks that the user chose these settings, so the defaults are not applied again.
                // The prediction box does the same.
                viewModel.saveBoolean(InnovativeAppConstantsKt.getIS_USER_CHANGE_SETTING(), true)
                viewModel.saveBoolean("prefKeyPreview", isChecked)
            }

            R.id.vibrateCheckbox -> {
                viewModel.saveBoolean("prefVibrate", isChecked)
            }

            R.id.soundCheckbox -> {
                viewModel.saveBoolean("prefSound", isChecked)
            }

            R.id.predictionCheckbox -> {
                viewModel.saveBoolean(InnovativeAppConstantsKt.getIS_USER_CHANGE_SETTING(), true)
                // Any prediction change, on or off, while auto-completion is checked also unchecks
                // auto-completion. For example, if the user unchecks prediction with
                // auto-completion on, prediction is stored as false. Then the setter below
                // re-enters onCheckedChanged for auto-completion, which stores false, and the next
                // line stores false again.
                if (binding.autocompletionCheckbox.isChecked) {
                    viewModel.saveBoolean("prefPrediction", isChecked)
                    binding.autocompletionCheckbox.isChecked = false
                    viewModel.saveBoolean("prefAutoComplate", false)
                } else {
                    viewModel.saveBoolean("prefPrediction", isChecked)
                }
            }

            R.id.autocompletionCheckbox -> {
                // Auto-completion can only be turned on while prediction is enabled. Turning it off,
                // including when a prediction change clears it, is stored without a message.
                if (isChecked && !binding.predictionCheckbox.isChecked) {
                    // Unchecking calls onCheckedChanged again with isChecked false, which stores
                    // false through the branch below.
                    binding.autocompletionCheckbox.isChecked = false
                    // The string resource is shown briefly; the stored auto-completion value ends
                    // up false through the re-entrant call above.
                    Toast.makeText(this, R.string.prediction_error, Toast.LENGTH_SHORT).show()
                } else viewModel.saveBoolean("prefAutoComplate", isChecked)
            }

        }
    }
}
