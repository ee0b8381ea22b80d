/*
 * Three plain constants with no data, plus getEntries, which returns a list of them built once
 * from values().
 */
package com.torrodex.decathlonconnect.dependencies.network.ws.api.body.datas;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum BodyMeasureTypology {
    DECLARED,
    MEASURED,
    DEDUCED;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    public static EnumEntries<BodyMeasureTypology> getEntries() {
        return $ENTRIES;
    }
}
