/*
 * Builds the home screen. onCreateView inflates the layout, checks that each expected child
 * exists, and packs ten of those children into binding. onViewCreated then uses binding to request
 * a native ad when a connection is available, loop an animation on tvNew1 and attach click
 * listeners to the card buttons. onAttach runs first and stores the host activity in myActivity,
 * which the view callbacks and the options menu handlers read. onDestroyView stops the animation
 * and clears binding, so any code that runs later must check binding before using it.
 */
package app.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ads.NativeAdHelper
import app.ads.splash.ActionClickListener
import app.ads.splash.ClickDispatcher
import app.ads.splash.OptionClickListener
import app.ads.splash.ToolbarClickListener
import app.adapters.FragmentHomeBinding
import app.adapters.NativeAdViewBinding
import app.listeners.ScreenActionListener
import app.listeners.sendFeedbackEmail
import app.core.AppLogger
import app.utils.IntentLauncher
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeAppConstantsKt
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity
import com.google.android.material.card.MaterialCardView
import com.google.android.material.textfield.TextInputEditText
import androidx.viewbinding.ViewBindings
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import ui.viewmodel.SettingsViewModel

class HomeFragment : Fragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! below relies on being
     * called inside that window.
     */
    var binding: FragmentHomeBinding? = null
    /**
     * Assigned in onAttach, which runs before onCreateView and onViewCreated, so those callbacks
     * read it without a check.
     */
    lateinit var myActivity: InnovativeMainActivity

    /**
     * sharedViewModel scopes the instance to the host activity, so other fragments in the same
     * activity get the same SettingsViewModel.
     */
    private val viewModel: SettingsViewModel by sharedViewModel()

    /**
     * Kept so onDestroyView can stop the looping animation; it stays null until the posted block
     * in onViewCreated runs.
     */
    private var homeAnimator: AnimatorSet? = null

    @Suppress("DEPRECATION")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        AppLogger.logEvent("hom_creat_frgmt")
        AppLogger.logDebug("Home created")
        setHasOptionsMenu(true)
        // binding is already set at this point because onCreateView returns before onViewCreated
        // is called.
        binding!!.videosHeading.isSelected = true

        // Without a connection the ad card is hidden and no ad request is made.
        if (!myActivity.isConnectedToInternet) {
            binding!!.crdADContainer.visibility = View.GONE
        } else {
            LayoutInflater.from(myActivity)
            val binding = NativeAdViewBinding.bind(myActivity.layoutInflater.inflate(R.layout.native_ad_admob_layout_large_normal, null, false))
            if (myActivity.isConnectedToInternet) {
                if (this@HomeFragment.binding != null)
                    NativeAdHelper.loadNativeAd(myActivity, myActivity.getString(R.string.admob_native_home_fragment), NativeAdLoadedCallback(this, binding))
            } else {
                this@HomeFragment.binding!!.crdADContainer.visibility = View.GONE
            }
        }

        val tvNew1 = binding!!.tvNew1
        // Posting defers the work until after layout, when tvNew1.width has been measured. If it
        // ran earlier, width would be 0 and the slide would cover no distance.
        tvNew1.post {
            // A view destroyed before this runs gets no animation.
            if (binding?.tvNew1 !== tvNew1) return@post
            try {
                val animatorSet = AnimatorSet()
                homeAnimator = animatorSet
                // The view slides from -width to +width while rotating from 0 to 30 and back to 0
                // degrees; translationY stays at 0. With a width of 120 px it travels 240 px over
                // 2000 ms and is tilted 30 degrees at the midpoint of its progress.
                animatorSet.playTogether(
                    ObjectAnimator.ofFloat(tvNew1, "translationX", -tvNew1.width.toFloat(), tvNew1.width.toFloat()), ObjectAnimator.ofFloat(
                        tvNew1, "translationY", 0f, 0f
                    ), ObjectAnimator.ofFloat(tvNew1, "rotation", 0f, 30f, 0f)
                )
                animatorSet.duration = 2000
                // Restarting on end makes the set loop without stopping. onDestroyView removes
                // this listener before cancelling, because cancel also reports an end and would
                // otherwise start the set again.
                animatorSet.addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        animatorSet.start()
                    }
                })
                try {
                    animatorSet.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        // Each card gets its own listener object, built from an integer and this fragment.
        binding!!.themeButton.setOnClickListener(ClickDispatcher(6, this))
        binding!!.liveThemeButton.setOnClickListener(app.conversation.listeners.ActionClickListener(5, this))
        binding!!.qiblaDirectionButton.setOnClickListener(ActionClickListener(5, this))
        binding!!.tasbihButton.setOnClickListener(ScreenActionListener(this, 9))
        binding!!.wallpaperButton.setOnClickListener(ToolbarClickListener(this, 6))
        binding!!.backgroundButton.setOnClickListener(OptionClickListener(10, this))
        // Runs last, once the view exists, because it looks up editTextView through the fragment's
        // view.
        showVoiceTypingText()
    }

    /** On the voice typing screen's action, the keyboard test field shows the text it stored. */
    fun showVoiceTypingText() {
        // A missing extra gives null, which fails the comparison, so the field keeps whatever the
        // layout gave it.
        if (myActivity.intent.getStringExtra("actionType") == "voice_typing_navigate_key")
            // editTextView is not part of binding, so it is found by id. The view?. call skips the
            // update when the fragment has no view.
            view?.findViewById<TextInputEditText>(R.id.editTextView)?.setText(viewModel.repository.getVoiceTypingStrValue())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.maininomenu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_home, container, false)

        // Looks up a required child view and fails with its resource name when it is missing
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val backgroundButton = requireChild<MaterialCardView>(R.id.backgroundButton)
        // A lookup whose result is discarded still throws when the layout lacks that id. A layout
        // missing any of these views therefore fails here instead of later.
        requireChild<TextView>(R.id.backgroundHeading)
        requireChild<ImageView>(R.id.backgroundImgIcon)
        val crdADContainer = requireChild<MaterialCardView>(R.id.crdADContainer)
        requireChild<MaterialCardView>(R.id.crdTestKeyboard)
        requireChild<TextInputEditText>(R.id.editTextView)
        requireChild<ImageView>(R.id.imgLine)
        requireChild<ImageView>(R.id.imgTestKeyboard)
        val liveThemeButton = requireChild<MaterialCardView>(R.id.liveThemeButton)
        requireChild<TextView>(R.id.liveThemeHeading)
        requireChild<ImageView>(R.id.liveThemeImgIcon)
        val qiblaDirectionButton = requireChild<MaterialCardView>(R.id.qiblaDirectionButton)
        requireChild<TextView>(R.id.qiblaDirectionHeading)
        requireChild<ImageView>(R.id.qiblaDirectionImgIcon)
        val tasbihButton = requireChild<MaterialCardView>(R.id.tasbihButton)
        val themeButton = requireChild<MaterialCardView>(R.id.themeButton)
        requireChild<TextView>(R.id.themeHeading)
        requireChild<ImageView>(R.id.themeImgIcon)
        requireChild<TextView>(R.id.tvAdloading)
        val tvNew1 = requireChild<TextView>(R.id.tvNew1)
        val videosHeading = requireChild<TextView>(R.id.videosHeading)
        requireChild<ImageView>(R.id.videosImgIcon)
        val wallpaperButton = requireChild<MaterialCardView>(R.id.wallpaperButton)
        requireChild<TextView>(R.id.wallpaperHeading)
        requireChild<ImageView>(R.id.wallpaperImgIcon)

        // The layout's root must be a ConstraintLayout; any other root type makes this cast throw.
        val root = view as ConstraintLayout
        // Only these ten views are kept; the others above were checked for presence only.
        binding = FragmentHomeBinding(
            root, backgroundButton, crdADContainer, liveThemeButton, qiblaDirectionButton,
            tasbihButton, themeButton, tvNew1, videosHeading, wallpaperButton
        )
        return root
    }

    override fun onDestroyView() {
        // Listeners are removed first so that the cancel below cannot reach the restart in
        // onAnimationEnd.
        homeAnimator?.removeAllListeners()
        homeAnimator?.cancel()
        homeAnimator = null
        super.onDestroyView()
        // The check inside the tvNew1.post block compares against this value, so clearing it stops
        // a pending animation from starting on a destroyed view. It also stops the fragment from
        // holding that view tree.
        binding = null
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the fragment is attached to any other activity
        // type.
        myActivity = context as InnovativeMainActivity
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // Tries the market: link first; if opening it throws, the same store page is opened as
            // a web URL.
            R.id.rateUsNav -> {
                AppLogger.logEvent("rate_mnu_clk_hom_frg")
                AppLogger.logDebug("rateUsNav item clicked")
                try {
                    IntentLauncher.openUrl(
                        myActivity, "market://details?id=${myActivity.packageName}"
                    )
                } catch (e: Exception) {
                    IntentLauncher.openUrl(
                        myActivity, "https://play.google.com/store/apps/details?id=${myActivity.packageName}"
                    )
                }
                true
            }

            R.id.shareNav -> {
                try {
                    IntentLauncher.shareText(
                        myActivity, "https://play.google.com/store/apps/details?id=${myActivity.packageName}", ""
                    )
                    // These share events are logged only when shareText returns without throwing.
                    AppLogger.logEvent("shar_mnu_clk_hom_frg")
                    AppLogger.logDebug("share item clicked")
                } catch (e: Exception) {
                    Log.d("logs__", "onCreate: ${e.message}")
                }
                true
            }

            R.id.privacyPolicyNav -> {
                AppLogger.logEvent("pr_mnu_clk_hom_frg")
                AppLogger.logDebug("privacyPolicy item clicked")
                try {
                    IntentLauncher.openUrl(
                        myActivity, InnovativeAppConstantsKt.getPRIVACY_POLICY_LINK()
                    )
                } catch (e: Exception) {
                    Log.d("logs__", "onCreate: ${e.message}")
                }
                true
            }

            R.id.feedbackNav -> {
                AppLogger.logEvent("fedbak_mnu_clk_hom_frg")
                AppLogger.logDebug("FeedBack item clicked")
                sendFeedbackEmail(myActivity)
                // The return leaves onOptionsItemSelected directly with true, the same result the
                // other branches give through the value of when.
                return true
            }

            R.id.moreAppsNav -> {
                AppLogger.logEvent("mrapp_mnu_clk_hom_frg")
                AppLogger.logDebug("more Apps item clicked")
                try {
                    IntentLauncher.openUrl(
                        myActivity, InnovativeAppConstantsKt.getACCOUNT_NAME()
                    )
                } catch (e: Exception) {
                    Log.d("logs__", "onCreate: ${e.message}")
                }
                true
            }

            R.id.diableNav -> {
                val imeManager =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                // Opens the system input method picker so the user can choose another keyboard;
                // nothing is switched off directly.
                imeManager.showInputMethodPicker()
                AppLogger.logEvent("disable_mnu_clk_hom_frg")
                AppLogger.logDebug("Disable item clicked")
                true
            }
            else -> false
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}

// True when the active network goes over Wi-Fi, cellular or Ethernet
private val Context.isConnectedToInternet: Boolean
    get() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Having no active network, or no capabilities for it, both count as not connected.
        val network = connectivityManager.activeNetwork ?: return false
        val capabilities = connectivityManager.getNetworkCapabilities(network) ?: return false
        // Any transport other than these three gives false.
        return capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
            capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }
