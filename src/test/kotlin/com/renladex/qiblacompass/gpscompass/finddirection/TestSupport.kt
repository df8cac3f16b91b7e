package com.renladex.qiblacompass.gpscompass.finddirection

import android.Manifest
import android.app.Application
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.animation.RotateAnimation
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowSensor

val app: Application get() = RuntimeEnvironment.getApplication()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun grantFineLocation() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

private val sensorManager get() = app.getSystemService(Context.SENSOR_SERVICE) as SensorManager

fun addSensor(type: Int): Sensor = ShadowSensor.newInstance(type).also { shadowOf(sensorManager).addSensor(it) }

fun sendSensorEvent(sensor: Sensor, vararg values: Float) = shadowOf(sensorManager).sendSensorEventToListeners(
    SensorEventBuilder.newBuilder().setSensor(sensor).setValues(values).setTimestamp(System.nanoTime()).build()
)

/** Makes (latitude, longitude) the last known GPS location. */
fun knownLocation(latitude: Double, longitude: Double, altitude: Double = 35.0) {
    val location = Location(LocationManager.GPS_PROVIDER).apply {
        this.latitude = latitude
        this.longitude = longitude
        this.altitude = altitude
        time = System.currentTimeMillis()
    }
    shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).simulateLocation(location)
}

/** The angle a view's rotation animation ends at (kept there by fillAfter). */
val View.finalRotation: Float
    get() = RotateAnimation::class.java.getDeclaredField("mToDegrees").apply { isAccessible = true }.getFloat(animation)

/** The fragment shown in the main screen's container: the tab's fragment, or the nav host's start destination. */
fun MainActivity.shownFragment(): Fragment? =
    when (val shown = supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)) {
        is NavHostFragment -> shown.childFragmentManager.primaryNavigationFragment
        else -> shown
    }
