package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import viewmodel.SettingViewModel

import Q.U_2
import Q.j0_2

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.View.OnFocusChangeListener
import android.view.inputmethod.InputMethodManager

import androidx.appcompat.app.AppCompatActivity

import c.r_2
import c.z_2

import com.melnodor.urdu.english.keyboard.R
import com.zipoapps.premiumhelper.e_2

import common.KeyboardStatus
import common.observeMenuVisibility
import common.setOnClickListener

import databinding.ActivityNewMainBinding

import f.c_2

import K6.f_2

import N6.g_2

import utils.KeyboardUtils

import org.koin.androidx.viewmodel.ext.android.viewModel

class NewMainActivity : AppCompatActivity() {

    private val notificationPermissions = arrayOf<String>("android.permission.POST_NOTIFICATIONS")
    val settingViewModel by viewModel<SettingViewModel>()

    private val binding by lazy { ActivityNewMainBinding.inflate(layoutInflater) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        r_2.a(this)
        setContentView(binding.root)

        j0_2.a(window, true)
        // The listener hands the insets back unchanged, so no padding is applied here.
        U_2.d_2.u(binding.root) { _, insets ->
            insets
        }

        window.statusBarColor = G.a_2.getColor(this, R.color.color_primary)
        window.navigationBarColor = G.a_2.getColor(this, R.color.maininobackground)
        KeyboardUtils.initialize(this)
        n7.a_2.e("main_screen_create").g("NewMainActivity on Create")
        // Creates the view model up front.
        settingViewModel
        onBackPressedDispatcher.a(this, backPressedCallback)

        binding.editTextView.onFocusChangeListener =
            OnFocusChangeListener { _: View?, hasFocus: Boolean ->
                if (hasFocus) {
                    // This is refreshed on focus because the keyboard may have been switched since
                    // the last resume.
                    refreshKeyboardState()
                }

            }
        binding.imgMenu.setOnClickListener("menu") {
            e_2.a_2.a()
            c6.c_2.a_2.a(this, "main_screen_toolbar", -1)
        }

        val collector = object : g_2<Boolean> {
            override suspend fun emit(value: Boolean) {
                // A true value hides the menu button, and false shows it.
                binding.imgMenu.visibility = if (!value) View.VISIBLE else View.GONE

            }
        }
        f_2.e(
            com.google.android.play.core.appupdate.d_2.B(this),
            null,
            null,
            observeMenuVisibility(this, collector, null),
            3
        )
        val notificationLauncher =
            registerForActivityResult(c_2()) { }
        // POST_NOTIFICATIONS is a runtime permission only from API 33 on. The result callback is
        // empty, so a denial changes nothing on this screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!H1.b_2.i(this, *notificationPermissions)) {
                notificationLauncher.b(notificationPermissions)
            }
        }


        binding.themeLayout.setOnClickListener("theme") {

            // The status is whatever the last refresh computed. Until the keyboard is ACTIVATED,
            // the theme, live theme, import and setting buttons open the enable screen instead,
            // with fromMain set to 1, 2, 3 or 4 to mark which button was pressed.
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
            n7.a_2.e("live_theme_btn_click")
                .g("liveThemeLayout Button clicked")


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
        // Translation, history and favourite all open the same activity. The selectedId values
        // "tran", "his" and "fav" pick which view it shows.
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
     * This is created enabled, so it takes every back press from the moment it is registered.
     */
    private val backPressedCallback = object : z_2(true) {
        override fun a() {
            val activity = this@NewMainActivity
            val ph = e_2.a_2.a()
            val rateHelper = ph.o
            val configuration = rateHelper.a

            if (configuration.i(R5.b_2.C)) {
                val rateIntent = configuration.h(R5.b_2.w)

                val showDialog = when (rateIntent) {
                    // With VALIDATE_INTENT, the dialog shows only if the stored "rate_intent"
                    // value equals "positive". A missing value reads as the empty default and
                    // suppresses it.
                    com.zipoapps.premiumhelper.ui.rate.f_2.b_2.VALIDATE_INTENT ->
                        R5.a_2.a_3.a(rateHelper.b, "rate_intent", "") == "positive"
                    com.zipoapps.premiumhelper.ui.rate.f_2.b_2.ALL -> true
                    com.zipoapps.premiumhelper.ui.rate.f_2.b_2.NONE -> false
                }

                // Returning here consumes the back press, so the activity stays open while the
                // rate dialog shows.
                if (showDialog) {
                    com.zipoapps.premiumhelper.ui.rate.f_2.d(activity, P5.q_2(activity, ph))
                    return
                }
            }

            // When this check returns false, nothing is passed on and the back press is swallowed.
            if (ph.z.i(activity)) {
                // Disables this callback before passing the back press on.
                a = false
                // If the callback stayed enabled, the press dispatched below would land in this
                // same callback again.
                c?.invoke()
                activity.onBackPressedDispatcher.c()
            }
        }
    }

    companion object {
        const val defaultFlag = 0
    }


    /**
     * The order matters: a keyboard that is not enabled also reports as not selected, so the
     * enabled check must come first to yield KEYBOARD_ENABLE rather than KEYBOARD_SWITCH. Only
     * when both pass is the status ACTIVATED.
     */
    fun refreshKeyboardState() {
        settingViewModel.keyboardStatus = when {
            !KeyboardUtils.isKeyboardEnabled(this) -> {
                KeyboardStatus.KEYBOARD_ENABLE
            }
            !KeyboardUtils.isKeyboardSelected(this) -> {
                KeyboardStatus.KEYBOARD_SWITCH
            }
            else -> {
                KeyboardStatus.ACTIVATED
            }
        }
    }

    override fun onResume() {
        super.onResume()
        refreshKeyboardState()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // The input method picker is a dialog over this activity, so choosing a keyboard there
        // returns window focus without calling onResume. Refreshing here keeps the status current
        // for the gated buttons.
        if (hasFocus) refreshKeyboardState()
    }


}
