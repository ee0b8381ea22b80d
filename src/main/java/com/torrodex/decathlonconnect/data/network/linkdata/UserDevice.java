/*
 * Holds one device of a user as read from JSON. Firmware, model and user are stored as resource
 * paths: their setters prepend a fixed endpoint prefix to a bare id, and their getters return only
 * the text after the last slash. For example, setModel("42") stores "/v2/device_models/42" and
 * getModel returns "42". Equality and hashing rest on id, serial and that bare model id.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import java.util.Objects;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import com.google.gson.annotations.Expose;

public final class UserDevice {
	private static final String BASE_ENDPOINT_FIRMWARES = "/v2/firmwares/";
	private static final String BASE_ENDPOINT_MODELS = "/v2/device_models/";
	private static final String BASE_ENDPOINT_USERS = "/v2/users/";

	public static final Companion Companion = new Companion();

	@SerializedName("createdAt")
	@Expose
	private String createdAt;
	@SerializedName("id")
	@Expose
	private String id;
	@SerializedName("lastConnectedAt")
	@Expose
	private String lastConnectedAt;
	@SerializedName("firmware")
	@Expose
	private String firmware;
	@SerializedName("model")
	@Expose
	private String model;
	@SerializedName("ownership")
	@Expose
	private int ownership;
	@SerializedName("serial")
	@Expose
	private String serial;
	@SerializedName("updatedAt")
	@Expose
	private String updatedAt;
	@SerializedName("user")
	@Expose
	private String user;

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		// Comparing classes instead of using instanceof means only an object of exactly this class
		// can be equal.
		if ((o == null) || !Intrinsics.areEqual(UserDevice.class, o.getClass())) return false;

		UserDevice that = (UserDevice) o;

		// Model is compared through getModel, so a stored full path and a bare id with the same
		// last segment count as equal; hashCode uses the same three values to stay consistent with
		// equals.
		return Intrinsics.areEqual(id, that.id) &&
				   Intrinsics.areEqual(serial, that.serial) &&
				   Intrinsics.areEqual(this.getModel(), that.getModel());
	}

	public String getCreatedAt() {
		return createdAt;
	}

	public String getId() {
		return id;
	}

	public String getLastConnectedAt() {
		return lastConnectedAt;
	}

	public int getOwnership() {
		return ownership;
	}

	public String getSerial() {
		return serial;
	}

	public String getUpdatedAt() {
		return updatedAt;
	}

	/**
	 * A null firmware gives an empty string, and a value with no slash is returned whole.
	 */
	public String getFirmware() {
		if (firmware != null) {
			// text after the last "/", or the whole string if there is none
			String s = StringsKt.substringAfterLast(firmware, "/", firmware);
			if (s != null) {
				return s;
			}
		}
		return "";
	}

	public String getModel() {
		if (model != null) {
			String s = StringsKt.substringAfterLast(model, "/", model);
			if (s != null) {
				return s;
			}
		}
		return "";
	}

	/**
	 * Strips the value the same way getFirmware does; a path ending in a slash gives an empty
	 * string.
	 */
	public String getUser() {
		if (user != null) {
			String s = StringsKt.substringAfterLast(user, "/", user);
			if (s != null) {
				return s;
			}
		}
		return "";
	}

	@Override
	public int hashCode() {
		return Objects.hash(id, serial, this.getModel());
	}

	public void setCreatedAt(String createdAt) {
		this.createdAt = createdAt;
	}

	public void setFirmware(String firmwareId) {
		this.firmware = BASE_ENDPOINT_FIRMWARES + firmwareId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setLastConnectedAt(String lastConnectedAt) {
		this.lastConnectedAt = lastConnectedAt;
	}

	public void setModel(String modelId) {
		this.model = BASE_ENDPOINT_MODELS + modelId;
	}

	public void setOwnership(int ownership) {
		this.ownership = ownership;
	}

	public void setSerial(String serial) {
		this.serial = serial;
	}

	public void setUpdatedAt(String updatedAt) {
		this.updatedAt = updatedAt;
	}

	public void setUser(String userId) {
		this.user = BASE_ENDPOINT_USERS + userId;
	}

	public static final class Companion {
		private Companion() {

		}
	}
}
