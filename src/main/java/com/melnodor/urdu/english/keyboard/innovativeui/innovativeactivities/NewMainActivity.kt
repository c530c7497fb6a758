/*
 * Runs the app's home screen: a grid of tiles that each open another screen, a menu button for the
 * premium offer, and a back-press hook passed to the premium helper. onCreate binds the layout,
 * asks for the notification permission on Android 13 and later, and wires every tile. Four tiles
 * (theme, live theme, import image, settings) read settingViewModel.keyboardStatus and open the
 * enable-and-switch screen instead while that status is not ACTIVATED. refreshKeyboardState
 * recomputes that shared status on resume, on window focus and when the text field gains focus, so
 * a tile tap sees changes made in system settings.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import ui.viewmodel.SettingsViewModel

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.InputMethodManager

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope

import com.melnodor.urdu.english.keyboard.R
import com.zipoapps.premiumhelper.PremiumHelper

import common.KeyboardStatus
import common.setOnClickListener

import databinding.ActivityNewMainBinding
import app.listeners.hasAllPermissions
import app.listeners.isDefaultKeyboard
import app.listeners.isKeyboardEnabled

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

import timber.log.Timber

import org.koin.androidx.viewmodel.ext.android.viewModel

class NewMainActivity : AppCompatActivity() {

    /**
     * One array serves both the permission check and the launch request, so the two always ask
     * about the same permissions.
     */
    private val notificationPermissions = arrayOf<String>("android.permission.POST_NOTIFICATIONS")
    val settingViewModel by viewModel<SettingsViewModel>()

    /**
     * Inflated on first access, which is the setContentView call in onCreate, after the activity
     * has a layout inflater.
     */
    private val binding by lazy { ActivityNewMainBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        setContentView(binding.root)

        // This second call comes after the content is set and leaves the window fitting system
        // windows; the listener below returns the insets unchanged.
        WindowCompat.setDecorFitsSystemWindows(window, true)
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { _, insets ->
            insets
        }

        window.statusBarColor = ContextCompat.getColor(this, R.color.color_primary)
        window.navigationBarColor = ContextCompat.getColor(this, R.color.maininobackground)
        Timber.tag("main_screen_create").i("NewMainActivity on Create")
        // Creates the view model up front.
        settingViewModel
        // backPressedCallback is a property initializer, so it already exists here even though it
        // is declared after onCreate.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        binding.editTextView.onFocusChangeListener =
            OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    refreshKeyboardState()
                }

            }
        binding.imgMenu.setOnClickListener("menu") {
            PremiumHelper.getInstance().showPremiumOffering(this, "main_screen_toolbar")
        }

        // Called only once below, with a single purchase check; the menu shows only when that
        // check returns false.
        val collector = object : FlowCollector<Boolean> {
            override suspend fun emit(value: Boolean) {
                binding.imgMenu.visibility = if (!value) View.VISIBLE else View.GONE

            }
        }
        // The menu hides once the user holds a purchase.
        lifecycleScope.launch {
            collector.emit(PremiumHelper.getInstance().hasActivePurchase())
        }
        // Registered inside onCreate, before the activity starts, as the result API requires; the
        // empty callback means the user's answer is ignored.
        val notificationLauncher =
            registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { }
        // POST_NOTIFICATIONS is a runtime permission only from API 33, so older devices skip the
        // request.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!hasAllPermissions(this, *notificationPermissions)) {
                notificationLauncher.launch(notificationPermissions)
            }
        }


        binding.themeLayout.setOnClickListener("theme") {

            // Any status other than ACTIVATED, whether KEYBOARD_ENABLE or KEYBOARD_SWITCH, routes
            // to the enable-and-switch screen. The fromMain extra tells that screen which tile
            // sent the user: 1 theme, 2 live theme, 3 import image, 4 settings.
            val intent = if (settingViewModel.keyboardStatus != KeyboardStatus.ACTIVATED) {
                Intent(
                    this@NewMainActivity, InnovativeEnableAndSwitchKeyboardActivity::class.java
                ).apply {
                    putExtra("fromMain", 1)
                }
            } else {
                Intent(this@NewMainActivity, InnovativeThemesActivity::class.java)
            }

            startActivity(intent)

        }
        binding.liveThemeLayout.setOnClickListener("live") {
            Timber.tag("live_theme_btn_click")
                .i("liveThemeLayout Button clicked")


            val intent = if (settingViewModel.keyboardStatus != KeyboardStatus.ACTIVATED) {
                Intent(
                    this@NewMainActivity, InnovativeEnableAndSwitchKeyboardActivity::class.java
                ).apply {
                    putExtra("fromMain", 2)
                }
            } else {
                Intent(this@NewMainActivity, LiveThemeActivity::class.java)
            }

            startActivity(intent)

        }
        // Wallpapers open without checking the keyboard status, unlike the theme tiles.
        binding.wallpaperLayout.setOnClickListener("wallpaper") {
            this@NewMainActivity.startActivity(
                Intent(
                    this@NewMainActivity,
                    WallpapersActivity::class.java
                )
            )
        }

        binding.importImageLayout.setOnClickListener("import") {


            val intent = if (settingViewModel.keyboardStatus != KeyboardStatus.ACTIVATED) {
                Intent(
                    this@NewMainActivity, InnovativeEnableAndSwitchKeyboardActivity::class.java
                ).apply {
                    putExtra("fromMain", 3)
                }
            } else {
                Intent(this@NewMainActivity, BackgroundActivity::class.java)
            }

            startActivity(intent)

        }
        // Translation, history and favourites all open the same activity and differ only in the
        // selectedId extra: "tran", "his" or "fav".
        binding.translationLayout.setOnClickListener("translation") {
            val intent = Intent(
                this@NewMainActivity, InnovativeTranslationActivity::class.java
            )
            intent.putExtra("selectedId", "tran")
            startActivity(intent)
        }
        binding.historyLayout.setOnClickListener("history") {
            val intent = Intent(
                this@NewMainActivity, InnovativeTranslationActivity::class.java
            )
            intent.putExtra("selectedId", "his")
            startActivity(intent)
        }
        binding.favouriteLayout.setOnClickListener("favourite") {
            val intent = Intent(
                this@NewMainActivity, InnovativeTranslationActivity::class.java
            )
            intent.putExtra("selectedId", "fav")
            startActivity(intent)
        }
        binding.conversationLayout.setOnClickListener("conversation") {
            startActivity(
                Intent(
                    this@NewMainActivity, InnovativeConversationActivity::class.java
                )
            )
        }

        binding.speekByVoiceLayout.setOnClickListener("voice_speak") {
            startActivity(
                Intent(
                    this@NewMainActivity, InnovativeArabicByVoice::class.java
                )
            )
        }
        // Opens the system keyboard picker, where the user can choose another keyboard.
        binding.disableLayout.setOnClickListener("disable") {
            (getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager).showInputMethodPicker()
        }
        binding.dictionaryLayout.setOnClickListener("dictionary") {
            startActivity(
                Intent(
                    this@NewMainActivity, InnovativeDictionaryActivity::class.java
                )
            )
        }
        binding.settingLayout.setOnClickListener("setting") {

            val intent = if (settingViewModel.keyboardStatus != KeyboardStatus.ACTIVATED) {
                Intent(
                    this@NewMainActivity, InnovativeEnableAndSwitchKeyboardActivity::class.java
                ).apply {
                    putExtra("fromMain", 4)
                }
            } else {
                Intent(this@NewMainActivity, SettingActivity::class.java)
            }

            startActivity(intent)
        }

    }

    /**
     * Passing true makes the callback enabled from the start, so it handles the first back press.
     */
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val activity = this@NewMainActivity
            val ph = PremiumHelper.getInstance()

            // When this check returns false, nothing is passed on and the back press is swallowed.
            // The premium helper shows its rate dialog itself when it keeps the press.
            if (ph.onMainActivityBackPressed(activity)) {
                // Disables this callback before passing the back press on.
                // If the callback stayed enabled, the press dispatched below would land in this
                // same callback again.
                isEnabled = false
                // With this callback disabled, the dispatcher hands the press to the next enabled
                // callback, or to the activity's default back behaviour if there is none.
                activity.onBackPressedDispatcher.onBackPressed()
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }


    /**
     * Checks are ordered: a keyboard that is not enabled gets KEYBOARD_ENABLE even if it would
     * also fail the default check. For example, enabled but not default gives KEYBOARD_SWITCH, and
     * only enabled and default gives ACTIVATED.
     */
    fun refreshKeyboardState() {
        settingViewModel.keyboardStatus = when {
            !isKeyboardEnabled() -> {
                KeyboardStatus.KEYBOARD_ENABLE
            }
            !isDefaultKeyboard() -> {
                KeyboardStatus.KEYBOARD_SWITCH
            }
            else -> {
                KeyboardStatus.ACTIVATED
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on each return to the screen, such as after the user leaves system keyboard
        // settings, so the tile routing uses the current status.
        refreshKeyboardState()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Also runs when the window regains focus, such as after the keyboard picker closes; that
        // can happen without onResume, so this keeps the status current.
        if (hasFocus) refreshKeyboardState()
    }


}
