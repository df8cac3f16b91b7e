/*
 * Picks the first screen of the app. onCreate either calls goOn at once, when the user is premium
 * or MyApp has no openApp, or passes goOn down as the callback of openApp's ad calls. goOn reads
 * the intro flag, then starts the intro or the screen chosen by screenAfterIntro, and finishes.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Activities

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.renladex.qiblacompass.gpscompass.finddirection.Inapppurchase.AppBillingUtils
import com.renladex.qiblacompass.gpscompass.finddirection.Intro.IntroductionActivity
import com.renladex.qiblacompass.gpscompass.finddirection.MyApp
import com.renladex.qiblacompass.gpscompass.finddirection.R
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.MySharedPreferens

/**
 * Launcher. Non-premium users get the app-open ad when one loads; then the intro on the first run,
 * else the permission screen or the main screen.
 */
class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        val openApp = MyApp.openApp
        if (AppBillingUtils.isPremium() || openApp == null) {
            goOn()
        } else {
            // goOn is not called here; it runs only if showAdIfAvailable invokes its callback, and
            // that call is made from inside the fetchAd callback.
            openApp.fetchAd { openApp.showAdIfAvailable { goOn() } }
        }
    }

    private fun goOn() {
        val introSeen = MySharedPreferens(this).getcountinue(IntroductionActivity.INTRO_SEEN)
        val next = if (introSeen) IntroductionActivity.screenAfterIntro(this) else IntroductionActivity::class.java
        startActivity(Intent(this, next))
        finish()
    }
}
