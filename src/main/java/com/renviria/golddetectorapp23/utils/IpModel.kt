/*
 * Gson model of the lookup reply: a city, plus a latitude and longitude that stay 0.0 when the
 * reply lacks them.
 */
package com.renviria.golddetectorapp23.utils

import com.google.gson.annotations.SerializedName

class IpModel {
    @SerializedName("city")
    var city: String? = null

    @SerializedName("lat")
    var lat: Double = 0.0

    @SerializedName("lon")
    var lon: Double = 0.0
}
