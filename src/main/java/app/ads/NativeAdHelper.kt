package app.ads

import android.content.Context
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import app.adapters.AdmobBannerKeybaordBinding
import app.adapters.NativeAdViewBinding
import app.adapters.NativeBannerBinding
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.VideoController
import com.google.android.gms.ads.nativead.MediaView
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.nativead.NativeAdOptions
import com.google.android.gms.ads.nativead.NativeAdView
import com.google.android.material.button.MaterialButton

object NativeAdHelper {

    @JvmField
    var nativeAd: NativeAd? = null

    /**
     * Fills the NativeBannerBinding's NativeAdView from the ad.
     */
    @JvmStatic
    fun populateNativeAdView(nativeAd: NativeAd, adView: NativeBannerBinding) {
        val adHeadline = adView.headlineView as TextView
        val Body = adView.bodyView as TextView

        // Get the NativeAdView from the binding
        val nativeAdView = adView.nativeAdView as NativeAdView

        // Set the NativeAdView views
        nativeAdView.headlineView = adHeadline
        // Asset views are registered here, before setNativeAd at the end, so the SDK knows which
        // views belong to the ad.
        nativeAdView.bodyView = Body
        nativeAdView.callToActionView = adView.callToActionButton as MaterialButton
        nativeAdView.iconView = adView.appIcon as ImageView

        // Mark headline and body as selected
        adHeadline.isSelected = true
        // isSelected lets marquee-ellipsized text scroll. It has no visible effect otherwise.
        Body.isSelected = true

        // Set the headline
        (nativeAdView.headlineView as TextView).text = nativeAd.headline

        // Set the body text, if available
        if (nativeAd.body == null) {
            // A missing body or call to action is made INVISIBLE, which keeps its space so the
            // layout does not shift. A missing icon is made GONE, which collapses it.
            nativeAdView.bodyView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.bodyView!!.visibility = View.VISIBLE
            (nativeAdView.bodyView as TextView).text = nativeAd.body
        }

        // Set the CTA text, if available
        if (nativeAd.callToAction == null) {
            nativeAdView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.callToActionView!!.visibility = View.VISIBLE
            (nativeAdView.callToActionView as Button).text = nativeAd.callToAction
        }

        // Set the app icon, if available
        if (nativeAd.icon == null) {
            nativeAdView.iconView!!.visibility = View.GONE
        } else {
            (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            nativeAdView.iconView!!.visibility = View.VISIBLE
        }

        // Set video lifecycle callbacks if video content is available
        val mediaContent = nativeAd.mediaContent
        val vc = mediaContent?.videoController
        if (vc != null && vc.hasVideoContent()) {
            // The empty callbacks handle no video events. They are only attached when the ad
            // carries video.
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {}
        }

        // Set the native ad
        nativeAdView.setNativeAd(nativeAd)

        // Show the NativeAdView
        nativeAdView.visibility = View.VISIBLE
    }

    /**
     * Compact variant for BannerAdBinding. It has no MediaView, and its attribution view serves as
     * the body slot.
     */
    fun populateCompactNativeAdView(nativeAd: NativeAd, adView: AdmobBannerKeybaordBinding) {
        val adHeadline = adView.adHeadline
        // The ad body text is written into the binding's attribution view.
        val Body = adView.adAttribute

        // Get the NativeAdView from the binding
        val nativeAdView = adView.adView

        // Set the NativeAdView views
        nativeAdView.headlineView = adHeadline
        nativeAdView.bodyView = Body
        nativeAdView.callToActionView = adView.adCallToAction
        nativeAdView.iconView = adView.adAppIcon

        // Mark headline and body as selected
        adHeadline.isSelected = true
        Body.isSelected = true

        // Set the headline
        (nativeAdView.headlineView as TextView).text = nativeAd.headline

        // Set the body text, if available
        if (nativeAd.body == null) {
            nativeAdView.bodyView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.bodyView!!.visibility = View.VISIBLE
            (nativeAdView.bodyView as TextView).text = nativeAd.body
        }

        // Set the CTA text, if available
        if (nativeAd.callToAction == null) {
            nativeAdView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.callToActionView!!.visibility = View.VISIBLE
            (nativeAdView.callToActionView as Button).text = nativeAd.callToAction
        }

        // Set the app icon, if available
        if (nativeAd.icon == null) {
            nativeAdView.iconView!!.visibility = View.GONE
        } else {
            (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            nativeAdView.iconView!!.visibility = View.VISIBLE
        }

        // Set video lifecycle callbacks if video content is available
        val mediaContent = nativeAd.mediaContent
        val vc = mediaContent?.videoController
        if (vc != null && vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {}
        }

        // Set the native ad
        nativeAdView.setNativeAd(nativeAd)

        // Show the NativeAdView
        nativeAdView.visibility = View.VISIBLE
    }

    /**
     * Requests a single native ad; onload receives it through the adapter. A failure is only
     * logged, so onload is never called in that case.
     */
    fun loadNativeAd(context: Context, adModId: String, onload: (NativeAd) -> Unit) {
        Log.d("Ads_", "For Activity =" + context.javaClass.name + "     with id = " + adModId)

        // Declared before building so the listener can refer to the loader. The listener only runs
        // after the assignment below.
        var adLoader: AdLoader? = null // Declare adLoader here
        adLoader = AdLoader.Builder(context, adModId)
            .forNativeAd(NativeAdLoadedCallbackAdapter(onload))
            .withNativeAdOptions(
                NativeAdOptions.Builder()
                    .setMediaAspectRatio(NativeAdOptions.NATIVE_MEDIA_ASPECT_RATIO_LANDSCAPE)
                    .setAdChoicesPlacement(NativeAdOptions.ADCHOICES_TOP_RIGHT).build()
            )
            .withAdListener(object : AdListener() {
                // After a click, the same loader fetches a fresh ad, so onload may run again with
                // a new NativeAd.
                override fun onAdClicked() {
                    super.onAdClicked()
                    // Load another ad through the same loader after a click
                    adLoader!!.loadAd(AdRequest.Builder().build())
                }

                override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                    super.onAdFailedToLoad(loadAdError)
                    Log.d(
                        "Ads_",
                        "Admob Native Ad Failed to Loaded error =$loadAdError"
                    )
                }
            })
            .build()

        // The second argument asks for one ad.
        adLoader!!.loadAds(AdRequest.Builder().build(), 1)
    }

    /**
     * Full layout variant that also binds a MediaView for the main image or video.
     */
    @JvmStatic
    fun populateUnifiedNativeAdView(nativeAd: NativeAd, adView: NativeAdViewBinding) {
        val adHeadline = adView.adHeadline
        val Body = adView.adBody

        // Get the NativeAdView from the binding
        val nativeAdView = adView.adView

        // Set the NativeAdView views
        nativeAdView.headlineView = adHeadline
        nativeAdView.bodyView = Body
        nativeAdView.callToActionView = adView.adCallToAction
        nativeAdView.iconView = adView.adAppIcon

        // Get the MediaView from the adView
        val mediaView = adView.adMedia
        nativeAdView.mediaView = mediaView

        // Mark headline and body as selected
        adHeadline.isSelected = true
        Body.isSelected = true

        // Set the headline
        (nativeAdView.headlineView as TextView).text = nativeAd.headline

        // Set the media content
        val hierarchyChangeListener: ViewGroup.OnHierarchyChangeListener =
            object : ViewGroup.OnHierarchyChangeListener {
                // Images the MediaView adds for its content are scaled with CENTER_INSIDE, so they
                // fit without cropping.
                override fun onChildViewAdded(parent: View, child: View) {
                    if (child is ImageView) {
                        child.scaleType = ImageView.ScaleType.CENTER_INSIDE
                    }
                }

                override fun onChildViewRemoved(parent: View, child: View) {}
            }
        // The listener is set before mediaContent is assigned, so the child views created for that
        // content are caught.
        mediaView.setOnHierarchyChangeListener(hierarchyChangeListener)
        nativeAdView.mediaView!!.mediaContent = nativeAd.mediaContent

        // Set the body text, if available
        if (nativeAd.body == null) {
            nativeAdView.bodyView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.bodyView!!.visibility = View.VISIBLE
            (nativeAdView.bodyView as TextView).text = nativeAd.body
        }

        // Set the CTA text, if available
        if (nativeAd.callToAction == null) {
            nativeAdView.callToActionView!!.visibility = View.INVISIBLE
        } else {
            nativeAdView.callToActionView!!.visibility = View.VISIBLE
            (nativeAdView.callToActionView as Button).text = nativeAd.callToAction
        }

        // Set the app icon, if available
        if (nativeAd.icon == null) {
            nativeAdView.iconView!!.visibility = View.GONE
        } else {
            (nativeAdView.iconView as ImageView).setImageDrawable(nativeAd.icon!!.drawable)
            nativeAdView.iconView!!.visibility = View.VISIBLE
        }

        // Set video lifecycle callbacks if video content is available
        val mediaContent = nativeAd.mediaContent
        val vc = mediaContent?.videoController
        if (vc != null && vc.hasVideoContent()) {
            vc.videoLifecycleCallbacks = object : VideoController.VideoLifecycleCallbacks() {}
        }

        // Set the native ad
        nativeAdView.setNativeAd(nativeAd)

        // Show the NativeAdView
        nativeAdView.visibility = View.VISIBLE
    }
}
