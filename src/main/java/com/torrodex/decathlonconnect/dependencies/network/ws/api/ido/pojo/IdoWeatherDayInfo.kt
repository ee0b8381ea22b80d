/*
 * Holds one day's high and low temperature and an integer weather type.
 */
package com.torrodex.decathlonconnect.dependencies.network.ws.api.ido.pojo

data class IdoWeatherDayInfo(val maxTemperature : Int, val minTemperature : Int, val type : Int)
