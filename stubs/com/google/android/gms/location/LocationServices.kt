// Stand-in for Google Play services' location API (the real one needs Play services, absent
// here): only the members the app calls, handing on to Android's LocationManager.
package com.google.android.gms.location

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.common.api.Status
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)

    @JvmStatic
    fun getSettingsClient(context: Context) = SettingsClient(context)
}

private fun Context.locationManager() = getSystemService(Context.LOCATION_SERVICE) as LocationManager

class FusedLocationProviderClient(private val context: Context) {
    /** The last known GPS, else network, location; null when none is known. */
    val lastLocation: Task<Location?>
        get() {
            val manager = context.locationManager()
            return try {
                Tasks.forResult(manager.getLastKnownLocation(LocationManager.GPS_PROVIDER)
                    ?: manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER))
            } catch (e: SecurityException) {
                Tasks.forException(e)
            }
        }
}

class SettingsClient(private val context: Context) {
    /** Succeeds when the GPS provider is on, else fails with a resolution that opens the location settings. */
    fun checkLocationSettings(request: LocationSettingsRequest): Task<LocationSettingsResponse> {
        if (context.locationManager().isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            return Tasks.forResult(LocationSettingsResponse())
        }
        val settings = PendingIntent.getActivity(context, 0, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), PendingIntent.FLAG_IMMUTABLE)
        return Tasks.forException(ResolvableApiException(Status(CommonStatusCodes.RESOLUTION_REQUIRED, "Location is off", settings)))
    }
}

class LocationSettingsResponse

/** The settings check here only asks for the GPS provider, so the priority is not kept. */
class LocationRequest private constructor() {
    fun setPriority(priority: Int): LocationRequest = this

    companion object {
        const val PRIORITY_HIGH_ACCURACY = 100

        @JvmStatic
        fun create() = LocationRequest()
    }
}

class LocationSettingsRequest private constructor() {
    class Builder {
        fun addLocationRequest(request: LocationRequest): Builder = this

        fun build() = LocationSettingsRequest()
    }
}
