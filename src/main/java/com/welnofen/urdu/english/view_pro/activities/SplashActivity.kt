/*
 * Shows a terms-of-use screen and then moves on to the EnableKeyboard screen after a fixed wait.
 * The value read through b.d(this).c with agreedWithTermsKey picks the path. When it is false, the
 * HTML terms text and the accept button are shown, and a tap on the button starts the wait. When
 * it is true, the spinner is shown and the wait starts at once. The wait is a lifecycleScope
 * coroutine held in waitJob; onPause cancels it and sets paused, and onResume clears paused and
 * restarts the job if it was cancelled. Links in the terms text are rewritten so that a tap opens
 * them in a Custom Tab bound to Chrome.
 */
package com.welnofen.urdu.english.view_pro.activities

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.browser.customtabs.CustomTabsClient
import androidx.browser.customtabs.CustomTabsIntent
import androidx.browser.customtabs.CustomTabsServiceConnection
import androidx.browser.customtabs.CustomTabsSession
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.welnofen.urdu.english.EnableKeyboard
import com.welnofen.urdu.english.ViewIds
import com.welnofen.urdu.english.ads.AdManager
import com.welnofen.urdu.english.data_pro.agreedWithTermsKey
import com.melnodor.urdu.english.keyboard.R
import com.wang.avi.AVLoadingIndicatorView
import e.c.a.e.b
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Simple splash screen to accept terms and conditions.
 */
class SplashActivity : AppCompatActivity() {

    /**
     * Set in onPause and cleared in onResume; the timer reads it after its delay and skips the
     * interstitial while the activity is not in the foreground.
     */
    var paused = false
        private set

    /**
     * The Custom Tabs fields are only assigned inside a link's click handler, so the two lateinit
     * fields stay uninitialised until the first link tap.
     */
    lateinit var mCustomTabsServiceConnection: CustomTabsServiceConnection
    lateinit var customTabsIntent: CustomTabsIntent
    var customTabsClient: CustomTabsClient? = null
    var mCustomTabsSession: CustomTabsSession? = null

    // instance variable that holds reference to the coroutine
    private var waitJob: Job? = null

    /**
     * Delay in milliseconds before leaving the splash, so 5000 is five seconds.
     */
    val waitTime: Long = 5000L

    /**
     * Launches the screen that asks the user to enable the keyboard.
     */
    private fun launchEnableKeyboard() {
        // NEW_TASK combined with CLEAR_TASK starts EnableKeyboard in a fresh task, which removes
        // this splash so Back cannot return to it.
        val goNextIntent = Intent(this, EnableKeyboard::class.java)
        goNextIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        goNextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
        goNextIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(goNextIntent)
    }

    /**
     * Handles clicks to the accept/next button.
     */
    private fun onAcceptClicked(v: View?) {
        //Swap button to spinner::
        setLoadingState(true)

        //start the timer that moves on to the next screen
        startWaitTimer()

        //Save that the user has accepted the TOS (TOS -> terms of service)
        b.d(this).g(agreedWithTermsKey(), true)
    }

    /**
     * This flips visibility of the avi so that we can hide the accept button and show a loader during processing.
     */
    private fun setLoadingState(isLoading: Boolean) {
        // true hides the accept button and the terms text and shows the avi spinner; false does
        // the reverse, so exactly one of the two states is visible.
        if (isLoading) {
            findViewById<Button>(ViewIds.btnAccept).visibility = View.GONE
            findViewById<TextView>(ViewIds.tvTermsAndConditions).visibility = View.GONE
            findViewById<AVLoadingIndicatorView>(ViewIds.avi).visibility = View.VISIBLE
        } else {
            findViewById<Button>(ViewIds.btnAccept).visibility = View.VISIBLE
            findViewById<TextView>(ViewIds.tvTermsAndConditions).visibility = View.VISIBLE
            findViewById<AVLoadingIndicatorView>(ViewIds.avi).visibility = View.GONE
        }

    }


    /**
     * Copies the URLSpan's start, end and flags onto a new ClickableSpan over the same range, then
     * removes the URLSpan, so a tap runs the Custom Tabs code instead of the default link
     * handling. For example, a link covering characters 12 to 30 becomes a clickable span covering
     * 12 to 30.
     */
    protected fun replaceUrlSpan(strBuilder: SpannableStringBuilder, span: URLSpan) {
        val start = strBuilder.getSpanStart(span)
        val end = strBuilder.getSpanEnd(span)
        val flags = strBuilder.getSpanFlags(span)

        val clickable = object : ClickableSpan() {
            override fun onClick(view: View) {
                // Each tap creates and binds a new connection object that replaces the one stored
                // before.
                mCustomTabsServiceConnection = object : CustomTabsServiceConnection() {
                    override fun onCustomTabsServiceConnected(componentName: ComponentName, customTabsClient: CustomTabsClient) {
                        this@SplashActivity.customTabsClient = customTabsClient
                        // The connection callback stores the client, warms it up with flags 0 and
                        // opens a session without a callback.
                        this@SplashActivity.customTabsClient!!.warmup(0L)
                        this@SplashActivity.mCustomTabsSession = this@SplashActivity.customTabsClient!!.newSession(null)
                    }

                    override fun onServiceDisconnected(name: ComponentName) {
                        this@SplashActivity.customTabsClient = null
                    }
                }
                // Any exception from binding or launching is printed and swallowed, so on failure
                // the tap simply does nothing.
                try {
                    //Binds service from Chrome to this Activity
                    CustomTabsClient.bindCustomTabsService(this@SplashActivity, "com.android.chrome", mCustomTabsServiceConnection)
                    //Creates an instance of custom tab Intent for building
                    val builder = CustomTabsIntent.Builder(mCustomTabsSession)
                    //Set the Customtabs toolabar color, show title and build
                    builder.setToolbarColor(ContextCompat.getColor(this@SplashActivity, R.color.colorPrimary))
                    builder.setShowTitle(true)
                    customTabsIntent = builder.build()
                    customTabsIntent.launchUrl(this@SplashActivity, Uri.parse(span.url))
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }
        strBuilder.setSpan(clickable, start, end, flags)
        strBuilder.removeSpan(span)
    }

    /**
     * Parses the HTML with FROM_HTML_MODE_LEGACY on API 24 and later, and with the single-argument
     * form on older versions. The result is copied into a SpannableStringBuilder because spans can
     * only be swapped on a mutable text. LinkMovementMethod is needed so that taps reach the
     * ClickableSpans.
     */
    protected fun setLinkedHtmlText(text: TextView, html: String) {

        val sequence: CharSequence
        val versionSdk = Build.VERSION.SDK_INT
        if (versionSdk >= Build.VERSION_CODES.N) {
            sequence = Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
        } else {
            sequence = Html.fromHtml(html)
        }
        val strBuilder = SpannableStringBuilder(sequence)
        // Collects every URLSpan over the whole text; each one is replaced in place.
        val urls = strBuilder.getSpans(0, sequence.length, URLSpan::class.java)
        for (span in urls) {
            replaceUrlSpan(strBuilder, span)
        }
        text.text = strBuilder
        text.movementMethod = LinkMovementMethod.getInstance()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)


        //ensure wait job is cancelled if resumed and onCreate gets called again
        waitJob?.let {
            it.cancel()
            startWaitTimer()
        }

        val didAgreeToTOS = b.d(this).c(agreedWithTermsKey())
        if (!didAgreeToTOS) {
            // the user hasn't accepted yet, so show the terms and the accept button
            setLoadingState(false)

            // The inner try lets a failure in the HTML setup still reach the listener line, and
            // the outer try catches failures in the button lookups.
            try {
                findViewById<Button>(ViewIds.btnAccept).isClickable = true
                val htmlAsSpanned = resources.getString(R.string.agree_policy_link)
                try {
                    val textView = findViewById<TextView>(ViewIds.tvTermsAndConditions)
                    setLinkedHtmlText(textView, htmlAsSpanned)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                findViewById<Button>(ViewIds.btnAccept).setOnClickListener(this::onAcceptClicked)
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        } else {
            // if there has already been acceptance start the wait
            startWaitTimer()
            // With the terms already accepted there is nothing to tap, so only the spinner shows
            // while the timer runs.
            setLoadingState(true)
        }

    }

    override fun onPause() {
        super.onPause()
        // Cancelling here stops the job from launching the next screen while the app is in the
        // background; onResume starts a new job with the full five-second delay.
        waitJob?.cancel()
        paused = true
    }

    override fun onResume() {
        super.onResume()
        val btnAccept = findViewById<Button>(ViewIds.btnAccept)
        btnAccept.isClickable = true
        paused = false

        // A new job is started only when the old one was cancelled. If waitJob is null because the
        // terms were not accepted yet, nothing starts. A job that has already finished is not
        // cancelled, so it is not restarted either.
        waitJob?.let {
            if (it.isCancelled)
                startWaitTimer()
        }
    }

    private fun startWaitTimer() {
        // The new job replaces the waitJob reference, and lifecycleScope cancels it when the
        // activity is destroyed.
        waitJob = lifecycleScope.launch {
            delay(waitTime)
            // If an interstitial is available and the activity is not paused, it is passed to
            // showInterstitialAd with 1500 and a callback that launches EnableKeyboard; otherwise
            // EnableKeyboard is launched directly.
            if (!paused && AdManager.getInterstitialAd() != null) {
                val mInterstitialAd = AdManager.getInterstitialAd()
                AdManager.showInterstitialAd(mInterstitialAd, 1500, this@SplashActivity) {
                    launchEnableKeyboard()
                }
            } else {
                launchEnableKeyboard()
            }
        }
    }


}
