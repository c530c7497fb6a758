/*
 * Shows five keyboard settings as switches (key preview, vibrate, prediction, sound and
 * auto-completion), stores each one as a boolean in PrefsManager, and fills a native ad below
 * them. onCreate attaches the listeners first and then loads the stored values into the switches.
 * Row taps only toggle a switch, so onCheckedChanged is where the setting values get written.
 * Auto-completion depends on prediction: it can only be turned on while prediction is on, and
 * turning prediction off also clears it. Changes to key preview or prediction also set
 * userChangeSettingKey to true.
 */
package com.welnofen.urdu.english.view_pro.activities

import android.content.SharedPreferences
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SwitchCompat
import app.core.data.prefs.PrefsManager
import com.welnofen.urdu.english.ViewIds
import com.welnofen.urdu.english.ads.NativeAdLoader
import com.welnofen.urdu.english.data_pro.userChangeSettingKey
import com.melnodor.urdu.english.keyboard.R
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdView

class SettingsActivity : AppCompatActivity(), View.OnClickListener, CompoundButton.OnCheckedChangeListener,
    SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Fixed at false, so every check of it takes the second branch and shows the plain error
     * strings.
     */
    private val alternateErrorMode: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_settings_)
        supportActionBar?.r(true)
        supportActionBar?.v(getString(R.string.settings))
        supportActionBar?.s(R.drawable.ic_arrow_white_black_24dp)
        // Listeners are attached before loadPreferenceCheckboxes runs. Restoring a stored value
        // that differs from a switch's current state therefore fires onCheckedChanged, which
        // writes the same value back; for key preview and prediction that also sets
        // userChangeSettingKey.
        setupClickListeners()
        loadPreferenceCheckboxes()
        // When an ad arrives, the callback binds it into the nativeAdview layout.
        NativeAdLoader.loadNativeAd(this, 1, getString(R.string.native_advance), 1) { nativeAd ->
            populateNativeAdView(
                nativeAd
            )
        }

    }

    private fun loadPreferenceCheckboxes() {

        // Registers this activity so onSharedPreferenceChanged runs on later preference changes.
        PrefsManager.getInstance(this).registerListener(this)
        findViewById<SwitchCompat>(ViewIds.vibrate_checkbox).apply {
            isChecked = PrefsManager.getInstance(this@SettingsActivity).getBoolean("prefVibrate")
        }
        findViewById<SwitchCompat>(ViewIds.key_preview_checkbox).apply {
            isChecked = PrefsManager.getInstance(this@SettingsActivity).getBoolean("prefKeyPreview")
        }
        findViewById<SwitchCompat>(ViewIds.prediction_checkbox).apply {
            isChecked = PrefsManager.getInstance(this@SettingsActivity).getBoolean("prefPrediction")
        }
        findViewById<SwitchCompat>(ViewIds.sound_checkbox).apply {
            isChecked = PrefsManager.getInstance(this@SettingsActivity).getBoolean("prefSound")
        }
        findViewById<SwitchCompat>(ViewIds.autocompletion_checkbox).apply {
            // The key is spelled prefAutoComplate here and in onCheckedChanged; every spelling
            // must match or the stored state and the switch drift apart.
            isChecked = PrefsManager.getInstance(this@SettingsActivity).getBoolean("prefAutoComplate")
        }
    }

    /**
     * Each row layout and its switch use this activity as listener: rows go to onClick, switches
     * go to onCheckedChanged.
     */
    private fun setupClickListeners() {

        findViewById<LinearLayout>(ViewIds.key_preview_layout).setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.vibrate_layout).setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.prediction_layout).setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.sound_layout).setOnClickListener(this)
        findViewById<LinearLayout>(ViewIds.autocompletion_layout).setOnClickListener(this)
        findViewById<SwitchCompat>(ViewIds.key_preview_checkbox).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(ViewIds.vibrate_checkbox).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(ViewIds.prediction_checkbox).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(ViewIds.sound_checkbox).setOnCheckedChangeListener(this)
        findViewById<SwitchCompat>(ViewIds.autocompletion_checkbox).setOnCheckedChangeListener(this)
    }

    /**
     * Row taps toggle the matching switch rather than writing preferences, so each setting is
     * stored once, in onCheckedChanged.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.key_preview_layout -> {

                // Marks that the user changed a setting before the toggle, as onCheckedChanged
                // also does for this switch.
                PrefsManager
                    .getInstance(this)
                    .putBoolean(userChangeSettingKey, true)
                findViewById<SwitchCompat>(ViewIds.key_preview_checkbox).toggle()
            }
            R.id.vibrate_layout -> {
                findViewById<SwitchCompat>(ViewIds.vibrate_checkbox).toggle()
            }
            R.id.prediction_layout -> {

                PrefsManager
                    .getInstance(this)
                    .putBoolean(userChangeSettingKey, true)

                // Both branches toggle prediction. Example: prediction and auto-completion are
                // both on. The toggle turns prediction off, and onCheckedChanged sees
                // auto-completion checked, so it stores prefPrediction false, unchecks
                // auto-completion and stores prefAutoComplate false. The follow-up check below
                // then finds auto-completion already off.
                if (!findViewById<SwitchCompat>(ViewIds.autocompletion_checkbox).isChecked()) {
                    findViewById<SwitchCompat>(ViewIds.prediction_checkbox).toggle()
                } else {
                    findViewById<SwitchCompat>(ViewIds.prediction_checkbox).toggle()
                    if (findViewById<SwitchCompat>(ViewIds.autocompletion_checkbox).isChecked()) {
                        findViewById<SwitchCompat>(ViewIds.autocompletion_checkbox).toggle()
                    }
                }
            }
            R.id.sound_layout -> {
                findViewById<SwitchCompat>(ViewIds.sound_checkbox).toggle()
            }
            R.id.autocompletion_layout -> {
                // Auto-completion may only flip while prediction is on; otherwise the tap is
                // refused with a toast and nothing is stored.
                if (findViewById<SwitchCompat>(ViewIds.prediction_checkbox).isChecked()) {
                    findViewById<SwitchCompat>(ViewIds.autocompletion_checkbox).toggle()
                } else if (this.alternateErrorMode) {
                    Toast.makeText(
                        this, R.string.autocompletion_erro_oth,
                        Toast.LENGTH_SHORT
                    ).show()
                } else {
                    Toast.makeText(
                        this, R.string.autocompletion_erro,
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }


    /**
     * Stores each switch's new state under its preference key. This also runs when code calls
     * setChecked or toggle, not only on user taps.
     */
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {

        when (buttonView.id) {
            R.id.key_preview_checkbox -> {
                PrefsManager
                    .getInstance(this)
                    .putBoolean(userChangeSettingKey, true)
                PrefsManager
                    .getInstance(this)
                    .putBoolean("prefKeyPreview", isChecked)
            }
            R.id.prediction_checkbox -> {
                PrefsManager
                    .getInstance(this)
                    .putBoolean(userChangeSettingKey, true)

                if (!findViewById<SwitchCompat>(ViewIds.autocompletion_checkbox).isChecked()) {
                    PrefsManager
                        .getInstance(this)
                        .putBoolean("prefPrediction", isChecked)
                } else {
                    PrefsManager
                        .getInstance(this)
                        .putBoolean("prefPrediction", isChecked)

                    // Setting it false re-enters this method for the auto-completion switch, which
                    // stores false too, before the explicit write below.
                    findViewById<SwitchCompat>(ViewIds.autocompletion_checkbox)?.setChecked(false)
                    PrefsManager
                        .getInstance(this)
                        .putBoolean("prefAutoComplate", false)
                }
            }
            R.id.sound_checkbox -> {
                PrefsManager
                    .getInstance(this)
                    .putBoolean("prefSound", isChecked)
            }
            R.id.autocompletion_checkbox -> {
                // Enforces the rule that auto-completion needs prediction for direct taps on the
                // switch, which skip the row check in onClick.
                if (isChecked && !findViewById<SwitchCompat>(ViewIds.prediction_checkbox).isChecked()) {

                    // Reverting re-enters this method with isChecked false, which takes the else
                    // branch and stores prefAutoComplate as false.
                    findViewById<SwitchCompat>(ViewIds.autocompletion_checkbox).setChecked(false)
                    if (this.alternateErrorMode) {
                        Toast.makeText(
                            this, R.string.prediction_err_oth,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(
                            this, R.string.prediction_err,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                } else {
                    PrefsManager
                        .getInstance(this)
                        .putBoolean("prefAutoComplate", isChecked)
                }
            }
            R.id.vibrate_checkbox -> {
                PrefsManager
                    .getInstance(this)
                    .putBoolean("prefVibrate", isChecked)
            }
        }
    }


    private fun readVibratePreference(prefs: SharedPreferences) {
        // Falls back to true when prefVibrate is not stored.
        prefs.getBoolean("prefVibrate", true)
    }

    /**
     * android.R.id.home closes the screen, and every item is reported as handled.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            finish()
        }
        return true
    }

    /**
     * Runs for any key change, since the listener is registered when the switches load, and
     * rereads the vibrate value.
     */
    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String) {

        readVibratePreference(sharedPreferences)
    }

    /**
     * Binds the asset views to the NativeAdView before setNativeAd, so the SDK knows which view
     * holds which asset. The ad must be non-null, because mediaContent and the ad itself are
     * force-unwrapped.
     */
    private fun populateNativeAdView(nativeAd: NativeAd?) {
        val adView: NativeAdView = findViewById(R.id.nativeAdview);
        adView.mediaView = adView.findViewById<View>(R.id.ad_media) as MediaView

        adView.headlineView = adView.findViewById(R.id.tvAdTitle)
        adView.bodyView = adView.findViewById(R.id.tvAdBody)
        adView.callToActionView = adView.findViewById(R.id.btnAdCallToAction)
        adView.iconView = adView.findViewById(R.id.ivAdIcon)
        (adView.headlineView as TextView).text = nativeAd?.headline
        adView.mediaView!!.setMediaContent(nativeAd?.mediaContent!!)

        // Set other ad assets.
        if (nativeAd!!.body == null) {
            // INVISIBLE keeps the body's space in the layout, while a missing icon below uses GONE
            // and gives its space up.
            adView.bodyView!!.visibility = View.INVISIBLE
        } else {
            adView.bodyView!!.visibility = View.VISIBLE
            (adView.bodyView as TextView).text = nativeAd.body
        }

        if (nativeAd.callToAction == null) {
            adView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            adView.callToActionView!!.visibility = View.VISIBLE
            (adView.callToActionView as Button).text = nativeAd.callToAction

        }
        if (nativeAd.icon == null) {
            adView.iconView!!.visibility = View.GONE
        } else {
            (adView.iconView as ImageView).setImageDrawable(
                nativeAd.icon!!.drawable
            )
            adView.iconView!!.visibility = View.VISIBLE
        }
        // Called only after every asset view is filled. After that the ad view is shown and the
        // loading text is hidden.
        adView.setNativeAd(nativeAd)
        adView.visibility = View.VISIBLE
        (findViewById<TextView>(ViewIds.loadindadtvS)).visibility = View.GONE
    }
}
