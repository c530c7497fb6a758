/*
 * Shows a grid of background images observed from the view model's repository, and lets the user
 * import a new one by picking, cropping and handing it to ImageTransparecyActivity. The import
 * path runs from the import card to the storage permission dialog, pickImage, the imagePicker
 * result, the crop view, btnNext and finally the crop-save listener. The visibility of imgCroping
 * against bodyContainer is the shared state that marks crop mode; the picker result, the crop
 * listener and back handling all toggle it together with the toolbar title. Every time the window
 * regains focus, a background check may redirect to the keyboard setup screen.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import app.adapters2.BackgroundAdapter
import app.ads.InterstitialAdManager
import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import com.melnodor.urdu.english.keyboard.R
import app.adapters.ActivityBackgroundBinding
import com.steelkiwi.cropiwa.config.CropIwaSaveConfig
import app.core.AppLogger
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.listeners.isDefaultKeyboard
import app.listeners.isKeyboardEnabled
import app.listeners.showStoragePermissionDialog
import ui.viewmodel.DictionaryViewModel
import java.io.File
import java.text.SimpleDateFormat
import java.util.Collections
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BackgroundActivity : AppCompatActivity() {
    /**
     * Inflated lazily, so the first access in onCreate (setContentView) creates it, and every
     * later access reuses that instance.
     */
    val binding: ActivityBackgroundBinding by lazy { ActivityBackgroundBinding.inflate(layoutInflater) }

    val viewModel: DictionaryViewModel by viewModel()

    lateinit var themesAdapter: BackgroundAdapter

    private var pickTimestamp: Long = 0
    private var userReturned = false

    private var pendingJob: Job? = null
    /**
     * Not tied to the lifecycle; onDestroy cancels it, which also stops any focus-triggered
     * keyboard check still running.
     */
    private val scope = CoroutineScope(Job())

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Routed through onBackPressed so the dispatcher callback below runs, and in crop mode
        // that leaves crop mode instead of finishing.
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }

        // Handle back press
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    // A visible crop view means the user is mid-crop, so back restores the list
                    // and title rather than closing the activity.
                    if (binding.imgCroping.visibility == View.VISIBLE) {
                        binding.imgCroping.visibility = View.GONE
                        binding.toolbar.title = getString(R.string.import_themes)
                        binding.bodyContainer.visibility = View.VISIBLE
                    } else {
                        finish()
                    }
                }
            }
        )
        AppLogger.eventLogger.apply {
            logEvent("bckgrnd_act_create")
        }.log("Background Activity created")
        binding.crdImportImage.setOnClickListener {
            showStoragePermissionDialog(
                onStoragePermissionGranted,
                onStoragePermissionDenied
            )
        }
        // A tap on a background passes a ThemeSelectionAction built from that background and this
        // activity to InterstitialAdManager.showAd.
        themesAdapter = BackgroundAdapter { background ->
            InterstitialAdManager.showAd(
                this,
                ThemeSelectionAction(background, this@BackgroundActivity)
            )
        }
        val layoutManger = GridLayoutManager(this, 2)

        layoutManger.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Only items of view type 0 return 2 and fill a whole row of the two-column grid;
            // every other type, 2 included, takes one column.
            override fun getSpanSize(position: Int): Int {
                val viewType = themesAdapter.getItemViewType(position)
                // View type 0 spans both columns
                return if (viewType != 2 && viewType == 0) {
                    2
                } else {
                    1
                }
            }
        }

        viewModel.repository.getBackgeoundImage().observe(this) { list ->

            val context: Context = this

            // Connectivity is re-read on every emission, so a later list update can add or drop
            // the ad item.
            val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

            val activeNetwork = connectivityManager.activeNetwork

            var capabilities: NetworkCapabilities? =null

            val networkAvailable= if (activeNetwork != null) {

                capabilities = connectivityManager.getNetworkCapabilities(activeNetwork)

                // Only Wi-Fi, cellular or ethernet transports count; a network with none of these,
                // or no active network, gives false.
                capabilities != null && (

                        capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||

                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||

                                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
                        )

            } else {

                false

            }


            themesAdapter.items.run {
                clear()
                // Reverses the emitted list in place before the items are built, so the adapter
                // shows it in reversed order.
                Collections.reverse(list)
                // With network and 6 backgrounds, the items come out as B0–B3, Ad, B4, B5, which
                // is 7 in all; a list shorter than 5 never gets the ad, and with no network there
                // are 6 items.
                list.forEachIndexed { index, theme ->


                    // Only show ad if network is available and this is the 5th item (index 4)

                    if (networkAvailable && index == 4) {

                        // Add ad before the 5th background item

                        add(BackgroundAdapter.AdItem(themesAdapter.nativeAd))

                    }


                    add(BackgroundAdapter.BackgroundItem(theme))

                }

            }

            // The whole item list was rebuilt, so a full refresh is used rather than range
            // updates.
            themesAdapter.notifyDataSetChanged()
            // Decided on the backgrounds list, not adapter items, so an empty list shows the
            // empty-state text.
            if (list.isEmpty()) {
                binding.rcvImportedThemes.visibility = View.GONE
                binding.tvNoTheme.visibility = View.VISIBLE
            } else {
                binding.rcvImportedThemes.visibility = View.VISIBLE
                binding.tvNoTheme.visibility = View.GONE
            }
        }

        binding.rcvImportedThemes.layoutManager = layoutManger
        binding.rcvImportedThemes.adapter = themesAdapter

        val imagesFolder: File = File(externalCacheDir, "CroppedImages")


        // If the folder neither exists nor can be created, onCreate returns here, so the crop-save
        // and btnNext listeners are never set, while the list and import card above keep working.
        if (!(imagesFolder.exists() || imagesFolder.mkdirs())) {
            Toast.makeText(this, "Failed to create image folder", Toast.LENGTH_SHORT).show()
            return
        }
        // The cropped image goes on to ImageTransparecyActivity, whose save stores it as a
        // background and applies it.
        binding.cropView.setCropSaveCompleteListener { croppedUri ->
            AppLogger.eventLogger
                .apply {
                    logEvent("cropped_img_adding")
                }
                .log("cropping")
            // The cropped file's URI travels as a string under the "cropImageUri" extra.
            startActivity(
                Intent(this, ImageTransparecyActivity::class.java)
                    .putExtra("cropImageUri", croppedUri.toString())
            )

            // Leaves crop mode the same way the back callback does.
            binding.imgCroping.visibility = View.GONE
            binding.bodyContainer.visibility = View.VISIBLE
            binding.toolbar.title = getString(R.string.import_themes)
        }
        // on done listener
        binding.btnNext.setOnClickListener {
            // The timestamp is taken per crop, so each crop gets its own file.
            val darkHelpIcon =
                "crp_act_create_" + SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(
                    Date()
                ) + ".png"
            // The crop writes to a file in imagesFolder; the save-complete listener above then
            // fires with that file's URI. Names go down to the second, so two crops in one second
            // share a name.
            binding.cropView.crop(
                CropIwaSaveConfig.Builder(Uri.fromFile(File(imagesFolder, darkHelpIcon))).build()
            )
        }

    }

    override fun onDestroy() {
        scope.cancel()
        pendingJob?.cancel()
        AppLogger.eventLogger.apply {
            logEvent("rtn_img_impt_bckgrnd_act")
        }.log("User return   " + userReturned)

        super.onDestroy()
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Runs on each focus gain, including a return from the picker or from settings, with the
        // checks done on the IO dispatcher.
        if (hasFocus) {
            scope.launch(Dispatchers.IO) {
                try {
                    // A keyboard that is not enabled, or enabled but not default, starts the same
                    // setup intent; NEW_TASK with CLEAR_TASK clears the current task, this
                    // activity included.
                    if (this@BackgroundActivity.isKeyboardEnabled()) {
                        if (!this@BackgroundActivity.isDefaultKeyboard()) {
                            // startActivity is switched to the main thread because the checks run
                            // on IO.
                            withContext(Dispatchers.Main) {

                                startActivity(
                                    Intent(this@BackgroundActivity, InnovativeEnableAndSwitchKeyboardActivity::class.java).addFlags(
                                        Intent.FLAG_ACTIVITY_NEW_TASK or
                                                Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                                Intent.FLAG_ACTIVITY_CLEAR_TOP
                                    )
                                )
                            }
                        }
                    } else {
                        withContext(Dispatchers.Main) {

                            startActivity(
                                Intent(this@BackgroundActivity, InnovativeEnableAndSwitchKeyboardActivity::class.java).addFlags(
                                    Intent.FLAG_ACTIVITY_NEW_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TASK or
                                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                                )
                            )
                        }

                    }

                } catch (e: Exception) {
                    // Failures are only printed, and the activity stays as it is.
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Opens the picker only after the permission dialog reports success.
     */
    private val onStoragePermissionGranted: () -> Unit = {
        AppLogger.eventLogger.apply {
            logEvent("rqust_strge_per_bckgrnd_act_suss")
        }.log("Permission Success.")
        pickImage()
    }

    /**
     * Shows the same dialog again with the same callbacks, so a denial re-prompts rather than
     * giving up.
     */
    private val onStoragePermissionDenied: () -> Unit = {

        showStoragePermissionDialog(onStoragePermissionGranted, onStoragePermissionDenied)
        AppLogger.eventLogger.apply {
            logEvent("rqust_strge_per_dnd_bckgrnd_act")
        }.log("Permission Denied");
    }

    /**
     * Registration happens at construction because registerForActivityResult must be called before
     * the activity is STARTED. Only RESULT_OK with a non-null data URI reaches the crop view, which
     * is then shown in place of the list; cancels are ignored.
     */
    private val imagePicker =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result: ActivityResult? ->

            if (result != null && result.resultCode == RESULT_OK) {
                result.data?.data?.let { uri ->
                    binding.cropView.setImageUri(uri)
                    binding.imgCroping.visibility = View.VISIBLE
                    binding.bodyContainer.visibility = View.GONE
                    binding.toolbar.title = getString(R.string.crop)
                }

            }
        }

    fun pickImage() {
        try {
            Log.d("chose_image", "choseImageIntent: ")
            imagePicker.launch(Intent(Intent.ACTION_PICK).setType("image/*"))
            // Stored in seconds and set only after launch succeeds.
            pickTimestamp = System.currentTimeMillis() / 1000
            AppLogger.eventLogger.apply {
                logEvent("usr_pck_img_bckgrnd_act")
            }.log("User For Picking Image")
        } catch (e: Exception) {
            Toast.makeText(this, "Images not Found", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Home goes through the back dispatcher as the toolbar does; returning true consumes every
     * menu selection, not only home.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }

        return true
    }

    companion object {
        const val DEFAULT_ARG = 0
    }
}
