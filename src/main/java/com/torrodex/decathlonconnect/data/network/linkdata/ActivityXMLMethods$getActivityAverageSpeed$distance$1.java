/*
 * Predicate that matches a ValueXML whose id is 5, the same id getActivityDistance reads.
 * getActivityAverageSpeed parses the first match with Integer.parseInt and passes it as the first
 * argument to SpeedCalculator.calculate.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivityXMLMethods$getActivityAverageSpeed$distance$1 extends Lambda<Boolean> implements Function1<ValueXML, Boolean> {
    public static final ActivityXMLMethods$getActivityAverageSpeed$distance$1 INSTANCE = new ActivityXMLMethods$getActivityAverageSpeed$distance$1();

    public ActivityXMLMethods$getActivityAverageSpeed$distance$1() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueXML value) {
        return value.getId() == 5;
    }
}
