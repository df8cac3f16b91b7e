/*
 * Runs once per process start: it sets up billing, creates the open-app ad helper and subscribes
 * the device to the "all" push topic. Its companion object holds values shared across the whole
 * process, such as the three selected dialer indices that DialersActivity writes after a tap.
 */
package com.renladex.qiblacompass.gpscompass.finddirection

import android.app.Application
import com.renladex.qiblacompass.gpscompass.finddirection.Inapppurchase.AppBillingUtils
import com.renladex.qiblacompass.gpscompass.finddirection.services.AdsMangerCompass.OpenAppAd
import com.google.firebase.FirebaseApp
import com.google.firebase.messaging.FirebaseMessaging

class MyApp: Application() {
    companion object{

        var openApp: OpenAppAd? = null
        var isScreenOn = false
        var islocationOn = false
        var selectedDailer1: Int = 0
        var selectedDailer2: Int = 0
        var selectedDailer3: Int = 0
        var showcurrentcity: Boolean = true
        var altitude: String = "0.0"
    }
    override fun onCreate() {
        super.onCreate()

        AppBillingUtils(this)
        openApp= OpenAppAd(this)

        AppBillingUtils(this)
        initFcm()
    }
    /**
     * Firebase is initialized before FirebaseMessaging.getInstance() is called, and the completion
     * listener ignores whether the subscription succeeded.
     */
    private fun initFcm() {
        FirebaseApp.initializeApp(this)

        val fcm = FirebaseMessaging.getInstance()
        fcm.subscribeToTopic("all")
            .addOnCompleteListener {
                // nothing to do here
            }
    }
}
