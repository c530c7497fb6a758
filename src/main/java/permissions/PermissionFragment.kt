package permissions

import android.content.pm.PackageManager
import android.os.Bundle
import androidx.fragment.app.Fragment
import java.util.LinkedList

/**
 * Headless fragment that asks the system for each queued permission set in turn and sorts the
 * answer into accepted, denied and forever denied.
 */
class PermissionFragment : Fragment() {
    val pendingRequests = LinkedList<PendingRequest>()
    private var running: PendingRequest? = null

    class PendingRequest(
        val listener: (List<String>, List<String>?, List<String>?) -> Unit,
        val permissions: List<String>
    )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestNext()
        // The request is on its way, so the next caller may queue its own.
        PermissionManager.semaphore.release()
    }

    private fun requestNext() {
        val next = pendingRequests.poll()
        running = next
        if (next == null) {
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            return
        }
        @Suppress("DEPRECATION")
        requestPermissions(next.permissions.toTypedArray(), REQUEST_CODE)
    }

    @Deprecated("Deprecated in Java")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        val request = running ?: return
        val accepted = ArrayList<String>()
        val denied = ArrayList<String>()
        val foreverDenied = ArrayList<String>()
        permissions.forEachIndexed { i, permission ->
            when {
                grantResults.getOrNull(i) == PackageManager.PERMISSION_GRANTED -> accepted.add(permission)
                shouldShowRequestPermissionRationale(permission) -> denied.add(permission)
                else -> foreverDenied.add(permission)
            }
        }
        request.listener(accepted, denied, foreverDenied)
        requestNext()
    }

    companion object {
        const val REQUEST_CODE = 23
    }
}
