/*
 * Tracks whether the active network offers internet access and publishes the result in
 * networkStatus. Construction registers a connectivity-change receiver on the application and
 * takes one reading straight away. Each broadcast repeats the check, and onCleared unregisters the
 * receiver. statusLive and repository are exposed but not written here.
 */
package ui.viewmodel

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import com.melnodor.urdu.english.keyboard.ApplicationInnovativeClass
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository

class NetworkStatusViewModel(
    private val application: ApplicationInnovativeClass,
    @JvmField val repository: InnovativeDataRepository
) : ViewModel() {
    val networkStatus = MutableStateFlow(false)
    private val connectivityReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            updateConnectivity(context)
        }
    }
    @JvmField
    val statusLive= MutableLiveData<Boolean>()

    init {
        application.registerReceiver(connectivityReceiver, IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION))
        // The first reading gives networkStatus a real value before any broadcast arrives.
        updateConnectivity(application)
    }

    override fun onCleared() {
        application.unregisterReceiver(connectivityReceiver)
    }

    fun updateConnectivity(context: Context) {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities: NetworkCapabilities? =
            connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // The result is false when there is no active network, because the capabilities are then
        // null. It is also false when the network lacks the internet capability. Having that
        // capability does not mean the connection has been validated.
        val isConnected = capabilities != null && capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        networkStatus.value = isConnected
    }
}
