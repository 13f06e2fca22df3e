/*
 * A callback that receives a location and a city name, either of which may be null.
 */
package com.renviria.golddetectorapp23.utils

import android.location.Location

interface LocationCallback {
    fun location(loc: Location?, cityName: String?)
}
