/*
 * Maps one activity record from JSON through Gson and exposes it through IActivityLinkdata. Scalar
 * fields are bound directly. The datastream, locations and data summaries are kept as raw JSON
 * text and only turned into MeasureXML, LocationXML and ValueXML lists when their getters are
 * first called. Those lists are cached in private mutable lists, which the setters overwrite.
 * Sport and user are stored as slash-separated paths, and their numeric or string ids are taken
 * from the last segment.
 */
package com.torrodex.decathlonconnect.data.network.linkdata

import com.torrodex.decathlonconnect.data.model.Sports
import com.torrodex.decathlonconnect.utils.jsonParser.RawListStringTypeAdapter
import com.torrodex.decathlonconnect.utils.jsonParser.RawStringTypeAdapter

import java.text.ParseException
import java.util.Date

import org.apache.commons.lang3.NotImplementedException

import unnamed.AppLogger
import unnamed.DateFormatUtils
import com.google.gson.annotations.Expose
import com.google.gson.annotations.JsonAdapter
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName

/**
 * Identity is the id alone: equals and hashCode compare idValue only, so two records with the same
 * id are equal even if every other field differs.
 */
open class ActivityLinkdataJSON : IActivityLinkdata {
    @SerializedName("id")
    @Expose
    var idValue : String = ""
    override fun getId(): String = idValue
    override fun setId(id: String) { idValue = id }
    @SerializedName("name")
    @Expose
    var nameValue : String = ""
    override fun getName(): String = nameValue
    override fun setName(name: String) { nameValue = name }
    @SerializedName("user")
    @Expose
    var userValue : String = ""
    override fun getUser(): String = userValue
    override fun setUser(user: String) { userValue = user }
    /**
     * Holds a path such as "/v2/sports/121"; getSportId and setSportId convert between this path
     * and the numeric sport code.
     */
    @SerializedName("sport")
    @Expose
    var sport : String = ""
    @SerializedName("startdate")
    @Expose
    var startDateStringValue : String = ""
    override fun getStartDateString(): String = startDateStringValue
    override fun setStartDateString(startDateString: String) { startDateStringValue = startDateString }
    @SerializedName("availableDatatypes")
    @Expose
    var availableDatatypes : List<@JvmSuppressWildcards Int> = listOf()
    @SerializedName("globalChallenges")
    @Expose
    var globalChallenges : List<@JvmSuppressWildcards String> = listOf()
    @SerializedName("images")
    @Expose
    var images : List<@JvmSuppressWildcards String> = listOf()
    @SerializedName("equipments")
    @Expose
    @JsonAdapter(RawListStringTypeAdapter::class)
    var equipments : List<@JvmSuppressWildcards String> = listOf()
    @SerializedName("tags")
    @Expose
    var tags : List<@JvmSuppressWildcards String> = listOf()
    /**
     * RawListStringTypeAdapter keeps each element as JSON text; getDatastream parses these strings
     * on demand.
     */
    @SerializedName("datastream")
    @Expose
    @JsonAdapter(RawListStringTypeAdapter::class)
    var rawDatastream : List<@JvmSuppressWildcards String> = listOf()
    /**
     * Kept as one raw JSON string and parsed by getDataSummary.
     */
    @SerializedName("dataSummaries")
    @JsonAdapter(RawStringTypeAdapter::class)
    @Expose
    var rawDataSummaries : String? = null

    @SerializedName("connector")
    @Expose
    var connector: String? = null
    @SerializedName("duration")
    @Expose
    var durationValue : Int = 0
    override fun getDuration(): Int = durationValue
    override fun setDuration(duration: Int) { durationValue = duration }
    @SerializedName("manual")
    @Expose
    var isManual: Boolean = false
    @SerializedName("updatedAt")
    @Expose
    var updatedAt: String? = null
    @SerializedName("createdAt")
    @Expose
    var createdAt: String? = null
    @SerializedName("trackFlag")
    @Expose
    var isTrackFlag: Boolean = false
    @SerializedName("datastreamFlag")
    @Expose
    var isDatastreamFlag : Boolean = false
    @SerializedName("correctedElevation")
    @Expose
    var isCorrectedElevation: Boolean = false
    @SerializedName("comment")
    @Expose
    var comment: String? = null
    @SerializedName("elevation")
    @Expose
    var elevation: Float = 0.0f
    @SerializedName("latitude")
    @Expose
    var latitude: Float = 0.0f
    @SerializedName("longitude")
    @Expose
    var longitude: Float = 0.0f
    @SerializedName("thumbnail")
    @Expose
    var thumbnail: String? = null
    @SerializedName("userDevice")
    @Expose
    var userDevice: String? = null
    @SerializedName("userSession")
    @Expose
    var userSession: String? = null

    /**
     * Each raw string becomes one MeasureXML whose time is a running counter. For example,
     * ["{\"10\":{\"1\":\"5\"}}", "{\"2\":\"7\"}"] gives measure 10 with value (1,"5"), then
     * measure 11 with value (2,"7").
     */
    override fun getDatastream(): List<MeasureXML> {
            // The cache is rebuilt only while it is empty, so after setDatastream with an empty
            // list the next call parses the raw strings again.
            if (_datastream.isEmpty()) {
                // a nested object's key resets the measure time, which then keeps counting up
                var time = 0
                rawDatastream.forEach { s ->
                    val temp : MutableList<ValueXML> = mutableListOf()
                    when (val json = JsonParser.parseString(s)) {
                        is JsonObject -> json.asJsonObject.entrySet().forEach {
                            if (it.value is JsonObject) {
                                // This parseInt sits outside the try, so a non-numeric outer or
                                // inner key here throws out of getDatastream.
                                time = Integer.parseInt(it.key)
                                (it.value as JsonObject).entrySet().forEach { entry ->
                                    val elapsedTime = Integer.parseInt(entry.key)
                                    temp.add(ValueXML(elapsedTime, entry.value.asString))
                                }
                            }
                            else try {
                                // For a flat entry, a non-numeric key or a value that asString
                                // rejects is logged, and only that entry is skipped.
                                temp.add(ValueXML(Integer.parseInt(it.key), it.value.asString))
                            } catch (e: Exception) {
                                AppLogger.logError(this, "getDatastream: Unhandled type of value $it", e)
                            }
                        }
                    }
                    // The measure is added even when temp is empty, so every raw string yields
                    // exactly one measure.
                    val measure = MeasureXML(time.toLong(), temp)
                    _datastream.add(measure)
                    time++
                }
            }
            return _datastream
        }
    /**
     * The same list instance returned by getDatastream is refilled, so references already handed
     * out see the new contents.
     */
    override fun setDatastream(value: List<MeasureXML>) {
            _datastream.clear()
            _datastream.addAll(value)
        }
    private val _datastream: MutableList<MeasureXML> = mutableListOf()
    /**
     * Always throws; setHeader below discards its argument.
     */
    override fun getHeader(): HeaderXML =
        throw NotImplementedException("getHeader not defined")
    /**
     * "/v2/sports/121" gives 121. A path with a non-numeric last segment, or an empty sport, gives
     * the UNKNOWN code.
     */
    override fun getSportId(): Int = this.sport.substringAfterLast("/")
                .toIntOrNull() ?: Sports.Sport.UNKNOWN.code
    override fun setSportId(value: Int) {
            // Writes the path form that getSportId reads back, so setSportId(121) followed by
            // getSportId() returns 121.
            sport = "/v2/sports/$value"
        }
    /**
     * Tries the offset format first and then the seconds variant. Any failure that reaches a catch
     * here is logged and yields the epoch date, Date(0).
     */
    override fun getStartDate(): Date {
            var date : Date?
            return try {
                // A ParseException from the first format falls through to the second format; other
                // exceptions go to the outer catch.
                date = DateFormatUtils.isoOffsetFormat().parse(this.startDateString)
                date ?: Date(0)
            } catch (p : ParseException) {
                try {
                    // Runs inside a catch block, so a non-ParseException thrown here is not caught
                    // by the outer catch (e: Exception).
                    date = DateFormatUtils.isoOffsetSecondsFormat().parse(this.startDateString)
                    date ?: Date(0)
                } catch (e : ParseException) {
                    AppLogger.logError(this, "Cannot read string to get Date object", e)
                    Date(0)
                }
            } catch (e: Exception) {
                AppLogger.logError(this, "Cannot read string to get Date object", e)
                Date(0)
            }
        }
    /**
     * Builds one LocationXML per raw location string. A nested object's key sets the elapsed time,
     * and only the latitude, longitude and elevation keys are read.
     */
    override fun getTrack(): List<LocationXML> {
            if (_locations.isEmpty()) {
                // a nested object's key resets the elapsed time, which then keeps counting up
                var elapsedTime = 0
                // A null rawLocations leaves the track empty.
                rawLocations?.forEach {
                    val e = JsonParser.parseString(it)
                    val storage = LocationXML()
                    if (e is JsonObject) {
                        e.asJsonObject.entrySet().forEach {

                            when (val value = it.value) {
                                is JsonObject -> {
                                    elapsedTime = Integer.parseInt(it.key)
                                    value.entrySet().forEach { entry ->
                                        when (entry.key) {
                                            "latitude" -> storage.latitude = entry.value.asDouble
                                            "longitude" -> storage.longitude = entry.value.asDouble
                                            "elevation" -> storage.elevation = entry.value.asInt
                                        }
                                    }
                                }
                                else -> when (it.key) {
                                    "latitude" -> storage.latitude = it.value.asDouble
                                    "longitude" -> storage.longitude = it.value.asDouble
                                    "elevation" -> storage.elevation = it.value.asInt
                                }
                            }
                        }
                    } else AppLogger.logWarning(this, "Something not expected...")
                    // A string that is not a JSON object still adds a LocationXML, with only the
                    // running elapsed time set.
                    storage.elapsedTime = elapsedTime.toLong()
                    _locations.add(storage)
                    elapsedTime++
                }
            }
            return _locations
        }
    override fun setTrack(value: List<LocationXML>) {
            _locations.clear()
            _locations.addAll(value)
        }
    private val _locations: MutableList<LocationXML> = mutableListOf()
    /**
     * Raw JSON text per location point, parsed lazily by getTrack.
     */
    @SerializedName("locations")
    @Expose
    @JsonAdapter(RawListStringTypeAdapter::class)
    var rawLocations : List<@JvmSuppressWildcards String>? = listOf()

    /**
     * Each key is parsed to an Int id, and the value is stored as its JSON text. So {"34":25}
     * gives (34,"25"), while {"34":"25"} keeps the quotes in the value.
     */
    override fun getDataSummary(): List<ValueXML> {
            if (_dataSummary.isEmpty()) rawDataSummaries?.let {

                val json = JsonParser.parseString(it)
                // A summary that is not an object leaves the list empty, so it is parsed again on
                // the next call.
                if (json is JsonObject) {
                    json.entrySet().forEach { entry ->
                        _dataSummary.add(ValueXML(Integer.parseInt(entry.key), entry.value.toString()))
                    }
                }
            }
            return _dataSummary
        }
    override fun setDataSummary(value: List<ValueXML>) {
            // Copies the input before clearing, so passing the list returned by getDataSummary
            // (the same instance) does not empty it before addAll.
            val list = value.toList()
            _dataSummary.clear()
            _dataSummary.addAll(list)
        }
    private val _dataSummary : MutableList<ValueXML> = mutableListOf()
    /**
     * Returns the last path segment of user; a value with no "/" is returned whole.
     */
    override fun getUserId(): String = userValue.substringAfterLast("/")
    override fun hasLapLength(): Boolean {
        // Only pool swimming can report a lap length; every other sport returns false.
        if (sportId == Sports.Sport.SWIMMING_POOL.code) {
            // Reads through the dataSummary getter, so summaries are parsed first if needed.
            val length = getDataSummary().filter { it.id == 34}
            // Uses the first entry with id 34. A value of "25" gives true, and "0" or a negative
            // number gives false.
            if (length.isNotEmpty() ) length.first().value?.let {
                if(it.toInt() > 0) return true
            }
        }
        return false
    }
    /**
     * The database id is the same as the API id, and setDatabaseId ignores its argument.
     */
    override fun getDatabaseId(): String = idValue
    @Transient
    private val status: IActivityLinkdata.Status = IActivityLinkdata.Status.SIMPLE
    override fun getStatus(): IActivityLinkdata.Status = status
    override fun setHeader(header: HeaderXML) {}
    /**
     * Reflects the server's trackFlag, not whether rawLocations holds any points.
     */
    override fun hasTrack(): Boolean {
        return isTrackFlag
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        // Requires the same runtime class, so a subclass instance never equals an
        // ActivityLinkdataJSON with the same id.
        if (javaClass != other?.javaClass) return false
        val that = other as IActivityLinkdata

        return idValue == that.id
    }


    /**
     * Hashes the same field that equals compares, keeping the two consistent.
     */
    override fun hashCode(): Int {
        return idValue.hashCode()
    }

    override fun setDatabaseId(databaseId: String) {}

    /**
     * Returns null when units or userDevice is null. Otherwise it returns the first unit whose id
     * matches the last segment of userDevice, or null if none match.
     */
    override fun getUserDevice(units: List<UserDevice>?): UserDevice? {
        units?.let {
            var udid = this.userDevice?.substringAfterLast("/") ?: return null
            return units.firstOrNull{ it?.id == udid }
        }
        return null
    }

}
