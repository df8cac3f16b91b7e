/*
 * Reports on the device magnetometer. onCreate looks up the default magnetic-field sensor and
 * writes its fixed properties once. The listener registered in onResume then feeds each reading
 * into a live strength label and progress bar until onPause unregisters it.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Activities

import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import com.renladex.qiblacompass.gpscompass.finddirection.databinding.ActivitySensorAcuracyBinding

class SensorAcuracyActivity : AppCompatActivity(), SensorEventListener {
    lateinit var binding: ActivitySensorAcuracyBinding
    /**
     * Last computed field magnitude in microtesla, truncated to a whole number.
     */
    private var magneticFieldStrength = 0
    private lateinit var sensorManager: SensorManager
    /**
     * Null when the device has no magnetic-field sensor, and the description branch in
     * clicklistner depends on that.
     */
    private var magnetometer: Sensor? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySensorAcuracyBinding.inflate(layoutInflater)
        setContentView(binding.root)
        sensorManager =
            getSystemService(SENSOR_SERVICE) as SensorManager
        magnetometer = sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
        clicklistner()
    }

    private fun clicklistner() {
        binding.backbtn.setOnClickListener {
            finish()
        }
        // Besides setting the back button, clicklistner fills in the sensor description, so it
        // must run after magnetometer is assigned.
        if (magnetometer == null) {
            binding.magnaticvalue.setText("No Magnetic field sensor is in your device")
        } else {
            val name = magnetometer!!.name
            val vendor = magnetometer!!.vendor
            val type = magnetometer!!.type
            val version = magnetometer!!.version.toString()
            val power = magnetometer!!.power.toString()
            val resolution = magnetometer!!.resolution.toString()
            val maximumRange = magnetometer!!.maximumRange.toString()
            binding.magnaticvalue.setText(
                "Sensor Name: $name\nSensor Vendor: $vendor\nSensor Type: $type\nSensor Version: $version\nSensor Power: $power\nSensor Resolution: $resolution\nSensor Maximum Range: $maximumRange"
            )
        }
    }

    override fun onResume() {
        super.onResume()
        sensorManager.registerListener(this, magnetometer, SensorManager.SENSOR_DELAY_NORMAL)
    }

    override fun onPause() {
        super.onPause()
        // Unregistering here stops readings while the screen is not visible, and onResume
        // registers again.
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        val mySensor = event?.sensor

        // Null events and other sensor types are ignored, so only magnetometer readings touch the
        // views.
        if (event != null && mySensor != null && mySensor.type == Sensor.TYPE_MAGNETIC_FIELD) {
            val x = event.values[0]
            val y = event.values[1]
            val z = event.values[2]
            // Magnitude is the Euclidean length of the three axis values: for x=30, y=40, z=0 it
            // is sqrt(2500)=50, shown as "50µt". toInt drops any fraction, so 49.9 becomes 49 for
            // both the label and the progress bar.
            magneticFieldStrength =
                Math.sqrt((x * x + y * y + z * z).toDouble()).toInt()
            binding.pt.setText(magneticFieldStrength.toString() + "µt")
            binding.pBar.setProgress(magneticFieldStrength)
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {

    }


}
