// Stand-in for the apps.hm.qiblaarrow library's GPSTracker, which no registry serves: a working
// replacement written from QiblaFragment's calls. It reads the last known GPS, else network,
// location from Android's LocationManager.
package apps.hm.qiblaarrow

import android.location.Location
import android.location.LocationManager

class GPSTracker(locationManager: LocationManager) {

    private val location: Location? = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        .firstNotNullOfOrNull { provider ->
            try {
                locationManager.getLastKnownLocation(provider)
            } catch (e: SecurityException) {
                null
            }
        }

    val latitude: Double = location?.latitude ?: 0.0
    val longitude: Double = location?.longitude ?: 0.0

    /** True only when a location is known, so callers never work from (0, 0). */
    fun canGetLocation(): Boolean = location != null
}
