package com.torrodex.decathlonconnect.data.network.linkdata;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Represent the session GPS data corresponding to the TrackSession tag
 */
public final class TrackSessionXML {
    /**
     * Represent all track metadata (name, duration, ascent, descent, distance)
     */
    private TrackHeaderXML gpsHeaderXML;
    /**
     * List of all location associated to this track during the session
     */
    private List<LocationXML> trackMeasures = CollectionsKt.emptyList();

	public TrackHeaderXML getGpsHeaderXML() {
		return gpsHeaderXML;
	}

	public List<LocationXML> getTrackMeasures() {
		return trackMeasures;
	}

	public void setGpsHeaderXML(TrackHeaderXML gpsHeaderXML) {
		this.gpsHeaderXML = gpsHeaderXML;
	}

	/**
	 * Stores the given list itself, so later changes by the caller show here.
	 */
	public void setTrackMeasures(List<LocationXML> trackMeasures) {
		this.trackMeasures = trackMeasures;
	}
}
