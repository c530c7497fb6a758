package permissions

import androidx.fragment.app.FragmentActivity
import java.lang.ref.WeakReference
import java.util.concurrent.Semaphore

/** Gets the permissions that were granted. */
fun interface AcceptedCallback {
    fun onResult(permissions: List<String>)
}

/** Gets the permissions that were denied this time. */
fun interface DeniedCallback {
    fun onResult(permissions: List<String>)
}

/** Gets the permissions denied with "don't ask again". */
fun interface ForeverDeniedCallback {
    fun onResult(permissions: List<String>)
}

/** Tag of the log line written when the permission fragment can't be attached at once. */
object UiThreadRunner {
    const val TAG = "UiThreadRunner"
}

/**
 * Runtime permission requests through a headless PermissionFragment, one request set-up at a time.
 */
object PermissionManager {
    /** Taken by requestPermissions; given back once the request is queued or answered. */
    @JvmField
    val semaphore = Semaphore(1)

    class PermissionRequest(activity: FragmentActivity) {
        val activityReference = WeakReference(activity)
        var permissions: List<String> = emptyList()
        var onAccepted: AcceptedCallback? = null
        var onDenied: DeniedCallback? = null
        var onForeverDenied: ForeverDeniedCallback? = null

        /** What the fragment calls with the sorted answer. */
        val listener: (List<String>, List<String>?, List<String>?) -> Unit =
            { accepted, denied, foreverDenied -> sendResult(accepted, denied, foreverDenied) }

        fun sendResult(accepted: List<String>, denied: List<String>?, foreverDenied: List<String>?) {
            if (accepted.isNotEmpty()) onAccepted?.onResult(accepted)
            if (!denied.isNullOrEmpty()) onDenied?.onResult(denied)
            if (!foreverDenied.isNullOrEmpty()) onForeverDenied?.onResult(foreverDenied)
        }
    }
}
