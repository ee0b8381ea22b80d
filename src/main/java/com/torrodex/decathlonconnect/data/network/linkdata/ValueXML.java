/*
 * Serializable holder pairing an integer id with a string value, plus date and update-time
 * strings, with equality, hashing and text output over all four fields.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import java.io.Serializable;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

public final class ValueXML implements Serializable {

    /**
     * Neither constructor nor any setter assigns this field, so it is only read here.
     */
    private String date;
    private String updatedTime;
    private int id;
    private String value;

    public ValueXML() {

    }

    /**
     * The null check on value throws before any field is set; date and updatedTime stay null after
     * this constructor.
     */
    public ValueXML(int id, String value) {
        this();
        Intrinsics.checkNotNullParameter(value, "value");
        this.id = id;
        this.value = value;
    }

    public final String getDate() {
        return date;
    }

    public final int getId() {
        return id;
    }

    public final String getUpdatedTime() {
        return updatedTime;
    }

    public final String getValue() {
        return value;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setUpdatedTime(String updatedTime) {
        this.updatedTime = updatedTime;
    }

    public final void setValue(String value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, and the null-tolerant areEqual lets two null
        // date, updatedTime or value fields compare equal.
        if (obj == null || !Intrinsics.areEqual(ValueXML.class, obj.getClass())) {
            return false;
        }
        ValueXML other = (ValueXML) obj;
        if (this.id != other.id || !Intrinsics.areEqual(this.date, other.date) || !Intrinsics.areEqual(this.updatedTime, other.updatedTime) || !Intrinsics.areEqual(this.value, other.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal objects get equal hashes;
        // null fields are accepted by Objects.hash.
        return Objects.hash(new Object[]{Integer.valueOf(this.id), this.date, this.updatedTime, this.value});
    }

    @Override
    public String toString() {
        // Null fields print as the text null inside the quotes.
        StringBuilder sb = new StringBuilder();
        sb.append("ValueXML{");
        sb.append("id=");
        sb.append(this.id);
        sb.append(", date='");
        sb.append(this.date);
        sb.append('\'');
        sb.append(", updatedTime='");
        sb.append(this.updatedTime);
        sb.append('\'');
        sb.append(", value='");
        sb.append(this.value);
        sb.append('\'');
        sb.append('}');
        return sb.toString();
    }

}
