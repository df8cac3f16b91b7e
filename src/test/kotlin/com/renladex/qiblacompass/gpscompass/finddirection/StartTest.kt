/*
 * Robolectric tests of the start of the app, from splash through intro and permission to the main
 * screen. launchSplash builds the splash, checks that it finishes, and returns the activity it
 * started. The splash picks its target from the saved INTRO_SEEN flag and the fine-location
 * permission, so each step sets one of them and launches the splash again. The intro and
 * permission tests then check the screens that set those two conditions.
 */
package com.renladex.qiblacompass.gpscompass.finddirection

import android.content.Intent
import android.widget.ImageView
import com.google.firebase.FirebaseApp
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.MainActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.SplashActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Intro.IntroductionActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Permissions.PermissionAllowActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.MySharedPreferens
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class StartTest {
    /**
     * Each call builds a new splash, so the saved state in place at that moment decides where it
     * goes.
     */
    private fun launchSplash(): Intent? {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idle()
        assertTrue(splash.isFinishing)
        return shadowOf(splash).nextStartedActivity
    }

    @Test
    fun appStartSetsUpFirebaseAndTheAppOpenAd() {
        // MyApp.openApp being set shows the app-open ad was created at app start, and the project
        // id shows which Firebase options were used.
        assertNotNull(MyApp.openApp)
        assertEquals("qibla-compass-local", FirebaseApp.getInstance().options.projectId)
    }

    @Test
    fun splashGoesToIntroOnFirstRunThenPermissionOrMainScreen() {
        assertEquals(IntroductionActivity::class.java.name, launchSplash()?.component?.className)

        // Once the intro is marked seen, a missing permission leads to the permission screen;
        // granting it then leads straight to the main screen.
        MySharedPreferens(app).setcountinue(IntroductionActivity.INTRO_SEEN, true)
        assertEquals(PermissionAllowActivity::class.java.name, launchSplash()?.component?.className)

        grantFineLocation()
        assertEquals(MainActivity::class.java.name, launchSplash()?.component?.className)
    }

    @Test
    fun introPagesMoveTheIndicatorAndStartOnTheLastPageOpensPermission() {
        val intro = Robolectric.buildActivity(IntroductionActivity::class.java).setup().get()
        idle()
        val indicators = listOf(intro.binding.indicatorFirst, intro.binding.indicatorSecond, intro.binding.indicatorThree)
        // An indicator counts as active when its drawable was made from active_indicator_slider.
        fun activeIndicators() = indicators.map { shadowOf((it as ImageView).drawable).createdFromResId == R.drawable.active_indicator_slider }

        assertEquals(3, intro.binding.pageSlider.adapter?.itemCount)
        // Start turns the page rather than leaving the intro, moving from page 0 to 1.
        intro.binding.startBtn.performClick()
        idle()
        assertEquals(1, intro.binding.pageSlider.currentItem)
        assertEquals(listOf(false, true, false), activeIndicators())

        intro.binding.startBtn.performClick()
        idle()
        assertEquals(listOf(false, false, true), activeIndicators())
        // Reaching the last page does not yet mark the intro seen; only the click that leaves it
        // does.
        assertFalse(MySharedPreferens(app).getcountinue(IntroductionActivity.INTRO_SEEN))
        intro.binding.startBtn.performClick()
        assertTrue(intro.isFinishing)
        assertTrue(MySharedPreferens(app).getcountinue(IntroductionActivity.INTRO_SEEN))
        assertEquals(PermissionAllowActivity::class.java.name, shadowOf(intro).nextStartedActivity.component?.className)
    }

    @Test
    fun permissionNextNeedsFineLocationThenOpensMain() {
        val screen = Robolectric.buildActivity(PermissionAllowActivity::class.java).setup().get()
        screen.findViewById<android.view.View>(R.id.btn_allow_loc).performClick()
        // The allow button asks for fine location alone.
        assertEquals(listOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
            shadowOf(screen).lastRequestedPermission.requestedPermissions.toList())
        val next = screen.findViewById<android.view.View>(R.id.btn_mynext)
        next.performClick()
        // Without the grant, next stays on the screen and shows the missing-permission toast.
        assertFalse(screen.isFinishing)
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Some permission are Missing"))

        grantFineLocation()
        // Once the permission is granted, next finishes the screen and opens the main screen.
        next.performClick()
        assertTrue(screen.isFinishing)
        assertEquals(MainActivity::class.java.name, shadowOf(screen).nextStartedActivity.component?.className)
    }
}
