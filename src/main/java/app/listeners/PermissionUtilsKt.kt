/*
 * Gathers activity helpers for tidying text, checking and requesting runtime permissions, showing
 * a storage-permission dialog, sending a feedback email and hiding the keyboard. All permission
 * requests share one semaphore from PermissionManager. A request takes the permit, then either
 * answers at once when nothing is denied or is handed to a PermissionFragment found by a fixed
 * tag, which queues it. The storage dialog chooses its path by API level and sends the Allow
 * button through the request helper, then closes itself through the shared DialogManager. Success
 * and denial callbacks run once for each permission in the result, not once per request.
 */
@file:JvmName("PermissionUtilsKt")

package app.listeners

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.core.DialogManager
import com.melnodor.urdu.english.keyboard.R
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeAppConstantsKt
import com.google.android.material.button.MaterialButton
import permissions.AcceptedCallback
import permissions.DeniedCallback
import permissions.ForeverDeniedCallback
import permissions.PermissionFragment
import permissions.PermissionManager
import permissions.UiThreadRunner
import java.util.Locale

/**
 * The part before "(", e.g. "Urdu (PK)" gives "Urdu"; a string without "(" is kept whole.
 */
public fun String.substringBeforeParen(): String {
    return substringBefore("(").trimEnd()
}

/**
 * The string must not be empty, because substring(0, 1) throws on an empty string. Only the first
 * character is upper-cased and the rest is kept as it is, so "uRDU" becomes "URDU".
 */
public fun String.capitalize(): String {
    return substring(0, 1).uppercase(Locale.getDefault()) + substring(1)
}

/**
 * To check if the permission is already granted
 * @param c AppCompatActivity
 * @return if permission is granted return true else return false
 */
fun hasStoragePermission(c: AppCompatActivity): Boolean {
    // On API 33 and above, image-read access stands in for storage access. Older releases check
    // write access to external storage.
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        hasAllPermissions(c, Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        hasAllPermissions(c, Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }

}

/**
 * Generic function to check if all of the required permissions are granted
 *
 * @param permissions Array of permissions need to be checked
 * @return if permission is granted return true else return false
 */
fun hasAllPermissions(activity: AppCompatActivity, vararg permissions: String): Boolean {
    // With no permissions passed, the loop is skipped and the result is true.
    if (permissions.isNotEmpty()) {
        for (p in permissions) {
            // Stops at the first permission that is not granted, so the remaining permissions are
            // not checked.
            if (ContextCompat.checkSelfPermission(activity, p) != PackageManager.PERMISSION_GRANTED) return false
        }
    }
    return true
}

/**
 * Uses this view's own window token, so it works even when no view in the window has focus.
 */
fun View.hideKeyboard() {
    val imm = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    imm.hideSoftInputFromWindow(this.windowToken, 0)
}

/**
 * onSuccess is called once for each accepted permission and receives its name. onDenied is called
 * once for each denied permission. Permissions that are denied forever are only logged and reach
 * neither callback.
 */
fun Activity.requestPermissions(
    onSuccess: (perResp: String) -> Unit,
    onDenied: () -> Unit,
    vararg allPerms: String
) {
    // The cast throws ClassCastException when the receiver is not a FragmentActivity.
    val request = PermissionManager.PermissionRequest(this as FragmentActivity).apply {
        this.permissions = allPerms.toList()
        this.onAccepted = AcceptedCallback {
            for (i in it) {
                Log.w("Check_", "onAccepted  $i")
                onSuccess(i)
            }
        }
        this.onDenied = DeniedCallback {
            for (i in it) {
                Log.w("Check_", "onDenied  $i")
                onDenied()
            }
        }

        this.onForeverDenied = ForeverDeniedCallback {
            for (i in it) {
                Log.w("Check_", "onForeverDenied  $i")
            }
        }
    }

    // only one request at a time; the result is delivered directly when nothing is denied,
    // otherwise the request is queued on the permission fragment
    val semaphore = PermissionManager.semaphore
    // Blocks the calling thread until any earlier request gives the permit back.
    semaphore.acquire()
    // If the activity reference yields null, the permit is released before returning, so later
    // requests are not blocked.
    val requestActivity = request.activityReference.get() ?: return semaphore.release()
    // For a finishing activity nothing is sent, but the permit is still released at the end.
    if (!requestActivity.isFinishing) {
        // An empty permission list counts as nothing denied and goes straight to sendResult.
        val anyDenied = request.permissions.isNotEmpty() && request.permissions.any {
            ContextCompat.checkSelfPermission(requestActivity, it) == PackageManager.PERMISSION_DENIED
        }
        if (anyDenied) {
            // Reuses the fragment already attached under this tag, so one activity holds at most
            // one such fragment.
            val fragment = requestActivity.supportFragmentManager
                .findFragmentByTag("KotlinPermission") as PermissionFragment?
            if (fragment == null) {
                val newFragment = PermissionFragment()
                newFragment.pendingRequests.add(
                    PermissionFragment.PendingRequest(request.listener, request.permissions)
                )
                // commitNowAllowingStateLoss commits synchronously and does not fail when the
                // activity state has already been saved.
                val attachFragment = {
                    requestActivity.supportFragmentManager.beginTransaction()
                        .add(newFragment, "KotlinPermission")
                        .commitNowAllowingStateLoss()
                }
                // try on the current thread first, fall back to a later turn of the main looper;
                // the fragment gives the semaphore back once its request is on its way
                try {
                    attachFragment()
                    // Returns without releasing the permit; the new fragment is the one that hands
                    // it back.
                    return
                } catch (e: Exception) {
                    Log.d(UiThreadRunner.TAG, "Attempt in UI thread fail!")
                    // The retry runs on a later turn of the main looper. If it throws there, the
                    // exception is not caught here.
                    Handler(Looper.getMainLooper()).post { attachFragment() }
                    return
                }
            }
            // The request joins the existing fragment's queue, and the permit is released right
            // after.
            fragment.pendingRequests.add(
                PermissionFragment.PendingRequest(request.listener, request.permissions)
            )
        } else {
            // Nothing is denied, so the whole list is sent as the result at once, with no fragment
            // and no system prompt.
            request.sendResult(request.permissions, null, null)
        }
    }
    semaphore.release()
}


fun Activity.showStoragePermissionDialog(onSuccess: () -> Unit, onDenied: () -> Unit) {
    val inflater: LayoutInflater = layoutInflater
    // Each lookup below throws NullPointerException naming the missing view's resource when the
    // layout lacks that ID.
    val dialogLayout: View = inflater.inflate(R.layout.dialog_storage_permission_me, null, false)
    val btnAllow = dialogLayout.findViewById<MaterialButton>(R.id.btnAllow)
        ?: throw NullPointerException(
            "Missing required view with ID: " + dialogLayout.resources.getResourceName(R.id.btnAllow)
        )
    val btnCancel = dialogLayout.findViewById<MaterialButton>(R.id.btnCancel)
        ?: throw NullPointerException(
            "Missing required view with ID: " + dialogLayout.resources.getResourceName(R.id.btnCancel)
        )
    val imgPermission = dialogLayout.findViewById<ImageView>(R.id.imgPermission)
        ?: throw NullPointerException(
            "Missing required view with ID: " + dialogLayout.resources.getResourceName(R.id.imgPermission)
        )
    val tvPermissionDescription = dialogLayout.findViewById<TextView>(R.id.tvPermissionDescription)
        ?: throw NullPointerException(
            "Missing required view with ID: " + dialogLayout.resources.getResourceName(R.id.tvPermissionDescription)
        )

    tvPermissionDescription.text = getString(R.string.allow_storage_permission)
    btnAllow.setOnClickListener(
        View.OnClickListener {

            // Branch order matters: every API level that meets the TIRAMISU check also meets the R
            // check, so the newer level must be tested first.
            when {
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                    val deniedPermissions = arrayOf(Manifest.permission.READ_MEDIA_IMAGES).filter {
                        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
                    }
                    if (deniedPermissions.isEmpty()) {
                        onSuccess()
                    } else {
                        // The grant result goes to onSuccess or onDenied.
                        requestPermissions({ onSuccess() }, onDenied, *deniedPermissions.toTypedArray())
                    }
                }
                // On API 30 to 32, this opens the system screen for this package's
                // all-files-access setting instead of asking for a runtime permission.
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> try {
                    onSuccess()
                    ActivityCompat.startActivityForResult(
                        this,
                        Intent(
                            Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION,
                            Uri.parse("package:" + packageName)
                        ),
                        1612101118,
                        null
                    )
                } catch (e: java.lang.Exception) {
                    onSuccess()
                }

                else -> {
                    // Below API 30, legacy write access to external storage is requested, and only
                    // when it is not yet granted.
                    val deniedPermissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE).filter {
                        ContextCompat.checkSelfPermission(this, it) != PackageManager.PERMISSION_GRANTED
                    }
                    if (deniedPermissions.isEmpty()) {
                        onSuccess()
                    } else {
                        requestPermissions({ onSuccess() }, onDenied, *deniedPermissions.toTypedArray())

                    }
                }
            }


            // Runs after every branch, so the dialog closes whether the permission is granted,
            // pending or refused.
            DialogManager.dismissDialog()
        })
    btnCancel.setOnClickListener(
        View.OnClickListener {
            DialogManager.dismissDialog()
        })
    // The activity is set before createDialog, which builds the dialog for it.
    DialogManager.activity = this

    if (DialogManager.instance == null) {
        DialogManager.instance = DialogManager()
    }
    val dialog = DialogManager.createDialog(dialogLayout, false, 0.85f)

    // The dialog is shown only when createDialog produced one; otherwise nothing appears.
    if (dialog != null) {
        DialogManager.showDialog()
    }
}


/**
 * Builds a plain-text send intent with the feedback address and the subject "Feedback: <app name>
 * <version>". The intent is limited to one mail package. Any failure, such as no app handling the
 * intent, is only printed.
 */
fun sendFeedbackEmail(mainActivity: Activity) {
    try {
        val email = Intent(Intent.ACTION_SEND)
        email.putExtra(Intent.EXTRA_EMAIL, arrayOf(InnovativeAppConstantsKt.getFEED_BACK_EMAIL()))
        // versionName can be null; string concatenation then puts "null" into the subject.
        val versionName: String? = try {
            mainActivity.packageManager.getPackageInfo(mainActivity.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            "Unknown"
        }
        email.putExtra(
            Intent.EXTRA_SUBJECT, "Feedback: " + mainActivity.applicationContext.resources.getString(
                R.string.appinoname
            ) + " " + versionName
        )
        email.type = "text/plain"
        email.setPackage("com.google.android.gm")
        mainActivity.startActivity(Intent.createChooser(email, "Send mail"))
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

fun Activity.requestLocationPermission(onSuccess: () -> Unit, onDenied: () -> Unit) {
        // The granted permission's name is ignored, and success and denial are passed through to
        // the shared request helper.
        requestPermissions({ i -> onSuccess() }, { onDenied() },  Manifest.permission.ACCESS_FINE_LOCATION)

}
