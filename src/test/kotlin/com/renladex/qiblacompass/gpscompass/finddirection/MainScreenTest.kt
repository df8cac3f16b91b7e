/*
 * Robolectric tests of the main activity's own behaviour rather than any one tab. They cover the
 * bottom navigation and banner, tab switches that would show an interstitial, the exit sheet on
 * back, the keep-screen-on setting and the review prompt count. Each test builds a fresh activity,
 * and the settings test pauses and resumes it so a change made in another activity is picked up.
 */
package com.renladex.qiblacompass.gpscompass.finddirection

import android.content.Intent
import android.graphics.PixelFormat
import android.view.View
import android.view.WindowManager
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.MainActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.SettingsActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Fragments.DigitalFragment
import com.renladex.qiblacompass.gpscompass.finddirection.Fragments.HomeFragment
import com.renladex.qiblacompass.gpscompass.finddirection.Fragments.MapFragment
import com.renladex.qiblacompass.gpscompass.finddirection.Fragments.QiblaFragment
import com.renladex.qiblacompass.gpscompass.finddirection.services.AppReviewManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @Test
    fun tabsShowTheirFragmentsOverWhatLiesBeneathAndTheMapHidesTheBanner() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        assertTrue(main.shownFragment() is HomeFragment)
        // An opaque background on each fragment's root shows nothing beneath bleeds through.
        assertEquals(PixelFormat.OPAQUE, main.shownFragment()!!.requireView().background.opacity)
        for ((tab, fragment) in listOf(
            R.id.navigation_qibla to QiblaFragment::class.java,
            R.id.navigation_map to MapFragment::class.java,
            R.id.navigation_digital to DigitalFragment::class.java
        )) {
            main.binding.navView.selectedItemId = tab
            idle()
            assertEquals(fragment, main.shownFragment()?.javaClass)
            assertEquals(PixelFormat.OPAQUE, main.shownFragment()!!.requireView().background.opacity)
            // Only the map tab hides the banner, and it uses INVISIBLE, so the banner keeps its
            // space in the layout.
            assertEquals(if (tab == R.id.navigation_map) View.INVISIBLE else View.VISIBLE, main.binding.bannerlay.visibility)
        }
    }

    @Test
    fun everyThirdSwitchStillSwitchesWhenNoInterstitialComes() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Two switches come first, so the switch to the digital tab is the third; with no ad
        // loaded, the tab must still change.
        for (tab in listOf(R.id.navigation_qibla, R.id.navigation_home)) {
            main.binding.navView.selectedItemId = tab
            idle()
        }
        assertTrue(main.shownFragment() is HomeFragment)
        main.binding.navView.selectedItemId = R.id.navigation_digital
        idle()
        assertTrue(main.shownFragment() is DigitalFragment)
    }

    @Test
    fun backOpensTheExitSheetWhereFiveStarsOpenTheStoreAndYesCloses() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Back opens a bottom sheet instead of closing the activity.
        main.onBackPressed()
        idle()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        assertTrue(sheet.isShowing)

        // The fifth star opens the app's store page by package name as an ACTION_VIEW intent.
        sheet.findViewById<View>(R.id.star5)!!.performClick()
        val store = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("https://play.google.com/store/apps/details?id=${app.packageName}", store.dataString)

        // Yes both dismisses the sheet and finishes the activity.
        sheet.findViewById<View>(R.id.yes)!!.performClick()
        assertFalse(sheet.isShowing)
        assertTrue(main.isFinishing)
    }

    @Test
    fun keepScreenOnTurnedOnInSettingsKeepsTheMainScreenOnWhenItResumes() {
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        // The flag is tested as a bit, because the window flags hold other bits as well.
        fun keptOn() = controller.get().window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0
        assertFalse(keptOn())

        controller.pause()
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        settings.binding.keepscreenonbtn.performClick()
        // The setting changed in the settings activity takes effect only when the main screen
        // resumes; a second pause and resume keeps it on.
        controller.resume()
        assertTrue(keptOn())
        controller.pause().resume()
        assertTrue(keptOn())
    }

    @Test
    fun reviewIsAskedForOnTheThirdFifthAndSeventhOpen() {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        val reviewManager = AppReviewManager(app, main)
        // Each of the seven calls counts as one open.
        val asked = (1..7).filter {
            // Clearing the log before each call means a matching log line belongs to that call
            // alone.
            ShadowLog.clear()
            reviewManager.requestReviewIfCriteriaMet()
            idle()
            ShadowLog.getLogs().any { log -> "requestInAppReview" in log.msg }
        }
        assertEquals(listOf(3, 5, 7), asked)
    }
}
