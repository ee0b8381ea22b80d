/*
 * Carries one measure goal record as plain fields with getters and setters; its one derived value
 * is the numeric id that getDatatypeId pulls out of the datatype reference string.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import kotlin.text.StringsKt;

@SuppressWarnings("unused")
public final class MeasureGoal {

	private Integer id;
	private String datatype;
	private long goal;
	private long initial;
	private String startDate;
	private String createdAt;
	private String updatedAt;
	private String user;

	/**
	 * Takes the text after the last slash of datatype and parses it as an int, so "a/b/29" gives
	 * 29 and a bare "29" also gives 29. A null datatype, a trailing slash or a non-numeric tail
	 * all yield 0, so 0 means no usable id.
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

	public String getCreatedAt() {
		return createdAt;
	}

	public String getDatatype() {
		return datatype;
	}

	public long getGoal() {
		return goal;
	}

	public Integer getId() {
		return id;
	}

	public long getInitial() {
		return initial;
	}

	public String getStartDate() {
		return startDate;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	public String getUser() {
		return user;
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setDatatype(String datatype) {
		this.datatype = datatype;
	}

	public void setGoal(long goal) {
		this.goal = goal;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	public void setInitial(long initial) {
		this.initial = initial;
	}

	public void setStartDate(String startDate) {
		this.startDate = startDate;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUser(String user) {
		this.user = user;
	}
}
