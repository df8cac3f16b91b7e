package com.renladex.qiblacompass.gpscompass.finddirection

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.location.Address
import android.location.Geocoder
import android.view.View
import androidx.appcompat.app.AlertDialog
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.DialersActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.MainActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.PremiumScreenActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Fragments.DigitalFragment
import com.renladex.qiblacompass.gpscompass.finddirection.Fragments.HomeFragment
import com.renladex.qiblacompass.gpscompass.finddirection.Fragments.MapFragment
import com.renladex.qiblacompass.gpscompass.finddirection.Fragments.QiblaFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class CompassScreensTest {
    private val orientation = addSensor(Sensor.TYPE_ORIENTATION)
    private val magnetic = addSensor(Sensor.TYPE_MAGNETIC_FIELD)

    private fun mainScreenOnTab(tab: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        if (tab != R.id.navigation_home) main.binding.navView.selectedItemId = tab
        idle()
        return main
    }

    @Test
    fun homeTurnsTheDialShowsFieldAndLocationAndLockFreezes() {
        knownLocation(51.5074, -0.1278, altitude = 35.25)
        val home = mainScreenOnTab(R.id.navigation_home).shownFragment() as HomeFragment
        val geocoder = HomeFragment::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(home)
        shadowOf(geocoder as Geocoder).setFromLocation(listOf(Address(Locale.UK).apply {
            locality = "London"; adminArea = "England"; countryName = "United Kingdom"
        }))
        grantFineLocation()
        home.onRequestPermissionsResult(HomeFragment.PERMISSION_REQUEST_CODE_ID,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()

        assertEquals("Lat\n51.5", home.binding.userlati.text.toString())
        assertEquals("Long\n-0.1", home.binding.userlongi.text.toString())
        assertEquals("35.25", home.binding.altitudetxt.text.toString())
        assertEquals("London,England,United Kingdom\n", home.binding.userlocation.text.toString())
        assertEquals(View.VISIBLE, home.binding.userlocation.visibility)

        sendSensorEvent(orientation, 87.6f, 0f, 0f)
        assertEquals("88.0°", home.binding.txtdegree.text.toString())
        assertEquals(-88f, home.binding.imagecompass.finalRotation)
        sendSensorEvent(magnetic, 30f, 40f, 0f)
        assertEquals("50\u03BCT", home.binding.magneticfieldtxt.text.toString())

        home.binding.lockbtn.performClick()
        sendSensorEvent(orientation, 200f, 0f, 0f)
        assertEquals("88.0°", home.binding.txtdegree.text.toString())

        home.binding.sensorbtn.performClick()
        val chooser = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(DialersActivity::class.java.name, chooser.component?.className)
        assertEquals(1, chooser.getIntExtra("yourKey", 0))
        home.binding.premiumbtn.performClick()
        assertEquals(PremiumScreenActivity::class.java.name, shadowOf(home.requireActivity()).nextStartedActivity.component?.className)
    }

    @Test
    fun digitalShowsTheDirectionLetters() {
        val digital = mainScreenOnTab(R.id.navigation_digital).shownFragment() as DigitalFragment
        for ((heading, shown) in listOf(
            0f to "0.0°N", 45f to "45.0°NE", 90f to "90.0°E", 135f to "135.0°SE",
            180f to "180.0°S", 225f to "225.0°SW", 270f to "270.0°W", 315f to "315.0°NW"
        )) {
            sendSensorEvent(orientation, heading, 0f, 0f)
            assertEquals(shown, digital.binding.txtdegree1.text.toString())
        }
    }

    @Test
    fun qiblaSavesTheBearingFromTheUsersPositionAndTurnsTheArrowToIt() {
        val accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER)
        knownLocation(51.5074, -0.1278)
        val qibla = mainScreenOnTab(R.id.navigation_qibla).shownFragment() as QiblaFragment

        val bearing = app.getSharedPreferences("", Context.MODE_PRIVATE).getFloat("SAVED_LOC", 0f)
        assertEquals(119.0f, bearing, 0.5f)
        assertEquals("119.0°", qibla.binding.txtdegree.text.toString())

        // Device flat, magnetic north along its -x axis: azimuth 90.
        sendSensorEvent(accelerometer, 0f, 0f, 9.81f)
        sendSensorEvent(magnetic, -30f, 0f, -40f)
        assertEquals(-90f, qibla.binding.imagecompass.finalRotation, 0.01f)
        assertEquals(bearing - 90f, qibla.binding.qiblaarrow.finalRotation, 0.01f)
        assertEquals(View.VISIBLE, qibla.binding.qiblaarrow.visibility)
        assertEquals("50\u03BCT", qibla.binding.magneticfieldtxt.text.toString())
    }

    @Test
    fun qiblaWithoutALocationShowsTheSettingsAlert() {
        val qibla = mainScreenOnTab(R.id.navigation_qibla).shownFragment() as QiblaFragment
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertEquals(app.getString(R.string.pls_enable_location), qibla.binding.txtdegree.text.toString())
    }

    @Test
    fun mapCentresOnTheUserAndShowsHeadingAndCoordinates() {
        grantFineLocation()
        knownLocation(21.4, 39.8, altitude = 277.0)
        val map = mainScreenOnTab(R.id.navigation_map).shownFragment() as MapFragment
        sendSensorEvent(orientation, 120f, 0f, 0f)
        sendSensorEvent(magnetic, 30f, 40f, 0f)

        assertEquals("Lat\n21.4", map.binding.userlati.text.toString())
        assertEquals("Long\n39.8", map.binding.userlongi.text.toString())
        assertEquals("277.0", map.binding.altitudetxt.text.toString())
        assertEquals("120.0°", map.binding.txtdegree.text.toString())
        assertEquals("50\u03BCT", map.binding.magneticfieldtxt.text.toString())
        assertNotNull(map.binding.imagecompass.drawable)
        var googleMap: GoogleMap? = null
        (map.childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync { googleMap = it }
        assertEquals(LatLng(21.4, 39.8), googleMap?.cameraPosition?.target)
    }
}
