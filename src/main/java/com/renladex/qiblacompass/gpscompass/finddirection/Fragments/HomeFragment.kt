/*
 * A compass screen that turns a dial image to follow the orientation sensor's heading, shows the
 * magnetic field's strength, and shows the device's last known coordinates, altitude and place
 * name. On view creation it gets the sensor service, then either asks the system to turn location
 * on or reads the location. The permission result and the settings dialog result both come back
 * through their callbacks and call requestUserLocation again. One listener handles both sensors by
 * their type; it is registered in onResume and removed in onPause. The lock toggle freezes the
 * degree text and dial, and currentDegree carries each rotation's end angle into the next one.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Fragments

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.renladex.qiblacompass.gpscompass.finddirection.Activities.DialersActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.PremiumScreenActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.SettingsActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Inapppurchase.AppBillingUtils
import com.renladex.qiblacompass.gpscompass.finddirection.MyApp
import com.renladex.qiblacompass.gpscompass.finddirection.R
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.DialersList
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.MySharedPreferens
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.nearestTurn
import com.renladex.qiblacompass.gpscompass.finddirection.databinding.FragmentHomeBinding
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.location.SettingsClient
import com.google.android.gms.tasks.Task

import java.io.IOException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own SensorEventListener, so onSensorChanged receives both magnetic field and
 * orientation events and must check each event's sensor type.
 */
class HomeFragment : Fragment(), SensorEventListener {
    /**
     * Rotation last applied to the dial, which is the negative of the heading; the next animation
     * starts from it.
     */
    private var currentDegree = 0f
    /**
     * While true, update_UI_Values does nothing, so the text and dial keep their last heading even
     * though degreeVal keeps changing.
     */
    var isCompassLock: Boolean = false
    private var sm: SensorManager? = null
    companion object{
        /**
         * Held in the companion, so every HomeFragment instance shares one rounded heading.
         */
        private var degreeVal: Float = 0f
        /**
         * Both codes are 123, but each is checked only in its own callback:
         * onRequestPermissionsResult for permissions and onActivityResult for the settings dialog.
         */
        const val PERMISSION_REQUEST_CODE_ID = 123
        const val REQUEST_CHECK_SETTINGS = 123
    }
    lateinit var binding: FragmentHomeBinding
    private var orientationSensorManager: SensorManager? = null
    private lateinit var geocoder: Geocoder
    private lateinit var locationClientFused: FusedLocationProviderClient
    private var magneticFieldStrength = 0
    private lateinit var mySharedPreferens: MySharedPreferens

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding must be set before initData and clicklistners, since both use it.
        binding = FragmentHomeBinding.inflate(layoutInflater)
        initData()
        clicklistners()

        return binding.root
    }
    private fun setDailer() {
        // MyApp.selectedDailer1 indexes DialersList.dialersList1. This runs in onResume, so a
        // choice made while another screen was open shows on return.
        val dailer = DialersList.dialersList1[MyApp.selectedDailer1]
        binding.imagecompass.setImageResource(dailer)

    }

    private fun clicklistners() {
        binding.userlocation.isSelected = true
        binding.settingbtn.setOnClickListener {
            startActivity(Intent(requireContext(),SettingsActivity::class.java))
        }
        binding.userlocation.setOnClickListener {
        }
        binding.premiumbtn.setOnClickListener {
            if (AppBillingUtils.isPremium()){
                Toast.makeText(requireContext(), "You Already Use Premium Version of this App", Toast.LENGTH_SHORT).show()
            }else{
                startActivity(Intent(requireContext(), PremiumScreenActivity::class.java))
            }
        }
        binding.sensorbtn.setOnClickListener {
            val intent = Intent(requireContext(), DialersActivity::class.java)
            intent.putExtra("yourKey", 1)
            startActivity(intent)
        }
        binding.lockbtn.setOnClickListener {
            // Flips the lock, then sets the icon to match the new state.
            isCompassLock = !isCompassLock
            if (isCompassLock){
                binding.lockbtn.setImageResource(R.drawable.lockbtn)
            }else{
                binding.lockbtn.setImageResource(R.drawable.unlockbtn)
            }

        }
    }

    private  fun initData() {
        // Both fields hold the same sensor service, and each registers one sensor type.
        // unregisterListener(this) on either one removes this listener.
        sm = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        orientationSensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        geocoder = Geocoder(requireContext())
        locationClientFused = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Only the GPS provider is checked. When it is off, the location is read later, from
        // onActivityResult, once the user accepts the settings dialog.
        if (!isLocationEnabled()) {
            requestLocationEnable()
        } else {
            requestUserLocation()
        }
    }

    override fun onResume() {
        super.onResume()
        setDailer()
        // Read on every resume, so the place text's visibility follows MyApp.showcurrentcity as it
        // is now.
        if (MyApp.showcurrentcity) {
           binding.userlocation.visibility =View.VISIBLE
        } else {
            binding.userlocation.visibility =View.GONE
        }
        // The sm!! inside the call runs only when sm is non-null, because of the ?. before it.
        sm?.registerListener(this, sm!!.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
            SensorManager.SENSOR_DELAY_GAME)
        orientationSensorManager?.registerListener(this, orientationSensorManager!!.getDefaultSensor(Sensor.TYPE_ORIENTATION),
            SensorManager.SENSOR_DELAY_GAME)
    }

    override fun onPause() {
        super.onPause()
        // Stops sensor callbacks while the fragment is paused. It pairs with the registration in
        // onResume.
        sm?.unregisterListener(this)
        orientationSensorManager?.unregisterListener(this)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    override fun onSensorChanged(event: SensorEvent?) {

        // Two separate checks: an orientation event updates the heading, and a magnetic event
        // updates the strength text.
        if (event != null) {
            if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
                // values[0] is the azimuth in degrees, rounded to a whole number, so 123.6 becomes
                // 124.0.
                degreeVal = Math.round(event.values[0]).toFloat()
                update_UI_Values()
            }
        }
        if (event != null) {
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]

                // The field vector's magnitude, truncated to an Int. For example, x=30, y=0, z=40
                // gives sqrt(2500)=50, shown as "50μT".
                magneticFieldStrength = Math.sqrt((x * x + y * y + z * z).toDouble()).toInt()
                binding.magneticfieldtxt.text = "$magneticFieldStrength\u03BCT"
            }
        }
    }

    private fun update_UI_Values() {
        if (!isCompassLock){
            // degreeVal is a Float, so the text reads like "124.0°".
            binding.txtdegree.text = "$degreeVal" + "°"

            // The target is -degreeVal, so the dial turns against the heading. The start angle is
            // nearestTurn applied to the previous rotation and the new target.
            val ra = RotateAnimation(
                nearestTurn(currentDegree, -degreeVal),
                -degreeVal,
                Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF,
                0.5f
            )

            ra.duration = 210

            // fillAfter keeps the dial at the end angle after the 210 ms animation, instead of
            // snapping back to the layout's rotation.
            ra.fillAfter = true

            binding.imagecompass.startAnimation(ra)

            // Saved so the next animation starts where this one ended.
            currentDegree = -degreeVal

        }
    }

    /**
     * Reached from initData when GPS is on, after permission is granted, and after the settings
     * dialog succeeds. lastLocation can be null when there is no recent fix, and then nothing is
     * shown.
     */
    private fun requestUserLocation() {
        // If we don't have permissions, ask user for permissions
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            // Requested through the fragment, so the result comes back to onRequestPermissionsResult below
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSION_REQUEST_CODE_ID
            )
        } else {
            // Permission has already been granted by the user
            locationClientFused.lastLocation
                .addOnSuccessListener { location: Location? ->
                    // Skipped once the fragment has left its activity, since requireContext below needs it.
                    if (location != null && isAdded) {
                        try {

                            // Cuts the string form to four characters, so 33.6844 gives "33.6" and
                            // -117.8265 gives "-117".
                            val latitude = location.latitude.toString().take(4)
                            binding.userlati.text =  "Lat\n" + latitude

                            val longitude = location.longitude.toString().take(4)
                            binding.userlongi.text = "Long\n" +longitude

                            // Six characters, so 123.456789 gives "123.45".
                            val altitude = location.altitude.toString().take(6)
                            binding.altitudetxt.text = altitude

                            MyApp.altitude = location.altitude.toString().take(6)

                        mySharedPreferens= MySharedPreferens(requireContext())
                        // Stored as whole metres under "altitude". toInt truncates, so 123.9
                        // becomes 123.
                        mySharedPreferens.setaltitude("altitude",location.altitude.toInt())
                            // The lookup can wait on the network, so it runs off the main thread; the rest
                            // runs on it, and not at all once the view is gone.
                            viewLifecycleOwner.lifecycleScope.launch {
                            try {
                                val addresses = withContext(Dispatchers.IO) {
                                    geocoder.getFromLocation(
                                        location.latitude,
                                        location.longitude,
                                        1
                                    )
                                }
                                // At most one result is asked for, so only the first address is
                                // used. An empty or null list shows the toast instead.
                                if (addresses != null && addresses.size > 0) {
                                    val state = addresses[0].adminArea
                                    val city = addresses[0].locality
                                    val country = addresses[0].countryName
                                    binding.userlocation.text = "$city,$state,$country\n"
                                } else {
                                    Toast.makeText(
                                        requireContext(),
                                        "May be internet or location is off",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }

                            }catch (e: IOException) {
                                // A geocoder I/O failure, such as no network, is only printed, and
                                // the place text keeps its old value.
                                e.printStackTrace()
                            }
                            }

                        } catch (e: NullPointerException) {
                          Toast(requireContext())
                        }
                    }
                }
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        // Only one permission is asked for, so only the first result is checked. On denial nothing
        // more happens.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            PERMISSION_REQUEST_CODE_ID -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // Now that permission is granted, requestUserLocation reads the last location
                    // instead of asking again.
                    requestUserLocation()
                }
            }
        }
    }

    private fun isLocationEnabled(): Boolean {
        // The service is cast to LocationManager, and only the GPS provider is checked.
        val locationManager =
            activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun requestLocationEnable() {
        // A high-accuracy request used only to ask the settings client whether device settings
        // meet it. No location updates are requested here.
        val locationRequest: LocationRequest = LocationRequest.create()
            .setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)

        val builder: LocationSettingsRequest.Builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)

        val client: SettingsClient = LocationServices.getSettingsClient(requireActivity())
        val task: Task<LocationSettingsResponse> = client.checkLocationSettings(builder.build())

        // Nothing more is done when the settings check passes.
        task.addOnSuccessListener { }

        task.addOnFailureListener { e ->
            if (e is ResolvableApiException) {
                // Only a resolvable failure shows the dialog. A send failure, or any other
                // ApiException, is ignored, and no location is read.
                try {
                    // Shows the system dialog to turn location on. Its result comes back to
                    // onActivityResult below under REQUEST_CHECK_SETTINGS.
                    startIntentSenderForResult(
                        e.resolution.intentSender,
                        REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null
                    )
                } catch (sendEx: IntentSender.SendIntentException) {
                }
            } else if (e is ApiException) {
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // If the dialog is declined (any result other than RESULT_OK), no location is read.
        super.onActivityResult(requestCode, resultCode, data)
        // Location turned on in the dialog: read it now, as initData does when GPS is already on.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK) {
            requestUserLocation()
        }
    }
}
