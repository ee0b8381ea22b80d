package com.torrodex.decathlonconnect.data.network.linkdata;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.google.gson.annotations.Expose;

/**
 * Represent a value of a metric for one type of sport
 */
public final class UserMeasureJSON {

    /**
     * Link to a sport value
     */
    @SerializedName("datatype")
    @Expose
	private String datatype;
    /**
     * Value measure date
     */
	@SerializedName("date")
	@Expose
	private String date;

	/**
     * Measure resource id
     */
	@SerializedName("id")
	@Expose
	private String id;

	@SerializedName("updatedAt")
	@Expose
	private String updatedAt;
    /**
     * Link to a user
     */
	@SerializedName("user")
	@Expose
	private String user;
    /**
     * Value for one type (datatype) of metric
     */
	@SerializedName("value")
	@Expose
	private float value;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// instanceof is used here, unlike UserDevice, but the class is final so only this type
		// matches.
		if (!(o instanceof UserMeasureJSON)) return false;
		UserMeasureJSON json = (UserMeasureJSON) o;
		// Float.compare treats NaN as equal to NaN and 0.0 as different from -0.0.
		return Float.compare(json.value, value) == 0 &&
			Intrinsics.areEqual(id, json.id) &&
			Intrinsics.areEqual(user, json.user) &&
			Intrinsics.areEqual(datatype, json.datatype) &&
			Intrinsics.areEqual(date, json.date) &&
			Intrinsics.areEqual(updatedAt, json.updatedAt);
	}

	public String getDatatype() {
		return datatype;
	}

	/**
	 * Returns 0 when datatype is null or its last path segment is not an integer.
	 */
	public int getDatatypeId() {
		if (datatype != null) {
			// text after the last "/", or the whole string if there is none
			String s = StringsKt.substringAfterLast(datatype, "/", datatype);
			if (s != null) {
				Integer integer = StringsKt.toIntOrNull(s);
				if (integer != null) {
					return integer;
				}
			}
		}
		return 0;
	}

	/**
     * @return date of who this measure was created
     */
	public String getDate() {
        return date;
    }

	public String getId() {
		return id;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	/**
     * @return Link to a user
     */
	public String getUser() {
        return user;
    }

	public float getValue() {
		return value;
	}

	@Override
	public int hashCode() {
		// Hashes the same fields equals compares, keeping equal objects in the same bucket.
		return Objects.hash(id, user, datatype, value, date, updatedAt);
	}

	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}

	public void setDate(String date) {
		this.date = date;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUser(String user) {
		this.user = user;
	}

	public void setValue(float value) {
		this.value = value;
	}

	@Override
	public String toString() {
		return "UserMeasureJSON{" +
			"id='" + id + '\'' +
			", user='" + user + '\'' +
			", datatype='" + datatype + '\'' +
			", value=" + value +
			", date='" + date + '\'' +
			", updatedAt='" + updatedAt + '\'' +
			'}';
	}
}
