/*
 * Shows one remote image full screen, then sets it as the wallpaper or saves it to the gallery.
 * onCreate reads the URL from the EXTRA_IMAGE extra into imageSource, and every later load reuses
 * that field. Each action fetches the image again through Glide as a Bitmap and hands it to a
 * CustomTarget. WallpaperTarget subclasses pass that Bitmap to WallpaperManager with fixed screen
 * flags, and saveWallpaper inserts it into MediaStore.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.provider.MediaStore
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.adapters.ActivityWallpaperViewBinding
import app.conversation.listeners.ActionClickListener
import app.conversation.listeners.WallpaperClickListener
import app.core.AppLogger
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * One wallpaper at full size. "Set wallpaper" opens the bottom sheet (ActionClickListener(3)), whose
 * actions load [imageSource] through Glide into the targets below (home, lock, both) or save it to
 * the gallery ([saveWallpaper]).
 */
class WallpaperView : AppCompatActivity() {

    val binding by lazy { ActivityWallpaperViewBinding.inflate(layoutInflater) }

    /** URL of the shown wallpaper. */
    @JvmField
    var imageSource: String? = null

    @JvmField
    val grantedCallback: () -> Unit = { saveWallpaper() }

    /**
     * Counterpart of grantedCallback: it only shows a toast and saves nothing.
     */
    @JvmField
    val deniedCallback: () -> Unit = {
        Toast.makeText(this, "Permission Denied", Toast.LENGTH_SHORT).show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AppLogger.eventLogger.logEvent("wallpaper_view_create")
        // Null when the extra is absent. saveWallpaper and the wallpaper targets load from this
        // same value later.
        imageSource = intent.getStringExtra(EXTRA_IMAGE)
        Glide.with(this).load(imageSource).into(binding.imageView)
        binding.toolbar.setNavigationOnClickListener(WallpaperClickListener(this, 0))
        binding.btnSetWallpaper.setOnClickListener(ActionClickListener(3, this))
    }

    /** Saves the wallpaper to the device's picture gallery. */
    fun saveWallpaper() {
        Glide.with(this).asBitmap().load(imageSource).into(object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // insertImage returns null when no row could be written, and that picks the
                // failure toast below. The millisecond suffix gives each save its own title, e.g.
                // Wallpaper_123456.
                val saved = MediaStore.Images.Media.insertImage(
                    contentResolver, resource, "Wallpaper_" + System.currentTimeMillis(), null
                )
                Toast.makeText(
                    this@WallpaperView,
                    if (saved != null) "Wallpaper saved to gallery" else "Wallpaper not saved",
                    Toast.LENGTH_SHORT
                ).show()
            }

            // Nothing here keeps the bitmap after onResourceReady, so there is nothing to release
            // when Glide clears the load.
            override fun onLoadCleared(placeholder: Drawable?) {}
        })
    }

    /** Sets the loaded bitmap as the wallpaper of the screens in [which] (WallpaperManager flags). */
    open class WallpaperTarget(val view: WallpaperView, private val which: Int) : CustomTarget<Bitmap>() {
        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            try {
                // A null crop hint uses the whole bitmap, and true allows backup. which selects
                // the screens: FLAG_SYSTEM or FLAG_LOCK is 1 or 2, giving 3 for both.
                WallpaperManager.getInstance(view).setBitmap(resource, null, true, which)
            } catch (e: Exception) {
                // Any exception from the wallpaper service is caught here. It is logged with its
                // message and reported with a toast instead of ending the activity.
                AppLogger.eventLogger.logTagged("set_wallper_except", "Wallpaper not set " + e.message)
                Toast.makeText(view, "Wallpaper not set", Toast.LENGTH_SHORT).show()
            }
        }

        override fun onLoadCleared(placeholder: Drawable?) {}
    }

    class SetHomeWallpaperCallback(view: WallpaperView) : WallpaperTarget(view, WallpaperManager.FLAG_SYSTEM)

    class WallpaperSetListener(view: WallpaperView) : WallpaperTarget(view, WallpaperManager.FLAG_LOCK)

    /**
     * Combines both flags, so one load sets the home and lock screens together.
     */
    class WallpaperSetFailListener(view: WallpaperView) :
        WallpaperTarget(view, WallpaperManager.FLAG_SYSTEM or WallpaperManager.FLAG_LOCK)

    /**
     * Uses the same flag as SetHomeWallpaperCallback, so it also sets only the home screen.
     */
    class WallpaperApplyListener(view: WallpaperView) : WallpaperTarget(view, WallpaperManager.FLAG_SYSTEM)

    companion object {
        const val NO_VIEW_ID = 0
        /**
         * Intent extra key. WallpapersActivity writes the large image URL under it, and onCreate
         * reads it back.
         */
        const val EXTRA_IMAGE = "imageSource"
    }
}
