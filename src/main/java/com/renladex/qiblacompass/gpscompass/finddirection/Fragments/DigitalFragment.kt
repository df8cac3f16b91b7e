/*
 * Shows a compass screen: a dial image turned against the device heading, the heading in degrees
 * with a compass point, the magnetic field strength, and the user's coordinates, altitude and
 * place name. While the fragment is resumed, readings arrive through onSensorChanged. Heading
 * values are stored in the shared degreeVal and drawn by update_UI_Values unless the lock toggle
 * is on. Location work starts in onCreateView: if GPS is off, the settings dialog is shown and
 * onActivityResult carries on; otherwise requestUserLocation runs, asking for permission first
 * when needed and running again from onRequestPermissionsResult once it is granted.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Fragments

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
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.nearestTurn
import com.renladex.qiblacompass.gpscompass.finddirection.databinding.FragmentDigitalBinding
import com.google.android.gms.common.api.ApiException
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsResponse
import com.google.android.gms.tasks.Task

import java.io.IOException
import kotlin.math.sqrt

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The fragment is its own sensor listener, so onResume registers this and onPause removes it.
 */
class DigitalFragment : Fragment(), SensorEventListener {

    lateinit var binding: FragmentDigitalBinding
    private var orientationSensorManager: SensorManager? = null

    /**
     * End angle of the last dial rotation, which is the negated heading; the next animation starts
     * from here so the dial turns on from where it stopped.
     */
    private var currentDegree = 0f
    /**
     * Field magnitude in whole microtesla, cut down by toInt rather than rounded.
     */
    private var magneticFieldStrength = 0
    private var sm: SensorManager? = null

    private lateinit var locationClientFused: FusedLocationProviderClient
    private lateinit var geocoder: Geocoder
    /**
     * When true, update_UI_Values draws nothing, so the dial and heading texts keep their last
     * values while sensor readings still arrive.
     */
    var isCompassLock = false

    companion object {
        /**
         * Matched in onRequestPermissionsResult to pick out the location permission answer.
         */
        const val PERMISSION_REQUEST_CODE_ID = 123
        /**
         * Matched in onActivityResult to pick out the answer from the location settings dialog.
         */
        const val REQUEST_CHECK_SETTINGS = 123
        /**
         * Kept in the companion, so a single value is shared by every instance of this fragment;
         * it holds the latest heading rounded to whole degrees.
         */
        private var degreeVal = 0f
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding =
            FragmentDigitalBinding.inflate(layoutInflater)
        // binding is assigned first because clicklistners touches the views at once, and the
        // location callbacks started by initData write to them later.
        initData()
        clicklistners()

        return binding.root

    }

    private fun setDailer() {
        // The image comes from DialersList.dialersList2 at index MyApp.selectedDailer2. This runs
        // from onResume, so a dial chosen on another screen shows once this one is back in front.
        binding.imagecompass.setImageResource(DialersList.dialersList2[MyApp.selectedDailer2])

    }

    private fun initData() {
        sm = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        orientationSensorManager = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        geocoder = Geocoder(requireContext())
        locationClientFused = LocationServices.getFusedLocationProviderClient(requireActivity())
        // Only the GPS provider counts here. When it is off, no location is read until
        // onActivityResult sees the dialog accepted.
        if (!isLocationEnabled()) {
            requestLocationEnable()
        } else {
            requestUserLocation()
        }

    }

    private fun clicklistners() {
        binding.userlocation.isSelected = true
        binding.settingbtn.setOnClickListener {
            startActivity(Intent(requireContext(), SettingsActivity::class.java))
        }
        binding.userlocation.setOnClickListener {
        }
        binding.premiumbtn.setOnClickListener {
        // When AppBillingUtils.isPremium() is true, only a toast is shown and the premium screen
        // is not opened.
        if(AppBillingUtils.isPremium())
        {
            Toast.makeText(requireContext(), "You Already Use Premium Version of this App", Toast.LENGTH_SHORT).show()
        }
            else{
                startActivity(Intent(requireContext(), PremiumScreenActivity::class.java))

        }
        }
        binding.sensorbtn.setOnClickListener {
            val intent = Intent(requireContext(), DialersActivity::class.java)
            intent.putExtra("yourKey", 2)
            startActivity(intent)
        }
        binding.lockbtn.setOnClickListener {
            // The icon follows the new state, so it shows lockbtn exactly while update_UI_Values
            // is frozen.
            isCompassLock = !isCompassLock
            if (isCompassLock) {
                binding.lockbtn.setImageResource(R.drawable.lockbtn)
            } else {
                binding.lockbtn.setImageResource(R.drawable.unlockbtn)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        setDailer()
        // Read on every resume, so a change to MyApp.showcurrentcity made on another screen takes
        // effect on return.
        if (MyApp.showcurrentcity) {
            binding.userlocation.visibility = View.VISIBLE
        } else {
            binding.userlocation.visibility = View.GONE
        }

        // Both fields hold the sensor service, and each registers one sensor.
        sm?.registerListener(this, sm?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME)
        orientationSensorManager?.registerListener(this, orientationSensorManager?.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME)

    }

    override fun onPause() {
        super.onPause()
        // unregisterListener with only the listener removes it from every sensor on that manager,
        // so both registrations end here and no readings arrive while paused.
        sm?.unregisterListener(this)
        orientationSensorManager?.unregisterListener(this)
    }


    override fun onSensorChanged(event: SensorEvent?) {


        if (event != null) {
            if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
                // Handle orientation sensor data

                degreeVal = Math.round(event.values[0]).toFloat()

                // values[0] is the azimuth in degrees. For example, a reading of 45.6 rounds to
                // 46.0, which update_UI_Values shows as 46.0° and 46.0°NE.
                update_UI_Values()
            }
        }
        if (event != null) {
            if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
                // Handle magnetic field sensor data

                val x = event.values[0]
                val y = event.values[1]
                val z = event.values[2]

                // Length of the field vector; x=30, y=40, z=0 gives sqrt(2500)=50, shown as 50μT.
                magneticFieldStrength =
                    sqrt((x * x + y * y + z * z).toDouble()).toInt()
                binding.magneticfieldtxt.text = "$magneticFieldStrength\u03BCT"
            }
        }


    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    private fun update_UI_Values() {
        if (!isCompassLock) {
            binding.txtdegree.text = "$degreeVal°"

            // The animation runs from the angle nearestTurn gives for the previous end angle and
            // the new target, to the negated heading. It pivots on the image centre, so a heading
            // of 90 turns the dial to -90 and north on the dial points to the actual north.
            val ra = RotateAnimation(
                nearestTurn(currentDegree, -degreeVal),
                -degreeVal,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f
            )

            ra.duration = 2200
            // fillAfter keeps the image at the end angle once the animation stops; without it the
            // dial would snap back to its unrotated state.
            ra.fillAfter = true

            binding.imagecompass.startAnimation(ra)
            // Saved so the next reading animates from this angle, even though a new reading
            // cancels this 2200 ms animation part way.
            currentDegree = -degreeVal


            // Exact quarter headings get a single letter, and the open ranges between them get
            // two. A rounded value of 360.0 matches no branch, so txtdegree1 keeps its previous
            // text.
            if (degreeVal == 0.0f) {
                binding.txtdegree1.text = "$degreeVal°N"
            } else if (degreeVal == 90.0f) {
                binding.txtdegree1.text = "$degreeVal°E"
            } else if (degreeVal == 180.0f) {
                binding.txtdegree1.text = "$degreeVal°S"

            } else if (degreeVal == 270.0f) {
                binding.txtdegree1.text = "$degreeVal°W"
            } else if (degreeVal > 0f && degreeVal < 90f) {
                binding.txtdegree1.text = "$degreeVal°NE"
            } else if (degreeVal > 90f && degreeVal < 180f) {
                binding.txtdegree1.text = "$degreeVal°SE"
            } else if (degreeVal > 180f && degreeVal < 270f) {
                binding.txtdegree1.text = "$degreeVal°SW"
            } else if (degreeVal > 270f && degreeVal < 360f) {
                binding.txtdegree1.text = "$degreeVal°NW"
            }


        }

    }


    private fun requestUserLocation() {
        if (ContextCompat.checkSelfPermission(
                requireContext(),
                android.Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Permission already granted, proceed with location retrieval
            // lastLocation yields null when no fix is cached, and then nothing is updated.
            locationClientFused.lastLocation.addOnSuccessListener { location ->
                // Skipped once the fragment has left its activity, since requireContext below needs it.
                if (location != null && isAdded) {
                    try {
                        // take(4) keeps the first four characters, sign and point included:
                        // 51.5074 becomes "51.5" and -33.86 becomes "-33.".
                        binding.userlati.text = "Lat\n" + location.latitude.toString().take(4)
                        binding.userlongi.text = "Long\n" + location.longitude.toString().take(4)

                        // take(6) cuts the altitude in metres, so 123.4567 shows as "123.45".
                        binding.altitudetxt.text = location.altitude.toString().take(6)

                        // The lookup can wait on the network, so it runs off the main thread; the rest
                        // runs on it, and not at all once the view is gone.
                        viewLifecycleOwner.lifecycleScope.launch {
                        try {
                            val addresses = withContext(Dispatchers.IO) {
                                // Asks for at most one address, and only that first result is read
                                // below.
                                geocoder.getFromLocation(
                                    location.latitude,
                                    location.longitude,
                                    1
                                )
                            }
                            // An empty or null result means no address was found for the point,
                            // and it leads to the toast instead of a place name.
                            if (addresses != null && addresses.size > 0) {
                                val region = addresses[0].adminArea
                                val city = addresses[0].locality
                                val country = addresses[0].countryName
                                binding.userlocation.text = "$city,$region,$country\n"
                            } else {
                                // Handle the case when the address is unknown
                                Toast.makeText(
                                    requireContext(),
                                    "May be internet or location is off",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        } catch (e: IOException) {
                            // A failed lookup is only logged; the user sees no message, and
                            // userlocation keeps its earlier text.
                            e.printStackTrace()
                        }
                        }


                    } catch (e: NullPointerException) {
                        Toast(requireContext())
                    }


                }
            }
        } else {
            // Permission is not granted, request it through the fragment, so the result comes back to
            // onRequestPermissionsResult below
            requestPermissions(
                arrayOf(android.Manifest.permission.ACCESS_FINE_LOCATION),
                PERMISSION_REQUEST_CODE_ID
            )
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == PERMISSION_REQUEST_CODE_ID) {
            // grantResults is empty when the request was interrupted. A denial falls through with
            // no retry, so the location fields stay unset.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                requestUserLocation()
            }
        }
    }

    private fun isLocationEnabled(): Boolean {
        val locationManager =
            activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // With GPS off, this returns false even if network location is on.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    private fun requestLocationEnable() {
        // The settings check is judged against high accuracy, which needs GPS to be on.
        val locationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
        val builder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)

        val settingsClient = LocationServices.getSettingsClient(requireActivity())
        val task: Task<LocationSettingsResponse> = settingsClient.checkLocationSettings(builder.build())

        // Nothing runs on success, so this path does not read a location itself.
        task.addOnSuccessListener {
            // Location settings are satisfied
        }

        // Only a resolvable failure shows the system dialog. Any other failure leaves location off
        // with no message, and requestUserLocation is not reached.
        task.addOnFailureListener { exception ->
            if (exception is ResolvableApiException) {
                // Location settings are not satisfied, but this can be fixed by showing a dialog to the user
                try {
                    // Show the dialog through the fragment, so its result comes back to onActivityResult below
                    startIntentSenderForResult(exception.resolution.intentSender, REQUEST_CHECK_SETTINGS, null, 0, 0, 0, null)
                } catch (sendEx: IntentSender.SendIntentException) {
                    // Ignore the error.
                }
            } else if (exception is ApiException) {
                // Location settings are not satisfied and cannot be resolved
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Location turned on in the dialog: read it now, as initData does when GPS is already on.
        if (requestCode == REQUEST_CHECK_SETTINGS && resultCode == Activity.RESULT_OK) {
            requestUserLocation()
        }
    }


}
