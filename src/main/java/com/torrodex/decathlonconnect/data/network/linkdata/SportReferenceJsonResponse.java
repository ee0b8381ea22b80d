/*
 * Typed collection response of SportReferenceJson entries; getSportsReference returns the
 * inherited data list without copying or filtering.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import com.torrodex.decathlonconnect.data.network.linkdata.generic.CollectionJSON;

import java.util.List;

public final class SportReferenceJsonResponse extends CollectionJSON<SportReferenceJson> {

    public List<SportReferenceJson> getSportsReference() {
        return data;
    }
}
