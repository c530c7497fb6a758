/*
 * Sets up a home screen of feature cards plus an optional native ad. onAttach stores the host
 * activity, onCreateView inflates the layout and builds the binding only after every required
 * child view is found, and onViewCreated requests an ad when a network is present, wires each card
 * to a click listener and starts a looping animation on the tvNewNew label. onDestroyView cancels
 * that animation and clears the binding, so binding and arrowAnimator are only usable between view
 * creation and view destruction.
 */
package app.ui

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import app.ads.NativeAdHelper
import app.ads.splash.ClickDispatcher
import app.ads.splash.OptionClickListener
import app.ads.splash.ToolbarClickListener
import app.adapters.FragmentHomeTranslationBinding
import app.adapters.NativeAdViewBinding
import app.conversation.listeners.ActionClickListener
import app.listeners.ScreenActionListener
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity
import com.google.android.material.card.MaterialCardView
import androidx.viewbinding.ViewBindings

class HomeTranslationFragment : Fragment() {
    @JvmField
    var binding: FragmentHomeTranslationBinding? = null
    /**
     * Set in onAttach, which throws unless the host is InnovativeMainActivity; reading it before
     * attach throws UninitializedPropertyAccessException.
     */
    lateinit var myActivity: InnovativeMainActivity
    /**
     * Kept so onDestroyView can stop the loop and so the posted start in onViewCreated can tell
     * whether it still belongs to the current view.
     */
    private var arrowAnimator: AnimatorSet? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Listeners are removed before cancel so that none of them, including the
        // AnimatorRestartListener added in onViewCreated, reacts to the end event that cancel
        // sends.
        arrowAnimator?.removeAllListeners()
        arrowAnimator?.cancel()
        // Clearing the field also makes a start still queued by post return without running.
        arrowAnimator = null
        // The fragment may outlive its view, so the binding is dropped to release the destroyed
        // view tree.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        LayoutInflater.from(myActivity)
        // Online means the active network reports Wi-Fi, cellular or Ethernet transport. No active
        // network gives null capabilities, and each == true comparison turns that null into false.
        val connectivityManager =
            myActivity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetwork
        val networkCapabilities =
            activeNetwork?.let { connectivityManager.getNetworkCapabilities(it) }
        val isOnline =
            networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) == true || networkCapabilities?.hasTransport(
                NetworkCapabilities.TRANSPORT_CELLULAR
            ) == true || networkCapabilities?.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) == true
        if (isOnline) {
            // Inflated with no parent and attachToRoot false, so the ad view stays detached when
            // it is handed to NativeAdLoadedCallback2.
            val inflate = NativeAdViewBinding.bind(
                layoutInflater.inflate(
                    R.layout.native_ad_admob_layout_large_normal,
                    null as ViewGroup?,
                    false
                )
            )
            // The request is made only while a binding exists and the fragment is added to its
            // activity.
            if (binding != null && isAdded) {
                // The ad unit ID comes from string resources, and the result goes to
                // NativeAdLoadedCallback2 together with this fragment and the detached ad view.
                NativeAdHelper.loadNativeAd(
                    myActivity,
                    myActivity.getString(R.string.admob_native_trasnaltion_fragment),
                    NativeAdLoadedCallback2(
                        this,
                        inflate
                    )
                )
            }
        } else {
            // Offline, no ad is requested and the ad card is set to GONE, so it takes no space in
            // the layout.
            binding!!.crdADContainer.visibility = View.GONE
        }
        binding!!.conversationButton.setOnClickListener(
            ClickDispatcher(7, this)
        )
        // This ActionClickListener comes from app.conversation.listeners, while the one on the
        // dictionary card below comes from app.ads.splash; they are different classes.
        binding!!.translationButton.setOnClickListener(
            ActionClickListener(
                6,
                this
            )
        )
        binding!!.dictionaryButton.setOnClickListener(
            app.ads.splash.ActionClickListener(
                6,
                this
            )
        )
        binding!!.hisButton.setOnClickListener(
            ScreenActionListener(
                this,
                10
            )
        )
        binding!!.writeByVoiceButton.setOnClickListener(
            ToolbarClickListener(this, 7)
        )
        binding!!.favrouriteButton.setOnClickListener(
            OptionClickListener(
                11,
                this
            )
        )

        // The label that the looping animation moves and rotates.
        val arrowLabel: View = binding!!.tvNewNew
        try {
            // Create animation for horizontal movement with a short rotation
            val animator = AnimatorSet()
            // Stored before anything starts so onDestroyView can cancel it and the posted block
            // can compare against it.
            arrowAnimator = animator
            // Width is read after layout, just before the animation starts. At a width of 120 px,
            // it sweeps from -120 to 120.
            val sweep = ObjectAnimator.ofFloat(arrowLabel, "translationX", 0f, 0f)
            // All three run together, and the rotation passes through 0, 30 and 0 degrees,
            // reaching 30 degrees halfway through, at 1000 ms.
            animator.playTogether(
                sweep,
                ObjectAnimator.ofFloat(arrowLabel, "translationY", 0f, 0f),
                ObjectAnimator.ofFloat(arrowLabel, "rotation", 0f, 30f, 0f)
            )
            // Duration set on the set applies to every child animator, so the sweep, the vertical
            // move and the rotation each last 2000 ms.
            animator.duration = 2000
            // The listener receives the set itself; onDestroyView removes it before cancelling.
            animator.addListener(AnimatorRestartListener(animator))
            // Posting delays the start until after the current message, by which time the label
            // has normally been laid out; a width of 0 would leave the sweep at rest.
            arrowLabel.post {
                // A stale post, running after onDestroyView or after a newer onViewCreated, finds
                // a null or different animator and returns without starting.
                if (arrowAnimator !== animator) return@post
                sweep.setFloatValues(-arrowLabel.width.toFloat(), arrowLabel.width.toFloat())
                try {
                    // A failed start is only logged; the label then stays still.
                    animator.start()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with the container's layout params but not attached; the fragment manager
        // attaches the returned view.
        val inflate: View = inflater.inflate(R.layout.fragment_home_trnslation, container, false)
        val view: View = inflate
        // Tracks the ID being looked up so a missing view can be reported
        var i = R.id.conversationButton
        // Lookups run in a fixed order and each sets i to its ID first, so the first null result
        // leaves i naming that view and skips all later checks.
        val view1 = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.conversationButton)
        if (view1 != null) {
            i = R.id.conversationHeading
            // Headings and icons are only checked for presence; the binding keeps the cards, the
            // ad container and the tvNewNew label.
            if ((ViewBindings.findChildViewById<TextView>(view, R.id.conversationHeading)) != null) {
                i = R.id.conversationImgIcon
                if ((ViewBindings.findChildViewById<ImageView>(view, R.id.conversationImgIcon)) != null) {
                    i = R.id.crdADContainer
                    val crdADContainer = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.crdADContainer)
                    if (crdADContainer != null) {
                        i = R.id.dictionaryButton
                        val view3 = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.dictionaryButton)
                        if (view3 != null) {
                            i = R.id.dictionaryHeading
                            if ((ViewBindings.findChildViewById<TextView>(view, R.id.dictionaryHeading)) != null) {
                                i = R.id.dictionaryImgIcon
                                if ((ViewBindings.findChildViewById<ImageView>(view, R.id.dictionaryImgIcon)) != null) {
                                    i = R.id.favHeading
                                    if ((ViewBindings.findChildViewById<TextView>(view, R.id.favHeading)) != null) {
                                        i = R.id.favImgIcon
                                        if ((ViewBindings.findChildViewById<ImageView>(view, R.id.favImgIcon)) != null) {
                                            i = R.id.favrouriteButton
                                            val view5 = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.favrouriteButton)
                                            if (view5 != null) {
                                                i = R.id.hisButton
                                                val view6 = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.hisButton)
                                                if (view6 != null) {
                                                    i = R.id.hisHeading
                                                    if ((ViewBindings.findChildViewById<TextView>(view, R.id.hisHeading)) != null) {
                                                        i = R.id.hisImgIcon
                                                        if ((ViewBindings.findChildViewById<ImageView>(view, R.id.hisImgIcon)) != null) {
                                                            i = R.id.translationButton
                                                            val view7 = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.translationButton)
                                                            if (view7 != null) {
                                                                i = R.id.translationHeading
                                                                if ((ViewBindings.findChildViewById<TextView>(view, R.id.translationHeading)) != null) {
                                                                    i = R.id.translationImgIcon
                                                                    if ((ViewBindings.findChildViewById<ImageView>(view, R.id.translationImgIcon)) != null) {
                                                                        i = R.id.tvAdloading
                                                                        if ((ViewBindings.findChildViewById<TextView>(view, R.id.tvAdloading)) != null) {
                                                                            i = R.id.tvNewNew
                                                                            val textView = ViewBindings.findChildViewById<TextView>(view, R.id.tvNewNew)
                                                                            if (textView != null) {
                                                                                i = R.id.writeByVoiceButton
                                                                                val view9 = ViewBindings.findChildViewById<MaterialCardView>(view, R.id.writeByVoiceButton)
                                                                                if (view9 != null) {
                                                                                    i =
                                                                                        R.id.writeByVoiceHeading
                                                                                    if ((ViewBindings.findChildViewById<TextView>(view, R.id.writeByVoiceHeading)) != null) {
                                                                                        i =
                                                                                            R.id.writeByVoiceImgIcon
                                                                                        if ((ViewBindings.findChildViewById<ImageView>(view, R.id.writeByVoiceImgIcon)) != null) {
                                                                                            // The layout root must be a ConstraintLayout; any
                                                                                            // other root type throws ClassCastException here.
                                                                                            val layout = view as ConstraintLayout
                                                                                            // The binding is set before the view is returned,
                                                                                            // which onViewCreated relies on when it dereferences
                                                                                            // binding with !!.
                                                                                            binding =
                                                                                                FragmentHomeTranslationBinding(
                                                                                                    layout,
                                                                                                    view1,
                                                                                                    crdADContainer,
                                                                                                    view3,
                                                                                                    view5,
                                                                                                    view6,
                                                                                                    view7,
                                                                                                    textView,
                                                                                                    view9
                                                                                                )
                                                                                            return layout
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; for example, a missing dictionaryHeading stops
        // the chain with i equal to R.id.dictionaryHeading, and getResourceName reports that ID by
        // its resource name.
        throw NullPointerException("Missing required view with ID: " + view.resources
            .getResourceName(i))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The check runs at attach, before any view is created, so a wrong host fails at once
        // rather than at the first use of myActivity.
        if (context is InnovativeMainActivity) {
            this.myActivity = context
        } else {
            throw IllegalStateException("Parent activity must be InnovativeMainActivity")
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
