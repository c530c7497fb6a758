/*
 * Walks the user through enabling this app's input method and then making it the default, showing
 * step one or step two text and an icon that match the current state. checkUiChanges queries the
 * keyboard state on the IO dispatcher and posts every view change and isKeyboardEnabled update
 * back to Main. It runs at create, on each resume and on each window-focus gain, and the
 * isKeyboardEnabled flag it sets decides whether the button opens system settings or the input
 * method picker. Once the keyboard is the default, it starts InnovativeMainActivity in a fresh
 * task and cancels the shared job. Setup also requests permissions and ad consent, and loads a
 * native ad only when a network is up.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import android.Manifest
import android.content.ComponentName
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ads.ConsentManager
import app.ads.NativeAdHelper
import com.airbnb.lottie.LottieAnimationView
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativeKeyboardService.KeyboardInnovativeService
import com.bumptech.glide.Glide
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.card.MaterialCardView
import androidx.viewbinding.ViewBindings
import app.adapters.ActivityInnoEnableBinding
import app.adapters.NativeBannerBinding
import app.listeners.hasAllPermissions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import app.listeners.isDefaultKeyboard
import app.listeners.isKeyboardEnabled
import app.listeners.requestPermissions
import app.core.AppLogger
import org.koin.android.ext.android.inject

/**
 * Handles its own button clicks through View.OnClickListener, which is registered in onCreate.
 */
class InnovativeEnableAndSwitchKeyboardActivity : AppCompatActivity(), View.OnClickListener {

    // Inflates the layout and binds every required child view, failing on the first missing one
    private val binding: ActivityInnoEnableBinding by lazy {
        // The layout is inflated without a parent, and its root is later cast to ConstraintLayout,
        // so the layout's root must be one.
        val view = layoutInflater.inflate(R.layout.activityinnoenableinoandinnoswitchinnokeyboard, null, false)
        // id always holds the ID being looked up, so the exception below names the first view that
        // was missing.
        var id = R.id.crdADContainer
        // Any null lookup returns from run and falls through to the throw; only a full set of
        // views reaches return@lazy.
        run {
            val adContainer = ViewBindings.findChildViewById<View>(view, id) as MaterialCardView? ?: return@run
            id = R.id.crdButton
            val button = ViewBindings.findChildViewById<View>(view, id) as ConstraintLayout? ?: return@run
            id = R.id.imgIcon
            val icon = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            id = R.id.progressBar
            // The progress bar, the ad-loading text and the two text views are checked for
            // presence but not kept in the binding.
            ViewBindings.findChildViewById<View>(view, id) as LottieAnimationView? ?: return@run
            id = R.id.tvAdloading
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tvButton
            val buttonText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tvSteps
            val stepsText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tvTextView1
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.tvTextView2
            ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = R.id.vSplash
            val splashImage = ViewBindings.findChildViewById<View>(view, id) as ImageView? ?: return@run
            return@lazy ActivityInnoEnableBinding(
                view as ConstraintLayout, adContainer, button, icon, buttonText, stepsText, splashImage
            )
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }
    /**
     * Mirrors the latest result of checkUiChanges and is written only on the main thread; onClick
     * reads it to choose between settings and the picker.
     */
    private var isKeyboardEnabled: Boolean = false
    /**
     * True during the 2500 ms window in which a second back press exits.
     */
    private var exitPending = false
    /**
     * Always two entries: microphone, plus notifications on API 33 and above or external-storage
     * write below that.
     */
    private val permissions = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.POST_NOTIFICATIONS else Manifest.permission.WRITE_EXTERNAL_STORAGE
    )
    private val consentManager: ConsentManager by inject()
    /**
     * Parent job for every check coroutine. Once it is cancelled, later checkUiChanges calls start
     * nothing, because children of a cancelled job are cancelled at once.
     */
    private val coroutineScope = SupervisorJob()

    override fun onClick(v: View) {
        if (v.id == R.id.crdButton) {
            if (isKeyboardEnabled) {
                val string = Settings.Secure.getString(
                    contentResolver, Settings.Secure.DEFAULT_INPUT_METHOD
                )
                // The secure setting stores the default input method as a flattened component
                // name, which is unflattened here so it can be compared with this app's service.
                val curInputMethodId = ComponentName.unflattenFromString(string)

                ComponentName(this, KeyboardInnovativeService::class.java).let {
                    // The system picker is shown only when another keyboard is the default; if
                    // this service already is, a toast says so instead.
                    if (curInputMethodId != it) {
                        val imm = getSystemService(
                            INPUT_METHOD_SERVICE
                        ) as InputMethodManager
                        imm.showInputMethodPicker()
                    } else {
                        Toast.makeText(this, getString(R.string.alreadyinoselect), Toast.LENGTH_SHORT)
                            .show()
                    }
                }
            } else {
                // The keyboard is not yet enabled, so this opens the system input method list; the
                // resume and focus checks pick up the change when the user returns.
                Intent(
                    Settings.ACTION_INPUT_METHOD_SETTINGS
                ).let {
                    it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    startActivity(it)
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AppLogger.logEvent("enable_create")
        AppLogger.log("InnovativeEnableAndSwitchKeyboard Activity created")
        binding.button.setOnClickListener(this)

        // Permissions are requested only if any is missing; the first callback ignores its
        // argument, and the second shows the denial toast.
        if (!hasAllPermissions(this, *permissions)) {
            requestPermissions(
                { _: String -> },
                {
                    Toast.makeText(
                        this,
                        getString(R.string.permissoninodenied),
                        Toast.LENGTH_LONG
                    ).show()
                }, *permissions
            )
        }
        // Request ad consent
        consentManager.requestConsent(this) { }
        // The first state check starts before the ad work, and its UI update arrives
        // asynchronously.
        checkUiChanges()
        // Inflated up front so the ad callback can fill it and place its root, which must be a
        // NativeAdView.
        val bannerInnoNativeBinding = NativeBannerBinding.inflate(layoutInflater)
        Glide.with(this).load(R.drawable.splashinomaininoimage).into(binding.splashImage)
        // Check network
        val isNetworkAvailable = (getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager)
            .let { manager ->
                manager.activeNetwork?.let { network ->
                    manager.getNetworkCapabilities(network)?.run {
                        // Only Wi-Fi, cellular or Ethernet count as online; no active network or
                        // no capabilities gives false.
                        hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                                hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                    } ?: false
                } ?: false
            }

        if (isNetworkAvailable) {
            val id = getString(R.string.admob_native_Enable_and_Switch)
            NativeAdHelper.loadNativeAd(
                context = this,
                adModId = id
            ) { nativeAd ->
                NativeAdHelper.populateNativeAdView(nativeAd, bannerInnoNativeBinding)
                // Emptying the card first keeps a later callback from stacking a second ad view.
                binding.adContainer.removeAllViews() // Clear any existing views
                binding.adContainer.addView(bannerInnoNativeBinding.root as NativeAdView)
            }
        } else {
            // When offline, the ad card is hidden and this code does not try again.
            binding.adContainer.visibility = View.GONE
        }
    }

    override fun onDestroy() {
        // Stops pending checks before the activity is torn down, so none of them touches views
        // afterward.
        coroutineScope.cancel()

        super.onDestroy()
    }

    fun checkUiChanges() {
        // Each check is a child of coroutineScope; the keyboard queries run on IO, and each view
        // write is posted to Main.
        CoroutineScope(coroutineScope).launch(Dispatchers.IO) {
            if (this@InnovativeEnableAndSwitchKeyboardActivity.isKeyboardEnabled()) {
                // Enabled state: shows step two and turns the button into the keyboard-switch
                // action.
                launch(Dispatchers.Main) {
                    binding.stepsText.text = this@InnovativeEnableAndSwitchKeyboardActivity.getText(R.string.stepinotwo)
                    binding.buttonText.text = this@InnovativeEnableAndSwitchKeyboardActivity.getText(R.string.selectinokeyboard)
                    binding.icon.setImageDrawable(ContextCompat.getDrawable(this@InnovativeEnableAndSwitchKeyboardActivity, R.drawable.icinoswitchinoicon))
                    isKeyboardEnabled = true
                }

                // Tested after the step-two update is queued, so both can run. If this is the
                // default, NEW_TASK with CLEAR_TASK starts the main activity in a fresh task and
                // removes this activity with the old one.
                if (this@InnovativeEnableAndSwitchKeyboardActivity.isDefaultKeyboard()) {
                    launch(Dispatchers.Main) {
                        isKeyboardEnabled = false
                        Intent(
                            this@InnovativeEnableAndSwitchKeyboardActivity,
                            InnovativeMainActivity::class.java
                        ).let {
                            it.addFlags(
                                Intent.FLAG_ACTIVITY_NEW_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                            )
                            this@InnovativeEnableAndSwitchKeyboardActivity.startActivity(it)
                        }
                        // Checks still queued (from create, resume and focus) don't open it again.
                        coroutineScope.cancel()
                    }
                }
            } else {
                // Not-enabled state: shows step one and sets the flag so the button opens the
                // settings list.
                launch(Dispatchers.Main) {
                    binding.stepsText.text = this@InnovativeEnableAndSwitchKeyboardActivity.getText(R.string.stepinoone)
                    binding.buttonText.text = this@InnovativeEnableAndSwitchKeyboardActivity.getText(R.string.enableinokeyboard)
                    binding.icon.setImageDrawable(ContextCompat.getDrawable(this@InnovativeEnableAndSwitchKeyboardActivity, R.drawable.icinoenableinoicon))
                    isKeyboardEnabled = false
                }
            }
        }
    }
        override fun onBackPressed() {
            // A second press while exitPending is true finishes through the default back handling.
            if (exitPending) {
                super.onBackPressed()
                return
            } else {
                // starting backPressed handler
                Toast.makeText(this, "Please BACKED again to exit.", Toast.LENGTH_SHORT).show()
                exitPending = true
                // Clears the flag after 2500 ms, so a later single press only warns again.
                Handler(Looper.getMainLooper()).postDelayed({
                    exitPending = false
                }, 2500)
            }
        }

        override fun onResume() {
            super.onResume()
            // Rechecks after the user returns from the input method settings.
            checkUiChanges()
        }

        override fun onWindowFocusChanged(hasFocus: Boolean) {
            super.onWindowFocusChanged(hasFocus)
            // The input method picker is a dialog over this activity, so choosing a keyboard there
            // may not bring a resume; regaining focus reruns the check.
            if (hasFocus) {
                checkUiChanges()
            }
        }
    }
