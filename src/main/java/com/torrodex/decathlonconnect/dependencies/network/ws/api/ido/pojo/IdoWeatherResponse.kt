/*
 * Wraps a weather reply made of a message, an integer status and the forecast.
 */
package com.torrodex.decathlonconnect.dependencies.network.ws.api.ido.pojo

import com.google.gson.annotations.SerializedName

/**
 * Gson reads the forecast from the JSON key "result".
 */
data class IdoWeatherResponse(val message : String, @SerializedName("result") val idoWeatherForecast: IdoWeatherForecast, val status : Int)
