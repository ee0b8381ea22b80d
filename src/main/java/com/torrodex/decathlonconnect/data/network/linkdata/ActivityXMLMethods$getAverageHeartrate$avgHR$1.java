/*
 * Predicate that matches a ValueXML whose id is 4. getAverageHeartrate parses the first match with
 * Integer.parseInt and returns -1 when no entry matches, so absence is distinguishable from a real
 * reading.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivityXMLMethods$getAverageHeartrate$avgHR$1 extends Lambda<Boolean> implements Function1<ValueXML, Boolean> {
    public static final ActivityXMLMethods$getAverageHeartrate$avgHR$1 INSTANCE = new ActivityXMLMethods$getAverageHeartrate$avgHR$1();

    public ActivityXMLMethods$getAverageHeartrate$avgHR$1() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueXML value) {
        return value.getId() == 4;
    }
}
