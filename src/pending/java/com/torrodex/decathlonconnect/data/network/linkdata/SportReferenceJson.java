package com.torrodex.decathlonconnect.data.network.linkdata;

import unnamed.JsonField;

public final class SportReferenceJson {

    @JsonField("id")
    private int sportId;

    /**
     * Filled from the JSON "id" field; 0 if absent.
     */
    public int getSportId() {
        return sportId;
    }
}
