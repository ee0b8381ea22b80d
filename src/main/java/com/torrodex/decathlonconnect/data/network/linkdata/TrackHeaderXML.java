/*
 * Holds the header values of one track: its name, a tag, distance, duration, sport id and the
 * ascendant and descendant figures. Access is through plain getters and setters with no checks.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

public final class TrackHeaderXML {
    private String name;
    private String ldidTag;
    /**
     * Distance is kept as text while the other figures are ints, so callers parse it themselves;
     * unset ints stay 0 and unset strings stay null.
     */
    private String distance;
    private int duration;
    private int sportId;
    private int ascendant;
    private int descendant;

    /**
     * Renders every field for logging; a null string field prints as the word null.
     */
    @Override
    public String toString() {
        return "TrackHeaderXML{" +
                "name='" + name + '\'' +
                ", ldidTag='" + ldidTag + '\'' +
                ", distance='" + distance + '\'' +
                ", duration=" + duration +
                ", sportId=" + sportId +
                ", ascendant=" + ascendant +
                ", descendant='" + descendant +
                "}";
    }

	public int getAscendant() {
		return ascendant;
	}

	public int getDescendant() {
		return descendant;
	}

	public String getDistance() {
		return distance;
	}

	public int getDuration() {
		return duration;
	}

	public String getLdidTag() {
		return ldidTag;
	}

	public String getName() {
		return name;
	}

	public int getSportId() {
		return sportId;
	}

	public void setAscendant(int ascendant) {
		this.ascendant = ascendant;
	}

	public void setDescendant(int descendant) {
		this.descendant = descendant;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setDuration(int duration) {
		this.duration = duration;
	}

	public void setLdidTag(String ldidTag) {
		this.ldidTag = ldidTag;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSportId(int sportId) {
		this.sportId = sportId;
	}
}
