package com.torrodex.decathlonconnect.data.network.linkdata;

import java.util.Objects;

import unnamed.Intrinsics;
import unnamed.JsonExpose;
import unnamed.JsonKey;

/**
 * The firmware entry as it appears in JSON. path and version start as empty strings and their
 * setters reject null, while the other strings may be null.
 */
public final class FirmwareJSON {
    @JsonKey("path")
    @JsonExpose
    private String path = "";

    @JsonKey("version")
    @JsonExpose
    private String version = "";
    @JsonKey("createdAt")
    @JsonExpose

    private String createdAt;
    @JsonKey("id")
    @JsonExpose
    private int id;

    @JsonKey("model")
    @JsonExpose
    private String model;

    @JsonKey("revisionDate")
    @JsonExpose
    private String revisionDate;
    @JsonKey("updatedAt")
    @JsonExpose
    private String updatedAt;

    @JsonKey("active")
    @JsonExpose
    private boolean isActive;

    @JsonKey("isLastFirmware")
    @JsonExpose
    private boolean isLastFirmware;


    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Compares exact classes, so a subclass never equals a FirmwareJSON.
        if (object == null || !Intrinsics.b(FirmwareJSON.class, object.getClass())) {
            return false;
        }
        FirmwareJSON other = (FirmwareJSON) object;
        // Every field takes part in equality. Two entries with the same id but different
        // timestamps or flags are therefore not equal.
        return this.id == other.id && Intrinsics.b(this.model, other.model) && Intrinsics.b(this.version, other.version) && Intrinsics.b(this.revisionDate, other.revisionDate) && Intrinsics.b(this.path, other.path) && this.isLastFirmware == other.isLastFirmware && this.isActive == other.isActive && Intrinsics.b(this.createdAt, other.createdAt) && Intrinsics.b(this.updatedAt, other.updatedAt);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, which keeps the two consistent. Any field
        // added to one must be added to the other.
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
        Intrinsics.g(path, "<set-?>");
        this.path = path;
    }

    public final void setRevisionDate(String revisionDate) {
        this.revisionDate = revisionDate;
    }

    public final void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public final void setVersion(String version) {
        Intrinsics.g(version, "<set-?>");
        this.version = version;
    }
}
