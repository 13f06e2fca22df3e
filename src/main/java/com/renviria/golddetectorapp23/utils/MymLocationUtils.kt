/*
 * Finds the device's location and reports it through a LocationCallback as a Location plus an
 * optional city name, using a stored default, the fused provider's last known fix, or a network
 * lookup by IP through Retrofit. Every public entry point funnels into the five-argument
 * getLastLocation. It tries the stored default first, then asks for location permission, then
 * hands off to getGPSLocation or getLocationByIP. A failure is reported as a null location with a
 * null city. When GPS is off and opening it is forced, no callback is made and the settings screen
 * is launched instead.
 */
package com.renviria.golddetectorapp23.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.provider.Settings
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.RequiresPermission
import com.google.android.gms.location.LocationServices
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object MymLocationUtils {

    /**
     * Builds a Location from the stored default coordinates and passes the stored city name with
     * it, synchronously on the calling thread; callers first check that both coordinates are
     * non-zero.
     */
    private fun getCommonLocation(
        activity: ComponentActivity,
        callback: LocationCallback
    ) {
        val location = Location("gps")
        location.latitude = MymSharedPrefUtils(activity).defaultLocationLatitude.toDouble()
        location.longitude = MymSharedPrefUtils(activity).defaultLocationLongitude.toDouble()
        callback.location(location, MymSharedPrefUtils(activity).defaultLocationCityName)
    }

    @RequiresPermission(anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"])
    internal fun getGPSLocation(
        activity: ComponentActivity,
        callback: LocationCallback,
        forceToOpenGPS: Boolean,
        gpsActivityResultLauncher: ActivityResultLauncher<Intent>?
    ) {
        val locationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (isGPSEnabled(locationManager)) {
            val fusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(activity)
            // The last known fix can be null even on success, so the callback may get a null
            // location; the city is null on this path either way.
            fusedLocationProviderClient.lastLocation
                .addOnSuccessListener { location -> callback.location(location, null) }
                .addOnFailureListener { callback.location(null, null) }
        } else if (forceToOpenGPS) {
            // No callback is made here; any retry depends on how the launcher's result is handled.
            openGPS(gpsActivityResultLauncher)
        } else {
            getLocationByIP(callback)
        }
    }

    internal fun getLocationByIP(callback: LocationCallback) {
        val retrofit = Retrofit.Builder()
            .baseUrl(CompassServer.getUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .build()
        val call = retrofit.create(IPApi::class.java).ip()
        // If ip() returns no call, the elvis branch reports failure at once; a non-null call makes
        // enqueue return Unit, so the elvis never fires after a request is queued.
        call?.enqueue(object : Callback<IpModel> {
            override fun onFailure(call: Call<IpModel>, t: Throwable) {
                callback.location(null, null)
            }

            override fun onResponse(call: Call<IpModel>, response: Response<IpModel>) {
                val ipModel = response.body()
                // Any code other than 200, e.g. 204, or a missing body is reported as (null,
                // null).
                if (ipModel == null || response.code() != 200) {
                    callback.location(null, null)
                    return
                }
                val location = Location("")
                location.latitude = ipModel.lat
                location.longitude = ipModel.lon
                callback.location(location, ipModel.city)
            }
        }) ?: callback.location(null, null)
    }

    private fun isGPSEnabled(locationManager: LocationManager): Boolean {
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
    }

    @RequiresPermission(anyOf = ["android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"])
    private fun openGPS(gpsActivityResultLauncher: ActivityResultLauncher<Intent>?) {
        gpsActivityResultLauncher?.launch(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
    }

    @SuppressLint("MissingPermission")
    fun getLastGPSLocation(
        activity: ComponentActivity, callBack: LocationCallback,
        gpsActivityResultLauncher: ActivityResultLauncher<Intent>?,
        isUseDefaultLocation: Boolean
    ) {
        // Forces the GPS route whatever the current GPS state, so once permission is granted with
        // GPS off, the settings screen opens through the launcher rather than falling back to IP.
        getLastLocation(
            activity,
            callBack,
            forceToGPS = true,
            gpsActivityResultLauncher = gpsActivityResultLauncher,
            isUseDefaultLocation = isUseDefaultLocation
        )
    }

    fun getLastLocation(
        activity: ComponentActivity,
        callBack: LocationCallback,
        gpsActivityResultLauncher: ActivityResultLauncher<Intent>?,
        isUseDefaultLocation: Boolean
    ) {
        // GPS is attempted only when permission is already held and the GPS provider is on;
        // otherwise the IP lookup runs.
        val hasLocationPermission = MymPermissionUtils.checkPermissionForLocation()
        val locationManager =
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = isGPSEnabled(locationManager)
        getLastLocation(
            activity, callBack, hasLocationPermission && gpsEnabled,
            gpsActivityResultLauncher = gpsActivityResultLauncher,
            isUseDefaultLocation = isUseDefaultLocation
        )
    }

    fun getLastLocationByIP(activity: ComponentActivity, callBack: LocationCallback) {
        // Passing false for both flags skips the stored default and GPS, so this always ends in
        // the IP lookup.
        getLastLocation(
            activity, callBack,
            forceToGPS = false, gpsActivityResultLauncher = null,
            isUseDefaultLocation = false
        )
    }

    fun isGPSEnabled(activity: ComponentActivity): Boolean {
        return isGPSEnabled(
            activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        )
    }

    @SuppressLint("MissingPermission")
    fun getLastLocation(
        activity: ComponentActivity,
        callback: LocationCallback,
        forceToGPS: Boolean,
        gpsActivityResultLauncher: ActivityResultLauncher<Intent>?,
        isUseDefaultLocation: Boolean
    ) {
        // Both stored coordinates must be non-zero to use the default; e.g. latitude 0 with
        // longitude 12.5 counts as unset and falls through to a live lookup.
        if (isUseDefaultLocation && MymSharedPrefUtils(activity).defaultLocationLatitude != 0f
            && MymSharedPrefUtils(activity).defaultLocationLongitude != 0f
        ) {
            getCommonLocation(activity, callback)
            return
        }
        if (forceToGPS) {
            // The permission result arrives through the listener: granting leads to the GPS route
            // with opening settings allowed, refusal to the IP lookup.
            MymPermissionUtils.checkPermissionForLocation(
                activity,
                object : MymPermissionUtils.MymPermissionListener {
                    override fun onPermissionResult(granted: Boolean) {
                        if (granted) {
                            getGPSLocation(activity, callback, true, gpsActivityResultLauncher)
                        } else {
                            getLocationByIP(callback)
                        }
                    }
                })
        } else {
            getLocationByIP(callback)
        }
    }
}
