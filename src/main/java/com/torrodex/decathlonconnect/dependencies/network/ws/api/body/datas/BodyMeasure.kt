package com.torrodex.decathlonconnect.dependencies.network.ws.api.body.datas

import com.google.gson.annotations.SerializedName
import java.util.HashMap

/**
 * Body measure data
 *
 * @property id measure id
 * @property name measure name
 * @property value measure value
 * @property displayUnit measure display unit
 * @property createdAt created date
 * @property measuredAt measured date
 * @property expiration measure expiration
 * @property source measure source
 * @property typology measure typology
 */
data class BodyMeasure(
    var id: String? = null,
    var name: String? = null,
    var value: Float? = null,
    @SerializedName("display_unit")
    var displayUnit: String? = null,
    @SerializedName("created_at")
    var createdAt: String? = null,
    @SerializedName("measured_at")
    var measuredAt: String? = null,
    var expiration: HashMap<String, String>? = null,
    var source: HashMap<String, String>? = null,
    var typology: BodyMeasureTypology? = null
) {
}
