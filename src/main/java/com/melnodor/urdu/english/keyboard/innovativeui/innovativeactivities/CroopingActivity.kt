/*
 * Sets up the crop screen by inflating its layout by hand and wrapping the apply button, crop view
 * and toolbar in EditorViewBinding. It loads the image from the "imageUri" extra into the crop
 * view and registers ActivityResultListener(3) for a finished save. The apply button gets a
 * CropClickListener holding this activity, a cache folder and a file name fixed at creation.
 * cropJob is public state that those listener objects can read and replace.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapters.EditorViewBinding
import app.ads.splash.ActivityResultListener
import app.ads.splash.OptionClickListener
import app.conversation.listeners.CropClickListener
import app.core.AppLogger
import com.melnodor.urdu.english.keyboard.R
import kotlinx.coroutines.Job
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Crop screen for a live-theme image (extra "imageUri"): Apply crops it (CropClickListener) and the
 * saved crop goes on to ImageTransparecyActivity (ActivityResultListener.onCroppedRegionSaved).
 */
class CroopingActivity : AppCompatActivity() {

    lateinit var binding: EditorViewBinding

    /** The running crop, so that a second Apply waits for it. */
    @JvmField
    var cropJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Inflating with a null parent and then passing the same root to setContentView makes it
        // the content view; the cast throws if the layout's root is not a ConstraintLayout.
        val root = layoutInflater.inflate(R.layout.activity_crooping, null) as ConstraintLayout
        binding = EditorViewBinding(
            root, root.findViewById(R.id.applyButton), root.findViewById(R.id.cropView),
            root.findViewById(R.id.toolbar)
        )
        setContentView(root)
        AppLogger.eventLogger.logEvent("crop_act_create")
        binding.toolbar.setNavigationOnClickListener(OptionClickListener(3, this))
        // Uri.parse is reached only for a non-null extra; without one the crop view is given no
        // image here.
        intent.getStringExtra("imageUri")?.let { binding.cropView.setImageUri(Uri.parse(it)) }
        binding.cropView.setCropSaveCompleteListener(ActivityResultListener(3, this))

        val folder = File(externalCacheDir, "CroppedImages")
        folder.mkdirs()
        // The name is built once in onCreate, so every Apply in this activity instance gets the
        // same name; it has one-second resolution, so two instances created within the same second
        // share it.
        val fileName = "crp_act_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(Date()) + ".png"
        binding.applyButton.setOnClickListener(CropClickListener(this, folder, fileName))
    }

    companion object {
        const val DEFAULT_VALUE = 0
        const val DEFAULT_CODE = 0
        const val initFlag = 0
    }
}
