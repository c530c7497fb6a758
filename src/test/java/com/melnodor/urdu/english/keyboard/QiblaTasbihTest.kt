/*
 * Robolectric tests of the Qibla compass and the tasbih counter. The compass tests grant or refuse
 * location, feed fixes through the shadow LocationManager, and feed accelerometer and magnetic
 * readings through the shadow SensorManager. They then read the bearing, the heading label and its
 * colours, the vibration and the prayer-mat view. Others call the view model,
 * CompassAzimuthListener, ZaynimazView and CompassView directly with tables of angles. The tasbih
 * tests draw the screen once so the view has button positions, tap by dispatching down and up
 * events, and check the count both on the view and in the stored preference.
 */
package com.melnodor.urdu.english.keyboard

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.POST_NOTIFICATIONS
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.GradientDrawable
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.os.Vibrator
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.viewpager2.widget.ViewPager2
import app.conversation.listeners.CompassAzimuthListener
import app.core.PreferenceStore
import com.melnodor.urdu.english.keyboard.innovativedata.InnovativeDataRepository
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.InnovativeMainActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.QiblaDirectionActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativeactivities.TashibViewActivity
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.CompassView
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.TasbihView
import com.melnodor.urdu.english.keyboard.innovativeui.innovativecustomView.ZaynimazView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSensor
import org.robolectric.shadows.ShadowToast
import ui.viewmodel.QiblaDirectionViewModel
import kotlin.math.cos
import kotlin.math.sin

class QiblaTasbihTest : AppTest() {

    /**
     * Getters, so each use asks the current application for the service instead of keeping one
     * fetched at construction.
     */
    private val sensors get() = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private val locations get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

    /** The first view of [type] under [root]. */
    private fun <T : View> find(root: View, type: Class<T>): T? = when {
        // Depth-first in child order, testing a view before its children, so the outermost and
        // then earliest match wins; null when nothing under root has the type.
        type.isInstance(root) -> type.cast(root)
        root is ViewGroup -> (0 until root.childCount).firstNotNullOfOrNull { find(root.getChildAt(it), type) }
        else -> null
    }

    /**
     * Home screen, on a phone with a compass whose user has answered the notification question;
     * clicks the Qibla button.
     */
    private fun clickQibla(): InnovativeMainActivity {
        shadowOf(app).grantPermissions(POST_NOTIFICATIONS)
        // Both sensors are registered so that getDefaultSensor in turnTo finds them; without them
        // its !! would throw.
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        shadowOf(sensors).addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        return home().also {
            it.requireViewById<View>(R.id.qiblaDirectionButton).performClick()
            idle()
        }
    }

    /** Android's answer to the location permission request [activity] made. */
    private fun answerPermission(activity: Activity, result: Int) {
        // Replays the activity's own request code and permission list, with the same result for
        // every entry, e.g. two location permissions and DENIED give [DENIED, DENIED].
        val request = shadowOf(activity).lastRequestedPermission
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { result })
        idle()
    }

    /** The phone lies flat with its top towards [azimuth] (degrees from north), for [events] readings. */
    private fun turnTo(azimuth: Float, events: Int = 300) {
        val rad = Math.toRadians(azimuth.toDouble())
        val gravity = floatArrayOf(0f, 0f, 9.81f)
        // Gravity along z keeps the phone flat. The horizontal field points along +y at azimuth 0
        // and along -x at 90 (x -20, y 0), where north lies when the top faces east. The -40 on z
        // only adds a vertical component.
        val field = floatArrayOf((-20 * sin(rad)).toFloat(), (20 * cos(rad)).toFloat(), -40f)
        repeat(events) {
            for ((type, values) in listOf(Sensor.TYPE_ACCELEROMETER to gravity, Sensor.TYPE_MAGNETIC_FIELD to field)) {
                // Each repeat sends one accelerometer reading, then one magnetic reading, each
                // stamped with the current elapsed time.
                shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                    .setSensor(sensors.getDefaultSensor(type)!!).setValues(values)
                    .setAccuracy(SensorManager.SENSOR_STATUS_ACCURACY_HIGH).setTimestamp(SystemClock.elapsedRealtimeNanos()).build())
            }
        }
        idle()
    }

    @Test
    fun qiblaBearingFromTheFixTurnsWithTheCompassAndShowsAlignment() {
        val main = clickQibla()
        // The user allows location.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        answerPermission(main, PackageManager.PERMISSION_GRANTED)
        val qibla = follow(QiblaDirectionActivity::class.java).get()
        idle()
        // A fix in London: the Kaaba lies at 119 degrees.
        shadowOf(locations).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 51.5074; longitude = -0.1278 })
        idle()
        val compass = qibla.requireViewById<CompassView>(R.id.compass_customview)
        assertEquals(118.99f, compass.qiblahAngle, 0.01f)
        val label = qibla.requireViewById<TextView>(R.id.texCompAzimuth)
        turnTo(200.5f)
        // The compass view is rotated by the heading itself, 200.5 giving 200.5, while the label
        // keeps only whole degrees.
        assertEquals(200.5f, compass.rotation, 0.1f)
        assertEquals("200° S", label.text.toString())
        assertEquals(Color.BLACK, label.currentTextColor)
        // Facing the bearing, 118.99, counts as aligned: the label truncates to 118, turns white
        // on the aligned background, and the phone vibrates for 200 ms.
        turnTo(compass.qiblahAngle)
        assertEquals("118° E", label.text.toString())
        assertEquals(Color.WHITE, label.currentTextColor)
        assertEquals(0xFF2E7D32.toInt(), (label.background as GradientDrawable).color!!.defaultColor)
        assertEquals(200L, shadowOf(app.getSystemService(Vibrator::class.java)).milliseconds)
        // The prayer mat tab shows its matching artwork.
        qibla.requireViewById<ViewPager2>(R.id.viewPager).currentItem = 1
        idle()
        // find walks the whole window's view tree to reach the mat on the pager's second page.
        assertTrue(find(qibla.window.decorView, ZaynimazView::class.java)!!.matnum)
    }

    @Test
    fun refusedPermissionOrLocationOffShowTheMessage() {
        val main = clickQibla()
        // The rationale flag for fine location is set before the denied answer; the expected
        // outcome is the toast and no Qibla screen.
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(ACCESS_FINE_LOCATION, true)
        answerPermission(main, PackageManager.PERMISSION_DENIED)
        assertEquals("Please Enable the Location First.", ShadowToast.getTextOfLatestToast())
        // generateSequence keeps calling nextStarted until it returns null, so every started
        // intent is checked and none may target QiblaDirectionActivity.
        assertTrue(generateSequence { nextStarted() }.none { it.component?.className == QiblaDirectionActivity::class.java.name })
        // Allowed, but location is off: the screen opens and says so, without a bearing.
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION, ACCESS_COARSE_LOCATION)
        shadowOf(locations).setLocationEnabled(false)
        main.requireViewById<View>(R.id.qiblaDirectionButton).performClick()
        idle()
        val qibla = follow(QiblaDirectionActivity::class.java).get()
        idle()
        assertTrue(ShadowLog.getLogsForTag("error").any { it.msg == "Location change not possible" })
        // With location off there is no fix, so qiblaAngle stays null.
        assertNull(qibla.viewModel.qiblaAngle.value)
    }

    /** Home screen, then the tasbih button; follows the started screen. */
    private fun openTasbih(): TasbihView {
        val activity = fromHome(R.id.tasbihButton, TashibViewActivity::class.java)
        idle()
        // A frame as the screen draws it: the view lays out its buttons when it draws.
        val root = activity.window.decorView
        // The bitmap takes the decor view's size, and createBitmap throws on a zero width or
        // height, so the window must already be laid out here.
        root.draw(Canvas(Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)))
        return activity.requireViewById(R.id.tasbihView)
    }

    private fun TasbihView.tap(x: Float, y: Float) {
        // Down and up at the same point, 50 ms apart, so the view sees a tap rather than a move.
        val now = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0))
        idle()
    }

    /**
     * -1 when the key was never written, so a missing value can't pass as a zero count.
     */
    private fun storedCount() = PreferenceStore.PrefsProvider.getInstance(app).preferences.getInt("PREF_Tasbih_Counted", -1)

    @Test
    fun tasbihCountsEachTapResetsAndKeepsTheCount() {
        var tasbih = openTasbih()
        repeat(3) { tasbih.tap(tasbih.counterX, tasbih.counterY) }
        assertEquals(3, tasbih.count)
        assertEquals(3, storedCount())
        (tasbih.context as Activity).finish()
        idle()
        tasbih = openTasbih()
        assertEquals(3, tasbih.count)
        tasbih.tap(tasbih.counterX, tasbih.counterY)
        assertEquals(4, tasbih.count)
        // The reset button only opens a dialog; the count drops to 0 in both view and store after
        // the positive button.
        tasbih.tap(tasbih.resetX, tasbih.resetY)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(0, tasbih.count)
        assertEquals(0, storedCount())
    }

    @Test
    fun bearingToTheKaabaForKnownCities() {
        // Built directly on the Koin repository, so bearings are computed without a screen or a
        // location fix.
        val viewModel = QiblaDirectionViewModel(GlobalContext.get().get<InnovativeDataRepository>())
        // Published Qibla directions (great circle, degrees from true north); Jakarta and Sydney
        // lie east of Mecca, so atan2 is negative there; on the Kaaba's meridian south of it, north.
        val cities = listOf(
            Triple(51.5074, -0.1278, 118.99f), Triple(40.7128, -74.0060, 58.48f), Triple(-6.2088, 106.8456, 295.15f),
            Triple(-33.8688, 151.2093, 277.50f), Triple(24.8607, 67.0011, 267.74f), Triple(-33.9249, 18.4241, 23.35f),
            Triple(24.4686, 39.6142, 176.29f), Triple(0.0, 39.8261818, 0f))
        for ((latitude, longitude, bearing) in cities) {
            // Cleared before each city, so waitFor sees this city's result and not the previous
            // one's.
            viewModel.qiblaAngle.value = null
            viewModel.getQiblaDirection(latitude, longitude)
            waitFor("the bearing from $latitude, $longitude", steps = 50) { viewModel.qiblaAngle.value != null }
            // Each city must match within 0.01; e.g. Medina, just north of Mecca at nearly its
            // longitude, gives 176.29, close to due south.
            assertEquals("$latitude, $longitude", bearing, viewModel.qiblaAngle.value!!, 0.01f)
        }
    }

    @Test
    fun headingLabelAndAlignmentAreMeasuredAcrossNorth() {
        shadowOf(app).grantPermissions(ACCESS_FINE_LOCATION)
        val qibla = launch(QiblaDirectionActivity::class.java).get()
        idle()
        // Driven directly with headings, with no sensors involved; it writes the label and the
        // alignment flag into the activity's view model.
        val listener = CompassAzimuthListener(qibla)
        val model = qibla.viewModel
        // Qibla angle, heading, label shown, aligned (within 3 degrees, the short way round).
        for ((angle, heading, label, aligned) in listOf(
            listOf(1f, 359f, "359° N", true), listOf(359f, 2f, "2° N", true), listOf(1f, 5f, "5° N", false),
            listOf(45f, 45.5f, "45° N/E", true), listOf(180f, 90f, "90° E", false), listOf(135f, 135f, "135° S/E", true),
            listOf(180f, 183.5f, "183° S", false), listOf(225f, 224f, "224° S/W", true), listOf(90f, 270f, "270° W", false),
            listOf(315f, 316f, "316° W/N", true), listOf(340f, 330.5f, "330° N", false))) {
            model.qiblaAngle.value = angle as Float
            listener.onHeadingChanged(heading as Float)
            // Whole degrees are truncated before the sector name, e.g. 183.5 gives "183° S" and
            // 330.5 gives "330° N".
            assertEquals("$angle/$heading", label, model.directionText.value)
            assertEquals("$angle/$heading", aligned, model.isCalibrated.value)
        }
        // The prayer mat matches within 5 degrees, the compass arrow turns green within 3.
        val mat = ZaynimazView(qibla, null)
        // Both views are built outside any layout with null attributes; only their setters and the
        // resulting state are checked.
        val compass = CompassView(qibla, null)
        for ((angle, rotation, matches, green) in listOf(
            listOf(358f, 2f, true, false), listOf(358f, 4f, false, false), listOf(2f, 359.5f, true, true),
            listOf(0.5f, 358f, true, true), listOf(120f, 124f, true, false), listOf(120f, 240f, false, false))) {
            // Across north, 358 and 2 are 4 apart, so the mat matches while the arrow stays red. 2
            // and 359.5 are 2.5 apart, so both hold. 120 and 124 are 4 apart, so the mat matches
            // without green.
            mat.setAngleQibla(angle as Float)
            mat.setRotaion(rotation as Float)
            assertEquals("$angle/$rotation", matches, mat.matnum)
            compass.setAngleQiblah(angle)
            compass.setCompassRotation(rotation)
            // green == true is needed because the destructured element is typed Any?; the
            // comparison relies on PorterDuffColorFilter equality by colour and mode.
            assertEquals("$angle/$rotation", PorterDuffColorFilter(if (green == true) Color.GREEN else Color.RED, PorterDuff.Mode.SRC_ATOP),
                compass.paint.colorFilter)
        }
    }

    @Test
    fun tasbihStopsAtItsLimitAndCancelKeepsTheCount() {
        // Seeds the stored count at 99999 before the screen opens, so the view starts at the
        // limit.
        PreferenceStore.PrefsProvider.getInstance(app).saveInt(99999, "PREF_Tasbih_Counted")
        val tasbih = openTasbih()
        tasbih.tap(tasbih.counterX, tasbih.counterY)
        assertEquals(99999, tasbih.count)
        assertEquals("Please Reset Counter", ShadowToast.getTextOfLatestToast())
        tasbih.tap(tasbih.resetX, tasbih.resetY)
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        idle()
        assertEquals(99999, tasbih.count)
        assertEquals(99999, storedCount())
        // A touch on neither button counts nothing.
        tasbih.tap(tasbih.counterX, tasbih.counterY - 2 * tasbih.counterRadius)
        assertEquals(99999, storedCount())
    }
}
