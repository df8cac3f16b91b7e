/*
 * Centres a map on the device's last known location and turns a compass image with the heading.
 * onCreateView starts two independent async paths, the map load and the location lookup, and both
 * end in showUserOnMap. That method draws only once map and userPosition are both set, so
 * whichever path finishes last moves the camera and adds the marker. Sensor listening lasts from
 * onResume to onPause; onSensorChanged rotates the dial on orientation events and prints the field
 * strength on magnetic events.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Fragments

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.RotateAnimation

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.renladex.qiblacompass.gpscompass.finddirection.R
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.nearestTurn
import com.renladex.qiblacompass.gpscompass.finddirection.databinding.FragmentMapBinding
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions

import kotlin.math.sqrt

/**
 * Map tab: the map at the last known location with the compass dial over it, the heading, the
 * magnetic field strength and the coordinates.
 */
class MapFragment : Fragment(), SensorEventListener {
    lateinit var binding: FragmentMapBinding
    /**
     * Stays null when no activity is attached; every use goes through ?., so the sensors are then
     * simply not registered.
     */
    private var sm: SensorManager? = null
    /**
     * Rotation last given to the dial: the negated heading, e.g. -90 after a heading of 90.
     */
    private var currentDegree = 0f
    private var map: GoogleMap? = null
    private var userPosition: LatLng? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentMapBinding.inflate(layoutInflater)
        sm = activity?.getSystemService(Context.SENSOR_SERVICE) as SensorManager?
        (childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync {
            map = it
            showUserOnMap()
        }
        requestUserLocation()
        return binding.root
    }

    private fun requestUserLocation() {
        // Without fine location permission nothing is asked for, so the coordinate texts and the
        // marker are never set.
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED
        ) return
        LocationServices.getFusedLocationProviderClient(requireActivity()).lastLocation
            .addOnSuccessListener { location: Location? ->
                if (location != null) {
                    // take(4) cuts the text and does not round: 33.6844 shows as 33.6, and
                    // -117.8265 as -117.
                    binding.userlati.text = "Lat\n" + location.latitude.toString().take(4)
                    binding.userlongi.text = "Long\n" + location.longitude.toString().take(4)
                    binding.altitudetxt.text = location.altitude.toString().take(6)
                    userPosition = LatLng(location.latitude, location.longitude)
                    showUserOnMap()
                }
            }
    }

    private fun showUserOnMap() {
        val position = userPosition ?: return
        map?.moveCamera(CameraUpdateFactory.newLatLngZoom(position, 15f))
        map?.addMarker(MarkerOptions().position(position))
    }

    override fun onResume() {
        super.onResume()
        // Both sensors share this listener and are told apart by type in onSensorChanged;
        // getDefaultSensor returns null on a device without that sensor.
        sm?.registerListener(this, sm?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD), SensorManager.SENSOR_DELAY_GAME)
        sm?.registerListener(this, sm?.getDefaultSensor(Sensor.TYPE_ORIENTATION), SensorManager.SENSOR_DELAY_GAME)
    }

    override fun onPause() {
        super.onPause()
        sm?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        if (event == null) return
        if (event.sensor.type == Sensor.TYPE_ORIENTATION) {
            val degree = Math.round(event.values[0]).toFloat()
            binding.txtdegree.text = "$degree°"
            // The dial turns by minus the heading so that its north stays on north. nearestTurn
            // picks the short way: going from -350 to a heading of 5 makes the end -5, and -350 -
            // (-5) = -345 is below -180. So the start becomes 10, and the dial turns 15 degrees,
            // not 345.
            val ra = RotateAnimation(nearestTurn(currentDegree, -degree), -degree, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f)
            ra.duration = 210
            // Keeps the end angle after the animation; without it the image would jump back to its
            // unrotated state between events.
            ra.fillAfter = true
            binding.imagecompass.startAnimation(ra)
            currentDegree = -degree
        } else if (event.sensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            // Magnitude of the field vector in microtesla; (30, 40, 0) gives 50, and toInt drops
            // any fraction.
            val (x, y, z) = event.values
            binding.magneticfieldtxt.text = "${sqrt((x * x + y * y + z * z).toDouble()).toInt()}\u03BCT"
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }
}
