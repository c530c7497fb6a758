package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.widget.SeekBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import app.adapters.ActivityImageTransparecyBinding
import app.conversation.listeners.ActionClickListener
import app.conversation.listeners.TaskClickListener
import app.core.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import ui.viewmodel.BackgroundViewModel
import java.io.File

/**
 * Transparency step for a cropped background (extra "cropImageUri"): the slider sets the image's
 * opacity, and Save (TaskClickListener(0)) writes it, stores it as a saved background and applies
 * it to the keyboard.
 */
class ImageTransparecyActivity : AppCompatActivity() {

    val binding by lazy { ActivityImageTransparecyBinding.inflate(layoutInflater) }

    @JvmField
    val backgroundViewModel: Lazy<BackgroundViewModel> = viewModel<BackgroundViewModel>()

    /** The image as it will be saved, at the chosen opacity. */
    lateinit var selectedBitmap: Bitmap

    private lateinit var croppedBitmap: Bitmap

    @JvmField
    val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        AppLogger.eventLogger.logEvent("img_trans_act_create")
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
        binding.toolbar.setNavigationOnClickListener(ActionClickListener(0, this))

        val uri = Uri.parse(intent.getStringExtra("cropImageUri"))
        croppedBitmap = contentResolver.openInputStream(uri)!!.use { BitmapFactory.decodeStream(it) }
        showWithAlpha(binding.seekBar.progress)
        binding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                showWithAlpha(progress)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        val folder = File(filesDir, "SelectedThemes")
        folder.mkdirs()
        binding.btnSave.setOnClickListener(TaskClickListener(this, 0, folder))
    }

    /** Redraws the cropped image with [alpha] (0 clear .. 255 opaque) into a new selectedBitmap. */
    private fun showWithAlpha(alpha: Int) {
        val bitmap = Bitmap.createBitmap(croppedBitmap.width, croppedBitmap.height, Bitmap.Config.ARGB_8888)
        Canvas(bitmap).drawBitmap(croppedBitmap, 0f, 0f, Paint().apply { this.alpha = alpha })
        selectedBitmap = bitmap
        binding.imageView.setImageBitmap(bitmap)
    }

    /** Runs after the interstitial that follows a save: the background is applied, so close. */
    class ThemeSavedCallback(val activity: ImageTransparecyActivity) : () -> Unit {
        override fun invoke() {
            Toast.makeText(activity, "Theme Selected  ", Toast.LENGTH_SHORT).show()
            activity.finish()
        }
    }
}
