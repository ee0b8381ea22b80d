/*
 * Holds one measurement sample as a time offset, an optional unit id and a list of id-tagged
 * string values, and exposes each known id as a typed property. Reads parse the first entry with
 * that id and fall back to a default when it is absent or unparsable. Writes overwrite that entry
 * or prepend a new one. Equality and hashing ignore the order of the values.
 */
package com.torrodex.decathlonconnect.data.network.linkdata

import java.util.Objects
import unnamed.AppLogger

// Measure values are stored as strings keyed by their datatype id
data class MeasureXML(
	var elapsedTime: Long = 0L,
	var unitid: String? = null,
	var values: MutableList<ValueXML> = mutableListOf()
) {

	var bikingCadence: Int
		get() = getIntValue(100)
		set(value) = setValue(value.toString(), 100)

	var altitude: Int
		get() = getIntValue(14)
		set(value) = setValue(value.toString(), 14)

	var lap: Int
		get() = getIntValue(20)
		set(value) = setValue(value.toString(), 20)

	val mode: Int
		get() = getIntValue(36)

	var pause: Int
		get() = getIntValue(21)
		set(value) = setValue(value.toString(), 21)

	/**
	 * True whenever an id 21 entry exists, whatever its value, so a stored "0" still counts as
	 * paused.
	 */
	val isPause: Boolean
		get() = hasValue(21)


	var bikingPower: Float
		get() = getFloatValue(178)
		set(value) = setValue(value.toString(), 178)

	var distance: Int
		get() = getIntValue(5)
		set(value) = setValue(value.toString(), 5)

	var speed: Float
		get() = getFloatValue(6)
		set(value) = setValue(value.toString(), 6)

	var strokeStyle: Int
		get() = getIntValue(442)
		set(value) = setValue(value.toString(), 442)

	/**
	 * Defaults to -1 rather than 0, so a missing or unparsable heart rate reads differently from a
	 * stored "0".
	 */
	var hr: Int
		get() = getIntValue(1, -1)
		set(value) = setValue(value.toString(), 1)

	var stepsNumber: Int
		get() = getIntValue(29)
		set(value) = setValue(value.toString(), 29)

	var swolf: Int
		get() = getIntValue(346)
		set(value) = setValue(value.toString(), 346)

	var swimLength: Int
		get() = getIntValue(33)
		set(value) = setValue(value.toString(), 33)

	constructor(elapsedTime: Long, values: List<ValueXML>) : this() {
		this.elapsedTime = elapsedTime
		this.values.addAll(values)
	}

	/**
	 * Only the first entry with the id is parsed; a string such as "abc" is logged and yields the
	 * default.
	 */
	private fun getFloatValue(datatypeId: Int, default: Float = 0f): Float {
		return values.firstOrNull { it.id == datatypeId }
			?.let {
				try {
					it.value.toFloat()
				} catch (e: NumberFormatException) {
					AppLogger.e(this, "getFloatValue(datatypeId=$datatypeId) NumberFormatException: $e")
					default
				}
			}
			?: default
	}

	/**
	 * Parses in base 10, so "12.5" or "" throws, gets logged and returns the default.
	 */
	private fun getIntValue(datatypeId: Int, default: Int = 0): Int {
		return values.firstOrNull { it.id == datatypeId }
			?.let {
				try {
					it.value.toInt(10)
				} catch (e: NumberFormatException) {
					AppLogger.e(this, "getIntValue(datatypeId=$datatypeId) NumberFormatException: $e")
					default
				}
			}
			?: default
	}

	private fun hasValue(datatypeId: Int): Boolean {
		return values.any { it.id == datatypeId }
	}

	/**
	 * Replaces the first matching entry in place; when none exists the new entry goes to index 0,
	 * where later reads find it first.
	 */
	private fun setValue(value: String, datatypeId: Int) {
		values.firstOrNull { it.id == datatypeId }
			?.let { it.value = value }
			?: values.add(0, ValueXML(datatypeId, value))
	}

	/**
	 * Writes the same id 5 entry as the distance property but takes a Long.
	 */
	fun setDistance(distance: Long) {
		setValue(distance.toString(), 5)
	}

	fun hasDistance() = hasValue(5)

	fun hasStepsNumber() = hasValue(29)

	override fun toString(): String {
		return "MeasureXML(elapsedTime=$elapsedTime, unitid=$unitid, values=$values)"
	}


	override fun equals(other: Any?): Boolean {
		if (this === other) return true

		if (other == null || MeasureXML::class.java != other.javaClass) return false

		other as MeasureXML

		if (elapsedTime != other.elapsedTime) return false
		if (unitid != other.unitid) return false
		if (values.size != other.values.size) return false
		// if values sizes are equals then if both lists hold each item the same number of times, then MeasureXML objects are equals
		return values.groupingBy { it }.eachCount() == other.values.groupingBy { it }.eachCount()
	}

	override fun hashCode(): Int {
		// Hashes the per-entry counts rather than the list, so the same entries in a different
		// order hash alike, as equals requires.
		return Objects.hash(elapsedTime, unitid, values.groupingBy { it }.eachCount())
	}
}
