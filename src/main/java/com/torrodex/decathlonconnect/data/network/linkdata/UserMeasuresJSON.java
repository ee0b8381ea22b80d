/*
 * Typed collection response of UserMeasureJSON entries; getMeasures returns the inherited data
 * list directly.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import com.torrodex.decathlonconnect.data.network.linkdata.generic.CollectionJSON;

import java.util.List;

public final class UserMeasuresJSON extends CollectionJSON<UserMeasureJSON> {

    public List<UserMeasureJSON> getMeasures() {
        return data;
    }
}
