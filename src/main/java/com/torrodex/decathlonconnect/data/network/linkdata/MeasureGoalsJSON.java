/*
 * Typed collection response whose entries are MeasureGoal records; getMeasureGoals hands back the
 * inherited data list directly.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import com.torrodex.decathlonconnect.data.network.linkdata.generic.CollectionJSON;

import java.util.List;

public final class MeasureGoalsJSON extends CollectionJSON<MeasureGoal> {

    public List<MeasureGoal> getMeasureGoals() {
        return data;
    }
}
