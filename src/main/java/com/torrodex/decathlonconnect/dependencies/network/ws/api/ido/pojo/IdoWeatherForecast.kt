/*
 * Current weather conditions read from JSON by Gson, with a list of per-day forecasts.
 */
package com.torrodex.decathlonconnect.dependencies.network.ws.api.ido.pojo

import com.google.gson.annotations.SerializedName

/**
 * Gson fills weatherDayInfoList from the JSON key "futureWeatherInfo", while the other fields use
 * their own names as keys.
 */
data class IdoWeatherForecast(val type : Int,
                              val humidity : Int,
                              val maxTemperature : Int,
                              val minTemperature : Int,
                              val temperature : Int,
                              @SerializedName("futureWeatherInfo") val weatherDayInfoList : List<IdoWeatherDayInfo>)
