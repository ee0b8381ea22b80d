/*
 * Gson-mapped record of one firmware entry, carried in a list by FirmwaresJSON. Each field is
 * bound to a JSON key by @SerializedName and marked @Expose, so a Gson set to require @Expose
 * still reads and writes it. equals and hashCode cover all nine fields. Because every field has a
 * setter, changing an entry already held in a hash-based collection makes it unfindable there.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public final class FirmwareJSON {
    /**
     * path and version start as empty strings, and their setters call checkNotNullParameter, which
     * throws NullPointerException on null. Code going through the setters therefore cannot store
     * null in these two fields.
     */
    @SerializedName("path")
    @Expose
    private String path = "";

    @SerializedName("version")
    @Expose
    private String version = "";
    /**
     * createdAt, revisionDate and updatedAt are kept as the raw JSON strings and are not parsed
     * here.
     */
    @SerializedName("createdAt")
    @Expose

    private String createdAt;
    /**
     * Stays 0 when the JSON has no id key, and equals then treats entries without an id as
     * matching on that field.
     */
    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("model")
    @Expose
    private String model;

    @SerializedName("revisionDate")
    @Expose
    private String revisionDate;
    @SerializedName("updatedAt")
    @Expose
    private String updatedAt;

    /**
     * The Java field isActive maps to the JSON key active, with the accessors isActive() and
     * setActive.
     */
    @SerializedName("active")
    @Expose
    private boolean isActive;

    @SerializedName("isLastFirmware")
    @Expose
    private boolean isLastFirmware;


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // getClass equality accepts only exact FirmwareJSON instances. Intrinsics.areEqual in the
        // next check treats two null fields as equal.
        if (object == null || !Intrinsics.areEqual(FirmwareJSON.class, object.getClass())) {
            return false;
        }
        FirmwareJSON other = (FirmwareJSON) object;
        return this.id == other.id && Intrinsics.areEqual(this.model, other.model) && Intrinsics.areEqual(this.version, other.version) && Intrinsics.areEqual(this.revisionDate, other.revisionDate) && Intrinsics.areEqual(this.path, other.path) && this.isLastFirmware == other.isLastFirmware && this.isActive == other.isActive && Intrinsics.areEqual(this.createdAt, other.createdAt) && Intrinsics.areEqual(this.updatedAt, other.updatedAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal entries get equal hashes.
        // Objects.hash accepts null fields.
        return Objects.hash(Integer.valueOf(this.id), this.model, this.version, this.revisionDate, this.path, Boolean.valueOf(this.isLastFirmware), Boolean.valueOf(this.isActive), this.createdAt, this.updatedAt);
    }

    @Override
    public String toString() {
        return "FirmwareJSON{id=" + this.id + ", model='" + this.model + "', version='" + this.version + "', revisionDate='" + this.revisionDate + "', path='" + this.path + "', isLastFirmware=" + this.isLastFirmware + ", active=" + this.isActive + ", createdAt='" + this.createdAt + "', updatedAt='" + this.updatedAt + "'}";
    }

    public final String getCreatedAt() {
        return this.createdAt;
    }

    public final int getId() {
        return this.id;
    }

    public final String getModel() {
        return this.model;
    }

    public final String getPath() {
        return this.path;
    }

    public final String getRevisionDate() {
        return this.revisionDate;
    }

    public final String getUpdatedAt() {
        return this.updatedAt;
    }

    public final String getVersion() {
        return this.version;
    }

    public final boolean isActive() {
        return this.isActive;
    }

    public final boolean isLastFirmware() {
        return this.isLastFirmware;
    }

    public final void setActive(boolean isActive) {
        this.isActive = isActive;
    }

    public final void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setLastFirmware(boolean isLastFirmware) {
        this.isLastFirmware = isLastFirmware;
    }

    public final void setModel(String model) {
        this.model = model;
    }

    public final void setPath(String path) {
        Intrinsics.checkNotNullParameter(path, "<set-?>");
        this.path = path;
    }

    public final void setRevisionDate(String revisionDate) {
        this.revisionDate = revisionDate;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setVersion(String version) {
        Intrinsics.checkNotNullParameter(version, "<set-?>");
        this.version = version;
    }
}
