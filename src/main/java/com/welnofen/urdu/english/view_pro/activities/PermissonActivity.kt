/*
 * Asks for the audio recording permission in a dialog and closes itself once the user answers, or
 * at once if the permission is already granted. onCreate runs the check, the dialog's Allow button
 * hands the request to PermissionRequester, and each button and both result callbacks end in
 * finish().
 */
package com.welnofen.urdu.english.view_pro.activities

import android.Manifest
import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout
import androidx.fragment.app.FragmentActivity
import com.welnofen.urdu.english.utils.PermissionHelper
import com.welnofen.urdu.english.utils.PermissionRequester
import com.melnodor.urdu.english.keyboard.R

class PermissonActivity : FragmentActivity() {

    private lateinit var mainLayout: RelativeLayout

    // Check for audio permission and show dialog if not granted
    private fun checkAudioPermission() {
        // Check if RECORD_AUDIO permission is granted
        if (!PermissionHelper.hasPermission(this, Manifest.permission.RECORD_AUDIO)) {
            val message = resources.getString(R.string.audio_permission_dialoug_message)
            // The activity stays open behind the dialog until one of its buttons is pressed.
            showPermissionDialog(message, false)
        } else {
            finish()
        }
    }

    // Display a dialog for permission request
    private fun showPermissionDialog(message: String, isOnboarding: Boolean) {
        val alertDialog = AlertDialog.Builder(this).create().apply {
            setTitle("Alert")
            // Back presses cannot dismiss the dialog, so it closes only through its Cancel or
            // Allow button.
            setCancelable(false)
            setMessage(message)

            // Set the "Cancel" button
            setButton(DialogInterface.BUTTON_NEGATIVE, "Cancel") { dialog, _ ->
                dialog.dismiss()
                finish()
            }

            // The activity is passed twice, then a callback that receives a text argument and one
            // that takes none; both dismiss the dialog and finish, so the outcome does not change
            // what happens next here.
            setButton(DialogInterface.BUTTON_POSITIVE, "Allow") { dialog, _ ->
                PermissionRequester.requestPermission(
                    this@PermissonActivity,
                    this@PermissonActivity,
                    { grantedText: String ->
                        dialog.dismiss()
                        finish()
                    },
                    {
                        dialog.dismiss()
                        finish()
                    },
                    Manifest.permission.RECORD_AUDIO
                )
            }

            show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.permission_activity)
        // The check runs before main_layout is looked up; when the permission is already granted,
        // finish() is requested, yet onCreate still goes on to do the lookup.
        checkAudioPermission()
        mainLayout = findViewById<View>(R.id.main_layout) as RelativeLayout
        // An empty listener makes the root layout consume taps without acting on them.
        mainLayout.setOnClickListener { }
    }
}
