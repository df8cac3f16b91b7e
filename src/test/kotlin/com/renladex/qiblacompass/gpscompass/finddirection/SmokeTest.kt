package com.renladex.qiblacompass.gpscompass.finddirection

import android.content.Context
import android.location.LocationManager
import android.os.Looper
import com.google.firebase.FirebaseApp
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SmokeTest {
    @Test
    fun smoke() {
        val app = RuntimeEnvironment.getApplication()
        println("firebase apps: " + FirebaseApp.getApps(app))
        val lm = app.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        println("gps enabled: " + lm.isProviderEnabled(LocationManager.GPS_PROVIDER))
        val c = Robolectric.buildActivity(SplashActivity::class.java).setup()
        shadowOf(Looper.getMainLooper()).idle()
        println("next: " + shadowOf(c.get()).nextStartedActivity)
    }
}
