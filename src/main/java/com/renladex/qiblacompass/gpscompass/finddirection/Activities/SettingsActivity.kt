/*
 * Settings screen that shows ads only to non-premium users and manages three toggles, plus store,
 * privacy and share links. checkprefs runs on each onResume and re-syncs the toggle images and
 * MyApp flags from MySharedPreferens and the live location permission. The click listeners write
 * changes back through that same preferences object, which checkprefs is the first to assign. The
 * location permission is requested from onCreate, onResume and the location toggle, and its
 * outcome lands in onRequestPermissionsResult. Leaving by either back path goes through an
 * interstitial request whose callback finishes the activity.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Activities

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

import com.renladex.qiblacompass.gpscompass.finddirection.Inapppurchase.AppBillingUtils
import com.renladex.qiblacompass.gpscompass.finddirection.MyApp
import com.renladex.qiblacompass.gpscompass.finddirection.R
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.MySharedPreferens
import com.renladex.qiblacompass.gpscompass.finddirection.databinding.ActivitySettingsBinding
import com.renladex.qiblacompass.gpscompass.finddirection.services.AdsMangerCompass.InterstitialAdsClass
import com.renladex.qiblacompass.gpscompass.finddirection.services.AdsMangerCompass.NativeMediumAd
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

class SettingsActivity : AppCompatActivity() {
    lateinit var binding: ActivitySettingsBinding
    /**
     * Assigned only in checkprefs, which runs from onResume. The toggle listeners use it, which
     * works because clicks can only arrive after the activity has resumed.
     */
    lateinit var mySharedPreferens: MySharedPreferens
    private lateinit var locationClientFused: FusedLocationProviderClient
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        locationClientFused = LocationServices.getFusedLocationProviderClient(this)
        // Premium users get neither the remove-ads button nor the native ad. Other users see the
        // button, and a medium native ad is loaded into nativelayout.
        if (!AppBillingUtils.isPremium()) {
            binding.btnRemoveads.visibility = View.VISIBLE
            NativeMediumAd.loadNativeMediumAd(
                this,
                binding.nativelayout, R.layout.native_medium
            )
        } else {
            binding.btnRemoveads.visibility = View.GONE

        }
        clicklistner()
        // Asks for fine location at start if it is not yet granted, and the answer arrives in
        // onRequestPermissionsResult.
        requestUserLocation()
    }

    private fun clicklistner() {
        binding.btnRemoveads.setOnClickListener {
            startActivity(
                Intent(
                    this@SettingsActivity,
                    PremiumScreenActivity::class.java
                )
            )
        }
        binding.backbtn.setOnClickListener {

            // The activity closes only from inside the lambda handed to request_interstitial, so
            // whether and when it finishes depends on that call. onBackPressed uses the same path.
            InterstitialAdsClass.request_interstitial(
                this@SettingsActivity, this@SettingsActivity,
                getString(R.string.intrestitial_ad)
            ) {
                finish()
            }

        }


        // region CheckBox Screen On ON/OFF
        binding.keepscreenonbtn.setOnClickListener {
            // The shared flag is flipped first, and the image and the stored "screenon" value then
            // follow its new state, keeping all three in step.
            MyApp.isScreenOn = !MyApp.isScreenOn
            if (MyApp.isScreenOn) {
                binding.keepscreenonbtn.setImageResource(R.drawable.toggleonbtn)
                mySharedPreferens.setScreenOn("screenon", true)
            } else {
                binding.keepscreenonbtn.setImageResource(R.drawable.toggleoffbtn)
                mySharedPreferens.setScreenOn("screenon", false)
            }
        }
        // endregion

        // region Show Cuuent LOcation ON/OFF
        binding.showcurrentcity.setOnClickListener {
            // Same pattern as the screen toggle: the click lands on the showcurrentcity row, the
            // image changed is showcurrentcitybtn, and the value is stored under "currentcity".
            MyApp.showcurrentcity = !(MyApp.showcurrentcity)

            if (MyApp.showcurrentcity) {
                binding.showcurrentcitybtn.setImageResource(R.drawable.toggleonbtn)
                mySharedPreferens.setCurrentCity("currentcity", true)

            } else {
                binding.showcurrentcitybtn.setImageResource(R.drawable.toggleoffbtn)
                mySharedPreferens.setCurrentCity("currentcity", false)
            }
        }
        // endregion

        // region Enable Location
        binding.enableloc.setOnClickListener {
            // This toggle cannot turn location off. Without the permission it starts a request and
            // shows off at once; with it granted it just shows on. A later grant updates
            // MyApp.islocationOn in onRequestPermissionsResult but not this image, and checkprefs
            // repaints the image from the permission on the next resume.
            if (ContextCompat.checkSelfPermission(
                    this@SettingsActivity,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                // Request the permission
                ActivityCompat.requestPermissions(
                    this@SettingsActivity,
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    LOCATION_PERMISSION_REQUEST_CODE
                )
                MyApp.islocationOn = false
            } else {
                MyApp.islocationOn = true
            }

            if (MyApp.islocationOn) {
                binding.enablelocbtn.setImageResource(R.drawable.toggleonbtn)

            } else {
                binding.enablelocbtn.setImageResource(R.drawable.toggleoffbtn)
            }
        }
        // endregion

        // region Sensor Acuracy
        binding.sensoracuracybtn.setOnClickListener {
            startActivity(Intent(this@SettingsActivity, SensorAcuracyActivity::class.java))
        }
        // endregion

        binding.privacybtn.setOnClickListener {
            readAppPrivacy()

        }
        binding.shareappbtn.setOnClickListener {
            shareapp()
        }
        binding.rateusbtn.setOnClickListener {
            rateApp()
        }
        binding.moreappbtn.setOnClickListener {
            moreapps()
        }
    }

    private fun readAppPrivacy() {
        val url = "https://app-privacy.example/privacy-policy/home"
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        try {
            // If no app can open the link, ActivityNotFoundException is caught and the tap does
            // nothing.
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {

        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // Only LOCATION_PERMISSION_REQUEST_CODE is handled, and other codes leave all state
        // untouched. An empty grantResults, as when the request is interrupted, counts as denied.
        when (requestCode) {
            LOCATION_PERMISSION_REQUEST_CODE -> {
                // Location permission result
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Location permission granted
                    MyApp.islocationOn = true
                } else {
                    // Location permission denied
                    MyApp.islocationOn = false
                }
            }
        }
    }

    private fun requestUserLocation() {
        // Requests only while ACCESS_FINE_LOCATION is missing. Because onResume also calls this, a
        // user who denied it is asked again whenever the screen resumes.
        if (ContextCompat.checkSelfPermission(
                this@SettingsActivity,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Request the permission
            ActivityCompat.requestPermissions(
                this@SettingsActivity,
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }


    private fun rateApp() {
        // The market: scheme targets an installed store app. If nothing handles it, the
        // ActivityNotFoundException branch opens the web store page for the same packageName
        // instead.
        val uri = Uri.parse("market://details?id=" + packageName)
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        // NO_HISTORY keeps the store screen out of the back stack once it is left, and
        // NEW_DOCUMENT with MULTIPLE_TASK opens it in a task of its own.
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                )
            )
        }
    }

    private fun moreapps() {
        val uri = Uri.parse("")
        val myAppLinkToMarket = Intent(Intent.ACTION_VIEW, uri)
        myAppLinkToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_ACTIVITY_MULTIPLE_TASK)
        try {
            startActivity(myAppLinkToMarket)
        } catch (e: ActivityNotFoundException) {
            startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=" + packageName)
                )
            )
        }
    }

    private fun shareapp() {
        val shareIntent = Intent(Intent.ACTION_SEND)
        shareIntent.type = "text/plain"
        shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
        // trimIndent strips the shared leading whitespace, leaving two lines: the app name
        // followed by a colon, then the store link built from packageName.
        val shareMessage = """
                    ${resources.getString(R.string.app_name)}:
                    https://play.google.com/store/apps/details?id=$packageName
                    """.trimIndent()
        shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage)
        startActivity(shareIntent)
    }

    override fun onResume() {
        super.onResume()
        // Re-reading preferences and the permission here keeps the toggles correct after returning
        // from PremiumScreenActivity, SensorAcuracyActivity or the permission dialog.
        checkprefs()
        requestUserLocation()

    }

    private fun checkprefs() {
        // A new MySharedPreferens is created on every resume, and the stored flags are copied into
        // the MyApp fields that the listeners flip.
        mySharedPreferens = MySharedPreferens(this)
        MyApp.isScreenOn = mySharedPreferens.getScreenOn("screenon")
        MyApp.showcurrentcity = mySharedPreferens.getCurrentCity("currentcity")
        // region Screen On SharedPreference
        if (MyApp.isScreenOn) {
            binding.keepscreenonbtn.setImageResource(R.drawable.toggleonbtn)

        } else {
            binding.keepscreenonbtn.setImageResource(R.drawable.toggleoffbtn)
        }
        // endregion

        // region Show Current location SharedPreference
        if (MyApp.showcurrentcity) {
            binding.showcurrentcitybtn.setImageResource(R.drawable.toggleonbtn)

        } else {
            binding.showcurrentcitybtn.setImageResource(R.drawable.toggleoffbtn)
        }
        // endregion

        // region Location is ON
        if (ContextCompat.checkSelfPermission(
                this, Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            binding.enablelocbtn.setImageResource(R.drawable.toggleoffbtn)
            MyApp.islocationOn = false
        } else {
            binding.enablelocbtn.setImageResource(R.drawable.toggleonbtn)
            MyApp.islocationOn = true
        }
        // endregion
    }

    companion object {
        /**
         * Tags location permission requests so that onRequestPermissionsResult can pick them out.
         * It must be the same value in requestPermissions and in the when branch.
         */
        private const val LOCATION_PERMISSION_REQUEST_CODE = 1
        private const val CAMERA_PERMISSION_REQUEST_CODE = 2
    }

    override fun onBackPressed() {
        // System back takes the same interstitial-then-finish path as backbtn instead of calling
        // super, so the activity does not close until the lambda runs.
        InterstitialAdsClass.request_interstitial(
            this@SettingsActivity, this@SettingsActivity,
            getString(R.string.intrestitial_ad)
        ) {

            finish()

        }
    }
}
