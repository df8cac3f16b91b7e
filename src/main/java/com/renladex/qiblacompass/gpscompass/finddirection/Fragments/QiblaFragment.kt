/*
 * Shows a compass dial and a qibla arrow, and works out the initial great-circle bearing from the
 * device's position to fixed target coordinates. onViewCreated asks for location permission,
 * builds a Compass whose azimuth callbacks rotate the dial and arrow, and then calls fetchGPS.
 * fetchGPS reads a GPSTracker, computes the bearing and saves it in shared preferences. While the
 * position reads as (0, 0), it retries once a second. The arrow reads the saved bearing on every
 * azimuth update, so it only points correctly after fetchGPS has stored one. A separate
 * magnetic-field listener, registered in onResume and removed in onPause, shows the field
 * magnitude.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Fragments

import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.LocationManager
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import apps.hm.qiblaarrow.Compass
import apps.hm.qiblaarrow.GPSTracker

import com.renladex.qiblacompass.gpscompass.finddirection.Activities.DialersActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.PremiumScreenActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.SensorAcuracyActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.SettingsActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Inapppurchase.AppBillingUtils
import com.renladex.qiblacompass.gpscompass.finddirection.MyApp
import com.renladex.qiblacompass.gpscompass.finddirection.R
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.DialersList
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.MySharedPreferens
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.nearestTurn
import com.renladex.qiblacompass.gpscompass.finddirection.databinding.FragmentQiblaBinding
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kotlin.math.abs
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The SensorEventListener interface serves only the magnetic-field readout; the heading comes from
 * the Compass callbacks.
 */
class QiblaFragment : Fragment(), SensorEventListener {
    private var sm: SensorManager? = null
    /**
     * Magnitude of the last magnetic-field reading in microtesla, truncated to a whole number.
     */
    private var magneticFieldStrength = 0
    lateinit var binding: FragmentQiblaBinding

    companion object {
        /**
         * Target coordinates in degrees; fetchGPS converts them to radians before the bearing
         * formula.
         */
        private const val KA_BA_POSITION_LATITUDE = 21.422487
        private const val KA_BA_POSITION_LONGITUDE = 39.826206
        /**
         * Preference key for the saved bearing. A missing value reads as 0, which getBearing and
         * adjustArrowQiblat treat as no bearing yet.
         */
        private const val KEY_LOC = "SAVED_LOC"
    }

    private lateinit var locationManager: LocationManager
    /**
     * Last azimuth applied to the views; it is the starting angle passed to nearestTurn for the
     * next dial rotation.
     */
    private var currentAzimuth: Float = 0f
    private lateinit var gps: GPSTracker
    private lateinit var locationClientFused: FusedLocationProviderClient
    private lateinit var geocoder: Geocoder
    private lateinit var prefs: SharedPreferences
    private var compass: Compass? = null
    private lateinit var mySharedPreferens: MySharedPreferens

    /**
     * While true, azimuth callbacks and getBearing leave the dial, arrow and texts unchanged.
     */
    var isCompassLock: Boolean = false


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentQiblaBinding.inflate(layoutInflater)
        // sm is set here, before onResume registers the magnetic-field listener with it.
        initData()
        clicklistners()



        return binding.root
    }

    private fun clicklistners() {
        binding.userlocation.isSelected = true
        binding.txtdegree.isSelected = true

        binding.sensorbtn.setOnClickListener {
            startActivity(Intent(requireContext(), SensorAcuracyActivity::class.java))

        }

        binding.settingbtn.setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))

        }
        binding.premiumbtn.setOnClickListener {
            // Premium users get a toast instead of the purchase screen.
            if (AppBillingUtils.isPremium()){
                Toast.makeText(requireContext(), "You Already Use Premium Version of this App", Toast.LENGTH_SHORT).show()
            }else{
                startActivity(Intent(requireContext(), PremiumScreenActivity::class.java))
            }

        }

        binding.dialerstbn.setOnClickListener {
            val intent = Intent(requireContext(), DialersActivity::class.java)
            intent.putExtra("yourKey", 3)
            startActivity(intent)



        }

    }

    private fun initData() {

        // Stays null if the fragment has no activity, in which case onResume and onPause skip the
        // listener calls.
        sm = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?

        geocoder = Geocoder(requireContext())

        locationClientFused = LocationServices.getFusedLocationProviderClient(requireActivity())

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // prefs must exist before fetchGPS calls saveFloat and before compass callbacks call
        // retrieveFloat; the compass only starts in onStart, which runs after this method.
        prefs = requireContext().getSharedPreferences("", Context.MODE_PRIVATE)
        locationManager = context?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        gps = GPSTracker(locationManager)
        // setupCompass only fires the permission request, so fetchGPS runs at once without waiting
        // for the user's answer.
        setupCompass()
        fetchGPS()

    }

    private fun setDailer() {
        // The dial and the needle are indexed by the same selection so they match. Running this in
        // onResume picks up a choice made in another activity when the user returns.
        binding.imagecompass.setImageResource(DialersList.dialersList3[MyApp.selectedDailer3])
        binding.qiblaarrow.setImageResource(DialersList.needleListqibla[MyApp.selectedDailer3])
    }

    override fun onStart() {
        super.onStart()
        Log.d(ContentValues.TAG, "start compass")
        // compass is null if setupCompass ran without a context, so start and stop are skipped.
        compass?.start()
    }

    override fun onStop() {
        super.onStop()
        Log.d(ContentValues.TAG, "stop compass")
        compass?.stop()
    }

    override fun onResume() {
        super.onResume()
        setDailer()
        if (MyApp.showcurrentcity) {
            binding.userlocation.visibility = View.VISIBLE
        } else {
            binding.userlocation.visibility = View.GONE
        }

        // Registration is paired with the unregisterListener call in onPause.
        if (sm != null) {
            sm?.registerListener(
                this,
                sm?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                SensorManager.SENSOR_DELAY_GAME
            )
        }

    }

    private fun setupCompass() {
        // These placeholder texts stay until the permission result or fetchGPS replaces them.
        binding.txtdegree.text = getString(R.string.msg_permission_not_granted_yet)
        binding.userlocation.text = getString(R.string.msg_permission_not_granted_yet)
        // Request code 1 must match the check in onRequestPermissionsResult. Requested through the
        // fragment, so the result comes back there.
        requestPermissions(
            arrayOf(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ), 1
        )

        compass = context?.let {
            Compass(it.getSystemService(Context.SENSOR_SERVICE) as SensorManager)
        }

        compass?.setListener(object : Compass.CompassListener {
            override fun onNewAzimuth(azimuth: Float) {
                if(!isCompassLock) {
                    adjustGambarDial(azimuth)
                    adjustArrowQiblat(azimuth)
                }
            }


        })

    }

    /**
     * Rotates the dial by the negated azimuth around its centre, so the dial's north stays
     * pointing north. For example, a heading of 90 turns the dial to -90. fillAfter keeps the
     * final rotation once the 500 ms animation ends.
     */
    private fun adjustGambarDial(azimuth: Float) {
        val an: Animation = RotateAnimation(
            nearestTurn(-currentAzimuth, -azimuth),
            -azimuth,
            Animation.RELATIVE_TO_SELF,
            0.5f,
            Animation.RELATIVE_TO_SELF,
            0.5f
        )
        // Updated here, before adjustArrowQiblat runs in the same callback, so that method
        // receives the new azimuth as currentAzimuth.
        currentAzimuth = azimuth
        an.duration = 500
        an.repeatCount = 0
        an.fillAfter = true
        binding.imagecompass.startAnimation(an)
    }

    /**
     * The arrow's end angle is the negated heading plus the saved bearing. With a heading of 30
     * and a bearing of 120, the arrow ends at 90 degrees from the top of the screen, which is 120
     * degrees from true north.
     */
    private fun adjustArrowQiblat(azimuth: Float) {

        if (!isCompassLock) {
            val qiblaBearing = retrieveFloat()
            // Both angles are offset by the saved bearing so the arrow points at the KA_BA
            // position rather than at north.
            val an = RotateAnimation(
                -currentAzimuth + qiblaBearing,
                -azimuth + qiblaBearing,
                Animation.RELATIVE_TO_SELF,
                0.5f,
                Animation.RELATIVE_TO_SELF,
                0.5f
            )
            currentAzimuth = azimuth
            an.duration = 500
            an.repeatCount = 0
            an.fillAfter = true
            binding.qiblaarrow.startAnimation(an)
            // A bearing of 0, the default when nothing is saved, leaves the arrow's visibility
            // unchanged.
            if (qiblaBearing > 0.0f) binding.qiblaarrow.visibility = View.VISIBLE
        }
    }

    private fun getBearing() {
        val qiblaBearing = retrieveFloat()
        // The small threshold treats the default 0 as missing, and in that case falls back to
        // computing the bearing through fetchGPS.
        if (qiblaBearing > 0.0001) {
            if (!isCompassLock) {
                binding.userlocation.text =
                    getString(R.string.your_location, gps.latitude, gps.longitude)
                binding.txtdegree.text = getString(R.string.qibla_direction, qiblaBearing)
                binding.qiblaarrow.visibility = View.VISIBLE
            }
        } else {
            fetchGPS()
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // Only request code 1 is handled, matching the request made in setupCompass.
        if (requestCode == 1) {
            // Only the first result, the fine location permission, decides whether the bearing is
            // shown. The texts are set before getBearing, so the bearing it shows replaces them.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                binding.txtdegree.text = getString(R.string.msg_permission_granted)
                binding.userlocation.text = getString(R.string.msg_permission_granted)
                getBearing()
            } else {
                showToast(getString(R.string.toast_permission_required))
            }
        }
    }

    /**
     * Declared as a member extension, so it can only be called from inside this class.
     */
    fun Fragment.showToast(msg: String, duration: Int = Toast.LENGTH_SHORT) {
        Toast.makeText(this.context, msg, duration).show()
    }

    /**
     * A null value is stored as 0, which every reader treats as no bearing.
     */
    private fun saveFloat(value: Float?) {
        val editor: SharedPreferences.Editor = prefs.edit()
        editor.putFloat(KEY_LOC, value ?: 0.0f)
        editor.apply()
    }

    private fun retrieveFloat(key: String = KEY_LOC): Float {
        return prefs.getFloat(key, 0.0f)
    }


    /**
     * Public entry point to fetchGPS; the delayed retry for a missing fix also calls it.
     */
    fun fetchGPSAgain() {
        fetchGPS()
    }

    @SuppressLint("StringFormatInvalid")
    private fun fetchGPS() {
        // A new tracker is created on each call so that every attempt reads the location again.
        gps = GPSTracker(locationManager)
        if (gps.canGetLocation()) {
            val latitude = gps.latitude
            val longitude = gps.longitude
            binding.userlocation.text = getString(R.string.your_location, latitude, longitude)
            // take(4) truncates the text rather than rounding it: 24.8607 becomes "24.8", and
            // -73.98 becomes "-73.".
            val latitudeString = latitude.toString().take(4)
            binding.userlati.text = "Lat\n" + latitudeString
            val longitudeString = longitude.toString().take(4)
            binding.userlongi.text = "Long\n" + longitudeString


            mySharedPreferens = MySharedPreferens(requireContext())
            // Altitude comes from the app's stored preferences, not from the current GPS reading.
            val altitude = mySharedPreferens.getaltitude("altitude")
            binding.altitudetxt.text = altitude.toString()
            Log.e("TAG", "GPS is on")

            // A position of (0, 0) means no fix has been obtained yet; it is read again a second
            // later while the view lasts.
            if (abs(latitude) < 0.001 && abs(longitude) < 0.001) {
                binding.txtdegree.text = getString(R.string.location_not_ready)
                binding.userlocation.text = getString(R.string.location_not_ready)
                // The coroutine runs on the view's lifecycle scope, so pending retries stop once
                // the view is destroyed. Each retry runs the whole of fetchGPS again.
                viewLifecycleOwner.lifecycleScope.launch { delay(1000); fetchGPSAgain() }
            } else {
                // Initial great-circle bearing: atan2(sin Δλ·cos φ2, cos φ1·sin φ2 − sin φ1·cos
                // φ2·cos Δλ), where φ1 is the device latitude, φ2 is the target latitude and Δλ is
                // the target longitude minus the device longitude, all in radians.
                val kaBaLatitude = Math.toRadians(KA_BA_POSITION_LATITUDE)
                val currentLatitude = Math.toRadians(latitude)

                val longitudeDiff = Math.toRadians(KA_BA_POSITION_LONGITUDE - longitude)
                val y = sin(longitudeDiff) * cos(kaBaLatitude)
                val x =
                    cos(currentLatitude) * sin(kaBaLatitude) -
                            sin(currentLatitude) * cos(kaBaLatitude) * cos(longitudeDiff)

                val degreesToQibla = Math.toDegrees(atan2(y, x))
                // atan2 yields values from -180 to 180 degrees. Adding 360 and taking the
                // remainder maps the result into 0 up to but not including 360; for example, -45
                // becomes 315.
                val qiblaBearing = ((degreesToQibla + 360) % 360).toFloat()

                // Saved so that the arrow animation and getBearing can read the bearing later.
                saveFloat(qiblaBearing)
                binding.txtdegree.text =
                    getString(R.string.qibla_direction, qiblaBearing).take(6)
                binding.qiblaarrow.visibility = View.VISIBLE
            }
        } else {
            // When no location can be obtained, the user gets the settings dialog, both texts and
            // a toast.
            showSettingsAlert()
            binding.txtdegree.text = getString(R.string.pls_enable_location)
            binding.userlocation.text = getString(R.string.pls_enable_location)
            showToast("Please enable Location first and Restart Application")
        }
    }


    override fun onPause() {

        super.onPause()
        if (sm != null) {
            sm!!.unregisterListener(this)
        }
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event != null && event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            // Euclidean length of the three axis values; readings of 30, 0 and 40 give 50.
            magneticFieldStrength = sqrt((x * x + y * y + z * z).toDouble()).toInt()
            binding.magneticfieldtxt.text = "$magneticFieldStrength\u03BCT"
        }
    }
    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        // not in use
    }

    private fun showSettingsAlert() {
        // The builder is null when there is no context; every call below is safe-called, so in
        // that case nothing is shown.
        val alertDialog: AlertDialog.Builder? = context?.let { AlertDialog.Builder(it) }

        // Setting Dialog Title
        alertDialog?.setTitle(getString(R.string.gps_settings_title))
        // Setting Dialog Message
        alertDialog?.setMessage(getString(R.string.gps_settings_text))

        // On pressing the Settings button.
        alertDialog?.setPositiveButton(getString(R.string.settings_button_ok)) { _, _ ->
            val intent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
            // Opens the system location settings screen.
            startActivity(intent)
        }

        // on pressing cancel button
        alertDialog?.setNegativeButton(getString(R.string.settings_button_cancel)) { dialog, _ ->
            dialog.cancel()
        }

        // Showing Alert Message
        alertDialog?.show()
    }



}
