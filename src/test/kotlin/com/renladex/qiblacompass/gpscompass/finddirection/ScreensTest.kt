/*
 * Robolectric tests of the secondary screens: the dial chooser with its locked dials, settings,
 * sensor accuracy, the premium screen and a second Qibla screen. No billing store exists in these
 * tests, so purchases end in a toast and premium is reached only by writing the saved flag and
 * building AppBillingUtils again. dialChooser opens the chooser for a slot and lays its grid out
 * so item can fetch view holders by position.
 */
package com.renladex.qiblacompass.gpscompass.finddirection

import android.content.Intent
import android.hardware.Sensor
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.DialersActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.PremiumScreenActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.QiblaActivity2
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.SensorAcuracyActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.SettingsActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Adapters.DialersAdapter
import com.renladex.qiblacompass.gpscompass.finddirection.Inapppurchase.AppBillingUtils
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.DialersList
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
class ScreensTest {
    private fun dialChooser(slot: Int): DialersActivity {
        val chooser = Robolectric.buildActivity(DialersActivity::class.java, Intent(app, DialersActivity::class.java)
            .putExtra("yourKey", slot)).setup().get()
        chooser.binding.recyclerView.apply {
            // Measuring and laying out the grid at a fixed 480 by 4000 makes it bind the view
            // holders that item looks up; item fails on a position that has none.
            measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY))
            layout(0, 0, 480, 4000)
        }
        return chooser
    }

    private fun RecyclerView.item(position: Int) =
        findViewHolderForAdapterPosition(position) as DialersAdapter.DialerViewHolder

    @Test
    fun dialChooserShowsTheSlotsDialsWithLocksAndSavesAFreeChoice() {
        val chooser = dialChooser(2)
        val grid = chooser.binding.recyclerView
        assertEquals(DialersList.dialersList2.size, grid.adapter?.itemCount)
        // Positions 0 to 8 are checked: the drawable must come from the slot's list, and the lock
        // shows only from position 5 on.
        for (position in 0 until 9) {
            val item = grid.item(position).binding
            assertEquals(DialersList.dialersList2[position], shadowOf(item.dialerViewItem.drawable).createdFromResId)
            assertEquals(if (position >= 5) View.VISIBLE else View.GONE, item.dialerViewlock.visibility)
        }
        // Choosing a free dial saves its position under the slot's key and closes the chooser.
        grid.item(3).itemView.performClick()
        assertEquals(3, MySharedPreferens(app).getCurrentDialer2("dialer2"))
        assertTrue(chooser.isFinishing)
    }

    @Test
    fun lockedDialStartsThePurchaseUnlessPremium() {
        val locked = dialChooser(1)
        // Position 5 is locked, so the click starts a purchase that fails for lack of billing. The
        // activity stays open and the slot keeps its default of 0.
        locked.binding.recyclerView.item(5).itemView.performClick()
        idle()
        assertFalse(locked.isFinishing)
        assertEquals(0, MySharedPreferens(app).getCurrentDialer1("dialer1"))
        assertEquals("Billing is not available on this device", ShadowToast.getTextOfLatestToast())

        MySharedPreferens(app).saveprimium("remove_ads", true)
        // Building AppBillingUtils again after the flag is saved is what makes isPremium return
        // true here.
        AppBillingUtils(app)
        assertTrue(AppBillingUtils.isPremium())
        val unlocked = dialChooser(3)
        // For a premium user, the same position shows no lock and is saved like a free dial.
        assertEquals(View.GONE, unlocked.binding.recyclerView.item(5).binding.dialerViewlock.visibility)
        unlocked.binding.recyclerView.item(5).itemView.performClick()
        assertEquals(5, MySharedPreferens(app).getCurrentDialer3("dialer3"))
        assertTrue(unlocked.isFinishing)
    }

    @Test
    fun settingsTogglesTheCitySharesTheLinkAndHidesTheEmptyAdSlot() {
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        // With no ad loaded, the ad slot in settings is gone.
        assertEquals(View.GONE, settings.binding.nativelayout.visibility)

        // Show current city starts on, so one click turns it off and switches the icon to
        // toggleoffbtn.
        settings.binding.showcurrentcity.performClick()
        assertFalse(MySharedPreferens(app).getCurrentCity("currentcity"))
        assertEquals(R.drawable.toggleoffbtn, shadowOf(settings.binding.showcurrentcitybtn.drawable).createdFromResId)

        // The shared text ends with the app's store link.
        settings.binding.shareappbtn.performClick()
        val share = shadowOf(settings).nextStartedActivity
        assertEquals(Intent.ACTION_SEND, share.action)
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://play.google.com/store/apps/details?id=${app.packageName}"))

        settings.binding.backbtn.performClick()
        idle()
        assertTrue(settings.isFinishing)
    }

    @Test
    fun sensorAccuracyShowsTheMagnetometerAndItsField() {
        // Without a magnetometer, the screen shows a message instead of a sensor name.
        val none = Robolectric.buildActivity(SensorAcuracyActivity::class.java).setup().get()
        assertEquals("No Magnetic field sensor is in your device", none.binding.magnaticvalue.text.toString())

        // The sensor must be added before the second screen is built, since the first screen
        // already checked for one.
        val magnetic = addSensor(Sensor.TYPE_MAGNETIC_FIELD)
        val screen = Robolectric.buildActivity(SensorAcuracyActivity::class.java).setup().get()
        assertTrue(screen.binding.magnaticvalue.text.startsWith("Sensor Name: "))
        sendSensorEvent(magnetic, 30f, 40f, 0f)
        // The field sqrt(30² + 40²) = 50 appears both as text and as the progress value.
        assertEquals("50µt", screen.binding.pt.text.toString())
        assertEquals(50, screen.binding.pBar.progress)
    }

    @Test
    fun premiumBuyWithoutAStoreStaysUnpaidAndSaysSo() {
        val premium = Robolectric.buildActivity(PremiumScreenActivity::class.java).setup().get()
        // The buy click fails for lack of billing and leaves the user unpaid.
        premium.binding.buybtn.performClick()
        idle()
        assertEquals("Billing is not available on this device", ShadowToast.getTextOfLatestToast())
        assertFalse(AppBillingUtils.isPremium())
        premium.binding.closebtn.performClick()
        assertTrue(premium.isFinishing)
    }

    @Test
    fun qiblaActivity2OpensItsLayout() {
        // Finding the needle view shows the screen inflated its layout.
        val screen = Robolectric.buildActivity(QiblaActivity2::class.java).setup().get()
        assertNotNull(screen.findViewById(R.id.needle))
    }
}
