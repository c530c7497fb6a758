/*
 * Shows a two-tab compass and qibla screen and turns each device location fix into a qibla
 * direction through the view model. onCreate checks fine-location permission. When it is granted,
 * it requests location and calls setupViews. Otherwise the permission helper gets two callbacks,
 * and both of them end in setupViews. setupViews loads a native ad only on a usable network,
 * attaches the tabs and starts the compass sensor. Location reads and listener callbacks store the
 * fix in lastLocation and pass its coordinates to getQiblaDirection. The compass is stopped in
 * onStop and restarted in onStart, and location updates end in onDestroy.
 */
package com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities

import app.adapters2.TwoTabStateAdapter
import app.ads.NativeAdHelper
import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.location.LocationProvider
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.melnodor.urdu.english.keyboard.R
import com.google.android.material.tabs.TabLayoutMediator
import compass.CompassSensor
import databinding.ActivityQiblaDirectionBinding
import app.adapters.NativeBannerBinding
import app.conversation.listeners.CompassAzimuthListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.listeners.hasAllPermissions
import app.listeners.requestLocationPermission
import ui.viewmodel.QiblaDirectionViewModel

class QiblaDirectionActivity : AppCompatActivity() , LocationListener{

	@JvmField var isAdLoaded = false
	val viewModel by viewModel<QiblaDirectionViewModel>()
	/**
	 * Titles are indexed by tab position, so position 0 shows "Compass" and position 1 shows
	 * "Praying Direction"; a third page would index past the array and throw.
	 */
	private val tabTitles = arrayOf(
		"Compass",
		"Praying Direction"
	)

	companion object {
		const val REQUEST_CODE = 0
	}

	@JvmField var compassSensor: CompassSensor? = null
	@JvmField var lastUpdateTime: Long = 0
	/**
	 * Inflated on first access, which is the setContentView call in onCreate, so every later use
	 * of binding shares that one view tree.
	 */
	private val binding by lazy {
		ActivityQiblaDirectionBinding.inflate(layoutInflater) // Inflating the layout
	}

	/**
	 * Runs after the permission is granted and repeats the granted branch of onCreate, so location
	 * is requested before the views are set up.
	 */
	@SuppressLint("MissingPermission")
	private val locationStarter: () -> Unit ={
		requestLocation(getSystemService(Context.LOCATION_SERVICE) as LocationManager?)
		setupViews()

	}

	/**
	 * A denied request sets the screen up without location: the compass still turns, and the
	 * qibla angle waits for a fix.
	 */
	private val onPermissionDenied:() -> Unit = {
		setupViews()
	}

	private fun setupViews() {
		val cm = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
		// This is false when there is no active network or no capabilities for it. A network whose
		// only transport is something other than Wi-Fi, cellular or Ethernet also counts as
		// offline, and the ad container is hidden.
		val isConnected = run {
			val n = cm.activeNetwork ?: return@run false
			val cap = cm.getNetworkCapabilities(n) ?: return@run false
			cap.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
					cap.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
					cap.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
		}

		if (isConnected) {
			val adUnitId = getString(R.string.admob_native_Qibla_direction)
			NativeAdHelper.loadNativeAd(this, adUnitId) { nativeAd ->
				val nativeBinding = NativeBannerBinding.inflate(layoutInflater)
				NativeAdHelper.populateNativeAdView(nativeAd, nativeBinding)

				// Clearing the container first keeps only the newest ad view if this callback
				// fires more than once.
				binding.crdADContainer.removeAllViews()
				binding.crdADContainer.addView(nativeBinding.root)
			}
		} else {
			binding.crdADContainer.visibility = View.GONE
		}

		val fragmentAdapter = TwoTabStateAdapter(supportFragmentManager, lifecycle)
		binding.viewPager.adapter = fragmentAdapter

		TabLayoutMediator(
			binding.tabs,
			binding.viewPager,
		) { tab, position ->
			tab.text = tabTitles[position]
		}.attach()


		// If construction or startListening throws, the error is swallowed, and compassSensor can
		// stay null. The null-safe calls in onStart and onStop then do nothing.
		try {
			compassSensor = CompassSensor(this)
			compassSensor?.startListening()
			compassSensor?.listener = CompassAzimuthListener(this)
		} catch (e: Exception) {

		}

	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(binding.root)
		binding.toolbar.setNavigationOnClickListener {
			onBackPressed()
		}
		val isLocationPermissionGranted = hasAllPermissions(this, Manifest.permission.ACCESS_FINE_LOCATION)
		if(!isLocationPermissionGranted){
			requestLocationPermission(locationStarter, onPermissionDenied)


		}else {
			requestLocation(getSystemService(Context.LOCATION_SERVICE) as LocationManager?)
			setupViews()
		}
	}
	override fun onStop() {
		super.onStop()
		// The sensor object is itself the listener registered with its sensor manager, so it is
		// passed to unregisterListener.
		compassSensor?.let { sensor ->
			sensor.sensorManager.unregisterListener(sensor)
		}
	}




	@JvmField var lastLocation: Location? = null
	/**
	 * This is the minimum time in milliseconds between updates; the requests below also pass 1
	 * metre as the minimum distance.
	 */
	private val minTime = 50L

	@SuppressLint("MissingPermission")
	private fun requestLocation(locationManager: LocationManager?) {
		try {
			// Check if the network provider is enabled
			val isNetworkAvailable = locationManager?.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true

			// Check if the GPS provider is enabled
			val isGpsAvailable = locationManager?.isProviderEnabled(LocationManager.GPS_PROVIDER) == true

			// Each enabled provider registers this activity as its listener, so fixes from both
			// providers arrive through onLocationChanged.
			if (isNetworkAvailable || isGpsAvailable) {
				if (isNetworkAvailable) {
					locationManager?.requestLocationUpdates(
						LocationManager.NETWORK_PROVIDER,
						minTime,
						1f,
						this
					)

					// The last known location may be null, which also clears lastLocation. In that
					// case no direction is computed until GPS or a callback supplies a fix.
					val mNetworkLocation = locationManager?.getLastKnownLocation(LocationManager.NETWORK_PROVIDER)
					lastLocation = mNetworkLocation
					if(mNetworkLocation != null) {
						viewModel.getQiblaDirection(mNetworkLocation.latitude,mNetworkLocation.longitude)
					}
				}
				if (isGpsAvailable) {
					locationManager?.requestLocationUpdates(
						LocationManager.GPS_PROVIDER,
						minTime,
						1f,
						this
					)

					// When both providers are enabled, this GPS read runs second, so a GPS fix,
					// when present, is the one left in lastLocation.
					val mGpsLocation = locationManager?.getLastKnownLocation(LocationManager.GPS_PROVIDER)
					// If GPS has no last fix, the network value is kept. For example, a null GPS
					// read with a network fix leaves the network fix in lastLocation.
					lastLocation = mGpsLocation ?: lastLocation

					mGpsLocation?.let { mLocation ->
						viewModel.getQiblaDirection(mLocation.latitude,mLocation.longitude)
					}
				}

			} else {
				// With neither provider enabled, no updates are registered at all, so the
				// direction stays uncomputed for the life of this screen.
				val error = "Location change not possible"
				Log.e("error", error)
			}
		} catch (se: SecurityException) {
			// Location permission is missing; the request is skipped

		} catch (e: Exception) {
			// Any other error is ignored

		}
	}




	override fun onDestroy() {
		// Ensures the view model is created before the activity is destroyed
		viewModel
		// Location updates were requested with this activity as listener, so they end with it.
		(getSystemService(Context.LOCATION_SERVICE) as LocationManager?)?.removeUpdates(this)
		super.onDestroy()
	}


	/**
	 * Each new fix is stored and the direction is recomputed from it.
	 */
	override fun onLocationChanged(location: Location) {
		lastLocation = location
		viewModel.getQiblaDirection(location.latitude, location.longitude)
	}

	override fun onStatusChanged(provider: String?, status: Int, extras: Bundle?) {
		val statusString: String
		// Each branch assigns the val statusString exactly once, which Kotlin allows for a
		// declared-then-assigned val.
		when (status) {
			LocationProvider.OUT_OF_SERVICE -> {
				statusString = "Location provider is out of service"
				Log.d("MyLocationListener", statusString)
				Toast.makeText(this, statusString, Toast.LENGTH_SHORT).show()
			}

			LocationProvider.TEMPORARILY_UNAVAILABLE -> {
				statusString = "Location provider is temporarily unavailable"
				Log.d("MyLocationListener", statusString)
				Toast.makeText(this, statusString, Toast.LENGTH_SHORT).show()
			}

			LocationProvider.AVAILABLE    -> {
				// Handle the scenario where the location provider becomes available
				Log.d("MyLocationListener", "Location provider is available")
				// When a provider becomes available, the direction is recomputed from the stored
				// fix without waiting for a new one; this does nothing if no fix was ever stored.
				lastLocation?.let { location ->
					viewModel.getQiblaDirection(location.latitude,location.longitude)
				}
			}
			else -> Unit
		}
	}

	override fun onStart() {
		super.onStart()
		// This resumes listening after onStop unregistered the sensor. Before setupViews has run,
		// compassSensor is null and the call is skipped.
		compassSensor?.startListening()
	}

}
