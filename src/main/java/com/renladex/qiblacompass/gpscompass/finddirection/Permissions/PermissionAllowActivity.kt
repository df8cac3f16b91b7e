/*
 * Keeps the user from reaching MainActivity until fine location permission is granted. onCreate
 * inflates the layout, creates the preferences helper, sets the allow button's state and then
 * wires both buttons. The allow button asks the system for ACCESS_FINE_LOCATION, and the result
 * callback disables the button once that is granted. The next button checks the permission again
 * when clicked. If it is granted, the button starts MainActivity, stores the "pallow" flag and
 * closes this screen. Otherwise it shows a toast.
 */
package com.renladex.qiblacompass.gpscompass.finddirection.Permissions

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.renladex.qiblacompass.gpscompass.finddirection.Activities.MainActivity
import com.renladex.qiblacompass.gpscompass.finddirection.Utils.MySharedPreferens
import com.renladex.qiblacompass.gpscompass.finddirection.databinding.ActivityPermissionAllowBinding

class PermissionAllowActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPermissionAllowBinding
    private lateinit var mySharedPreferens:MySharedPreferens
    /**
     * Request code sent with the permission request and compared in onRequestPermissionsResult to
     * pick out its reply.
     */
    private val locationPermissionRequestCode = 123

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPermissionAllowBinding.inflate(layoutInflater)
        setContentView(binding.root)
        intlize_data()
        clicklistioners()
    }

    private fun clicklistioners() {
        binding.btnAllowLoc.setOnClickListener {
            requestLocationPermission()
        }

        // The permission is checked again here rather than tracked in a field, so a denial or a
        // later revocation still leads to the toast.
        binding.btnMynext.setOnClickListener {
            if (isLocationPermissionGranted()) {
                val intent = Intent(applicationContext,MainActivity::class.java)
                startActivity(intent)
                mySharedPreferens.set_permission("pallow",true)
                finish()
            } else {
                // Location permission not granted, prompt the user to grant it
                Toast.makeText(applicationContext,"Some permission are Missing\n plz click on allow button to allow permission",Toast.LENGTH_LONG).show()
            }
        }
    }

    private fun intlize_data() {
        mySharedPreferens = MySharedPreferens(this)


        // Covers a permission granted before this screen opened by dimming and disabling the allow
        // button from the start.
        if (isLocationPermissionGranted()) {
            disableLocationButton()
        } else {
            enableLocationButton()
        }
    }

    private fun isLocationPermissionGranted(): Boolean {
        return ContextCompat.checkSelfPermission(
            this,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestLocationPermission() {
        ActivityCompat.requestPermissions(
            this,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            locationPermissionRequestCode
        )
    }

    private fun disableLocationButton() {
        binding.btnAllowLoc.isEnabled = false
        binding.btnAllowLoc.alpha = 0.4f // Set 40% alpha (transparent) for disabled state
    }

    private fun enableLocationButton() {
        binding.btnAllowLoc.isEnabled = true
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        if (requestCode == locationPermissionRequestCode) {
            // Only index 0 is read because a single permission is requested. An empty array, which
            // the system can return when the request is interrupted, counts as not granted and
            // leaves the button enabled.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                disableLocationButton()
            }
        }
    }
}
