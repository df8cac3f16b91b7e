/*
 * Robolectric tests that drive the four compass tabs of the main screen with simulated location,
 * GPS state and sensor events, then check what each tab shows. mainScreenOnTab starts the activity
 * on the home tab and switches only when another tab is asked for.
 * tabLocatedOnceTheUserTurnsOnGpsAndGrants adds a GPS-off start, the GPS dialog and the permission
 * grant before returning the tab's fragment. Sensor values are chosen so each expected text can be
 * worked out by hand.
 */
package com.renladex.qiblacompass.gpscompass.finddirection

import android.content.Context
import android.hardware.Sensor
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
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
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CompassScreensTest {
    /**
     * These sensors are created with each test instance, before any activity is built in the test;
     * the Qibla test adds an accelerometer for itself.
     */
    private val orientation = addSensor(Sensor.TYPE_ORIENTATION)
    private val magnetic = addSensor(Sensor.TYPE_MAGNETIC_FIELD)

    private fun mainScreenOnTab(tab: Int): MainActivity {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Idling after setup and again after the switch runs the posted work, so shownFragment
        // returns the tab's fragment.
        idle()
        if (tab != R.id.navigation_home) main.binding.navView.selectedItemId = tab
        idle()
        return main
    }

    /**
     * Opens [tab] with GPS off; the user turns GPS on from the tab's dialog and grants the permission
     * it then asks for, at a place the geocoder finds.
     */
    private fun tabLocatedOnceTheUserTurnsOnGpsAndGrants(
        tab: Int, latitude: Double, longitude: Double, altitude: Double, city: String, region: String, country: String
    ): Fragment {
        setGpsOn(false)
        val main = mainScreenOnTab(tab)
        val fragment = main.shownFragment()!!
        // The geocoder answer and the location are set before the dialog and the grant, because
        // the grant is what asks for the location.
        geocoderFinds(fragment, city, region, country)
        knownLocation(latitude, longitude, altitude)
        main.turnOnGpsFromTheLastDialog()
        main.grantLastPermissionRequest()
        // Waiting until the text starts with the city keeps the asserts below from running before
        // the geocoded result has been shown.
        idleUntil { fragment.requireView().findViewById<TextView>(R.id.userlocation).text.startsWith(city) }
        return fragment
    }

    @Test
    fun homeTurnsTheDialShowsFieldAndLocationAndLockFreezes() {
        val home = tabLocatedOnceTheUserTurnsOnGpsAndGrants(R.id.navigation_home, 51.5074, -0.1278, 35.25,
            "London", "England", "United Kingdom") as HomeFragment

        // Coordinates show one decimal, so 51.5074 gives 51.5 and -0.1278 gives -0.1, while the
        // altitude 35.25 is shown in full.
        assertEquals("Lat\n51.5", home.binding.userlati.text.toString())
        assertEquals("Long\n-0.1", home.binding.userlongi.text.toString())
        assertEquals("35.25", home.binding.altitudetxt.text.toString())
        assertEquals("London,England,United Kingdom\n", home.binding.userlocation.text.toString())
        assertEquals(View.VISIBLE, home.binding.userlocation.visibility)

        // A heading of 87.6 shows rounded to 88.0°, and the dial turns the opposite way by that
        // rounded value, -88.
        sendSensorEvent(orientation, 87.6f, 0f, 0f)
        assertEquals("88.0°", home.binding.txtdegree.text.toString())
        assertEquals(-88f, home.binding.imagecompass.finalRotation)
        // The field shown is the vector length: sqrt(30² + 40² + 0²) = 50 µT.
        sendSensorEvent(magnetic, 30f, 40f, 0f)
        assertEquals("50\u03BCT", home.binding.magneticfieldtxt.text.toString())

        home.binding.lockbtn.performClick()
        // After the lock, a new heading of 200 leaves the text at 88.0°.
        sendSensorEvent(orientation, 200f, 0f, 0f)
        assertEquals("88.0°", home.binding.txtdegree.text.toString())

        home.binding.sensorbtn.performClick()
        // nextStartedActivity removes the intent it returns, so the second call below sees the
        // premium screen's intent. The sensor button passes slot 1 under yourKey.
        val chooser = shadowOf(home.requireActivity()).nextStartedActivity
        assertEquals(DialersActivity::class.java.name, chooser.component?.className)
        assertEquals(1, chooser.getIntExtra("yourKey", 0))
        home.binding.premiumbtn.performClick()
        assertEquals(PremiumScreenActivity::class.java.name, shadowOf(home.requireActivity()).nextStartedActivity.component?.className)
    }

    @Test
    fun homeClosedBeforeItsLocationArrivesDoesNotCrash() {
        knownLocation(51.5074, -0.1278)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        idle()
        val home = controller.get().shownFragment() as HomeFragment
        // The grant asks for the location; the screen closes before it comes.
        controller.get().grantLastPermissionRequest()
        // The activity is destroyed after the grant but before any idle, so the location result
        // can only arrive once the screen has gone. The test passes if that idle raises nothing
        // and the fragment is detached.
        controller.pause().stop().destroy()
        idle()
        assertFalse(home.isAdded)
    }

    @Test
    fun digitalShowsTheLocationAndTheDirectionLetters() {
        val digital = tabLocatedOnceTheUserTurnsOnGpsAndGrants(R.id.navigation_digital, 21.4, 39.8, 277.0,
            "Makkah", "Makkah Province", "Saudi Arabia") as DigitalFragment
        assertEquals("Lat\n21.4", digital.binding.userlati.text.toString())
        assertEquals("Makkah,Makkah Province,Saudi Arabia\n", digital.binding.userlocation.text.toString())

        // Headings 45 degrees apart map to the eight direction letters appended to the degree
        // text.
        for ((heading, shown) in listOf(
            0f to "0.0°N", 45f to "45.0°NE", 90f to "90.0°E", 135f to "135.0°SE",
            180f to "180.0°S", 225f to "225.0°SW", 270f to "270.0°W", 315f to "315.0°NW"
        )) {
            sendSensorEvent(orientation, heading, 0f, 0f)
            assertEquals(shown, digital.binding.txtdegree1.text.toString())
        }
    }

    @Test
    fun qiblaWaitsForAFixThenSavesTheBearingFromTheUsersPositionAndTurnsTheArrowToIt() {
        val accelerometer = addSensor(Sensor.TYPE_ACCELEROMETER)
        // No fix yet at (0, 0): the screen waits, then reads the location again.
        knownLocation(0.0, 0.0)
        val qibla = mainScreenOnTab(R.id.navigation_qibla).shownFragment() as QiblaFragment
        assertEquals(app.getString(R.string.location_not_ready), qibla.binding.txtdegree.text.toString())
        knownLocation(51.5074, -0.1278)
        // Advancing the main looper one second runs the delayed retry that reads the new location.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        // From the London fix, the saved bearing is about 119 degrees, checked to within half a
        // degree, and the same value is shown as 119.0°.
        val bearing = app.getSharedPreferences("", Context.MODE_PRIVATE).getFloat("SAVED_LOC", 0f)
        assertEquals(119.0f, bearing, 0.5f)
        assertEquals("119.0°", qibla.binding.txtdegree.text.toString())

        // Device flat, magnetic north along its -x axis: azimuth 90.
        sendSensorEvent(accelerometer, 0f, 0f, 9.81f)
        sendSensorEvent(magnetic, -30f, 0f, -40f)
        // The dial turns by minus the azimuth, -90, and the arrow by the bearing less the azimuth.
        // The field is sqrt((-30)² + 0² + (-40)²) = 50 µT.
        assertEquals(-90f, qibla.binding.imagecompass.finalRotation, 0.01f)
        assertEquals(bearing - 90f, qibla.binding.qiblaarrow.finalRotation, 0.01f)
        assertEquals(View.VISIBLE, qibla.binding.qiblaarrow.visibility)
        assertEquals("50\u03BCT", qibla.binding.magneticfieldtxt.text.toString())
    }

    @Test
    fun qiblaWithoutALocationShowsTheSettingsAlertThenTheBearingOnceGranted() {
        // GPS is off at the start, so the home tab asks to turn it on and only the Qibla tab asks for the permission.
        setGpsOn(false)
        val main = mainScreenOnTab(R.id.navigation_qibla)
        val qibla = main.shownFragment() as QiblaFragment
        // Until a location arrives, the alert is the latest dialog and the degree text holds
        // pls_enable_location.
        assertTrue((ShadowDialog.getLatestDialog() as AlertDialog).isShowing)
        assertEquals(app.getString(R.string.pls_enable_location), qibla.binding.txtdegree.text.toString())

        setGpsOn(true)
        knownLocation(51.5074, -0.1278)
        // GPS is on and a location is known before the grant, so the grant alone brings the
        // bearing to 119.0°.
        main.grantLastPermissionRequest()
        assertEquals("119.0°", qibla.binding.txtdegree.text.toString())
    }

    @Test
    fun mapCentresOnTheUserAndShowsHeadingAndCoordinates() {
        // Granting before the activity starts means this tab needs no dialog or grant step.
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
