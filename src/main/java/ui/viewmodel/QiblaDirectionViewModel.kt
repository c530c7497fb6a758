/*
 * Holds state for a Qibla compass screen in LiveData fields. getQiblaDirection computes the
 * bearing from a given position to fixed Kaaba coordinates. The calculation runs on an IO
 * coroutine bound to job and publishes the result to qiblaAngle on the main thread. onCleared
 * cancels job, so unfinished calculations are dropped. compassType is loaded from the repository
 * at construction, and vibrate is a static helper that gives a 200 ms pulse.
 */
package ui.viewmodel

import android.app.Service
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.QiblaDirectionActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class QiblaDirectionViewModel(@JvmField val repository: InnovativeDataRepository) : ViewModel() {
    @JvmField val compassTypes: Array<Int> =
        arrayOf(1, 2, 3, 4, 5)
    @JvmField
    val qiblaAngle = MutableLiveData<Float>()
    @JvmField
    val vibrateEnabled = MutableLiveData<Boolean>()
    @JvmField
    val isCalibrated = MutableLiveData<Boolean>()
    private val job = Job()
    @JvmField
    val directionText = MutableLiveData<String>()
    @JvmField
    val qiblaDistance = MutableLiveData<Float>()
    @JvmField
    val calibrationThreshold = 3.0f

    companion object {
        @JvmStatic
        fun vibrate(qiblaDirectionActivity: QiblaDirectionActivity) {
            // API 26 and later use a one-shot VibrationEffect at default amplitude, while older
            // versions use the plain millisecond overload. Both paths last 200 ms and do nothing
            // when there is no vibrator service.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val vibrator =
                    if (qiblaDirectionActivity.getSystemService(Service.VIBRATOR_SERVICE) == null) null else qiblaDirectionActivity.getSystemService(
                        Service.VIBRATOR_SERVICE
                    ) as Vibrator
                val vibrationEffect2 =
                    VibrationEffect.createOneShot(200, VibrationEffect.DEFAULT_AMPLITUDE)

                if (vibrator != null) {
                    vibrator.vibrate(vibrationEffect2)
                }
            } else {
                val v =
                    if (qiblaDirectionActivity.getSystemService(Service.VIBRATOR_SERVICE) == null) null else qiblaDirectionActivity.getSystemService(
                        Service.VIBRATOR_SERVICE
                    ) as Vibrator

                if (v != null) {
                    v.vibrate(200)

                }
            }


        }
    }

    @JvmField
    val compassType: MutableLiveData<Int> = MutableLiveData<Int>()

    init {
        compassType.value = repository.getSelectedCompassType()
    }



    override fun onCleared() {
        job.cancel()
    }

    /**
     * Computes the initial great-circle bearing, atan2(sin Δlon, cos lat·tan kaabaLat − sin
     * lat·cos Δlon), in degrees clockwise from true north. For example, at latitude 0 on the
     * Kaaba's longitude, y is 0 and x is about 0.39, giving 0, which is due north.
     */
    fun getQiblaDirection(latitude: Double, longitude: Double) {
        val kaabaLatitude = 21.4225241
        val kaabaLongitude = 39.8261818

        CoroutineScope(Dispatchers.IO + job).launch {
            val dLon = Math.toRadians(kaabaLongitude - longitude)
            val y = Math.sin(dLon)
            val x = Math.cos(Math.toRadians(latitude)) * Math.tan(Math.toRadians(kaabaLatitude)) -
                    Math.sin(Math.toRadians(latitude)) * Math.cos(dLon)
            var qiblaAngle = Math.toDegrees(Math.atan2(y, x))
            // atan2 returns -180 to 180 degrees, so -30 becomes 330.
            if (qiblaAngle < 0) {
                qiblaAngle += 360
            }

            // LiveData.value may only be set on the main thread, which is why the result is posted
            // from there.
            withContext(Dispatchers.Main) {
                this@QiblaDirectionViewModel.qiblaAngle.value = qiblaAngle.toFloat()
            }
        }
    }
}
