/*
 * Holds one sport reference; the JSON field id is read into sportId.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import com.google.gson.annotations.SerializedName;

public final class SportReferenceJson {

    @SerializedName("id")
    private int sportId;

    public int getSportId() {
        return sportId;
    }
}
