/*
 * A Retrofit interface with one GET call, whose JSON reply is parsed into IpModel.
 */
package com.renviria.golddetectorapp23.utils

import retrofit2.Call
import retrofit2.http.GET

interface IPApi {
    @GET("json?key=YOUR_API_KEY")
    fun ip(): Call<IpModel>?
}
