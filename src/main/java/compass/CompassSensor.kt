/*
 * Turns accelerometer and magnetometer readings into a compass heading in degrees. startListening
 * registers this object for both sensors. Each event then goes through onSensorChanged, which
 * smooths the new reading into that sensor's own three-axis array and rebuilds a rotation matrix
 * from both arrays. When the matrix can be built, it stores the azimuth in heading and passes it
 * to listener. Accuracy is taken from magnetic-field events and from accuracy callbacks for that
 * sensor.
 */
package compass

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.util.Log

class CompassSensor(context: Context) : SensorEventListener {
    val sensorManager: SensorManager =
        context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val accelerometer: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
    private val magnetometer: Sensor? =
        sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)




    var heading = 0f
    @JvmField var accuracy = 0


    private val accelValues = FloatArray(3)
    private val magnetValues = FloatArray(3)
    /**
     * Smoothing weight for old values: each reading keeps 97% of the stored value and adds 3% of
     * the new one, so a stored 0 and a reading of 10 give 0.3.
     */
    private val smooth = 0.97f



    var listener: HeadingListener? = null


    interface HeadingListener {
        fun onHeadingChanged(headingRaw: Float)
    }


    override fun onAccuracyChanged(sensor: Sensor, accuracy: Int) {
        if (sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            this.accuracy = accuracy
        }
    }

    override fun onSensorChanged(event: SensorEvent) {
        try {
            synchronized(this) {

                if (event.sensor.type == Sensor.TYPE_ACCELEROMETER) {
                    // Both arrays start at zero, so the filtered values take many events to
                    // approach the real readings.
                    accelValues[0] = smooth * accelValues[0] + (1 - smooth) * event.values[0]
                    accelValues[1] = smooth * accelValues[1] + (1 - smooth) * event.values[1]
                    accelValues[2] = smooth * accelValues[2] + (1 - smooth) * event.values[2]
                }
                if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                    accuracy = event.accuracy
                    magnetValues[0] = smooth * magnetValues[0] + (1 - smooth) * event.values[0]
                    magnetValues[1] = smooth * magnetValues[1] + (1 - smooth) * event.values[1]
                    magnetValues[2] = smooth * magnetValues[2] + (1 - smooth) * event.values[2]
                }


                val R = FloatArray(9)
                val I = FloatArray(9)

                // When this returns false, heading is left unchanged and the listener is not
                // called for this event. This can happen while the arrays are still near zero.
                val success = SensorManager.getRotationMatrix(R, I, accelValues, magnetValues)
                if (success) {
                    val orientation = FloatArray(3)
                    SensorManager.getOrientation(R, orientation)

                    // Azimuth in degrees, normalized to 0..360
                    val angleR0 = Math.toDegrees(orientation[0].toDouble()).toFloat()
                    var angle = 0f
                    angle += angleR0

                    // The azimuth from getOrientation lies between -180 and 180 degrees. Adding
                    // 360 and taking the remainder maps -90 to 270 and keeps 45 as 45.
                    angle += 360
                    angle %= 360

                    heading = angle


                    // Called while this object's lock is still held.
                    listener?.onHeadingChanged(heading)

                }
            }
        } catch (e: Exception) {
            Log.e("Compass ", "Sensor " + e.localizedMessage)
        }
    }




    fun startListening() {
        try {
            sensorManager.registerListener(this, accelerometer, SensorManager.SENSOR_DELAY_GAME)
            sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_GAME)
        } catch (e: Exception) {
            Log.e("Compass ", "Sensor " + e.localizedMessage)
        }
    }

}
