package com.renladex.qiblacompass.gpscompass.finddirection

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorManager
import android.location.Address
import android.location.Geocoder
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
import java.util.Locale

val app: Application get() = RuntimeEnvironment.getApplication()

fun idle() = shadowOf(Looper.getMainLooper()).idle()

fun grantFineLocation() = shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

/** The user grants the activity's last permission request; the answer comes back as Android sends it. */
fun Activity.grantLastPermissionRequest() {
    val request = shadowOf(this).lastRequestedPermission
    shadowOf(app).grantPermissions(*request.requestedPermissions)
    onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
        IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED })
}

/** With GPS off at the start, the user turns it on in the dialog that the activity showed last. */
fun Activity.turnOnGpsFromTheLastDialog() {
    setGpsOn(true)
    shadowOf(this).callOnActivityResult(shadowOf(this).lastIntentSenderRequest.requestCode, Activity.RESULT_OK, null)
}

/** Idles the main looper until [done], waiting up to five seconds for work on other threads. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        Thread.sleep(10)
        idle()
    }
}

private val locationManager get() = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager

fun setGpsOn(on: Boolean) = shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, on)

/** Makes the geocoder of [fragment] find the place (city, region, country) for any position. */
fun geocoderFinds(fragment: Fragment, city: String, region: String, country: String) {
    val geocoder = fragment.javaClass.getDeclaredField("geocoder").apply { isAccessible = true }.get(fragment) as Geocoder
    shadowOf(geocoder).setFromLocation(listOf(Address(Locale.UK).apply { locality = city; adminArea = region; countryName = country }))
}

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
    shadowOf(locationManager).simulateLocation(location)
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
