/*
 * Typed collection response of ActivityLinkdataJSON entries; getActivities returns the inherited
 * data list as it is.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import com.torrodex.decathlonconnect.data.network.linkdata.generic.CollectionJSON;

import java.util.List;

public final class ResponseLinkdata extends CollectionJSON<ActivityLinkdataJSON> {

    public List<ActivityLinkdataJSON> getActivities() {
        return data;
    }
}
