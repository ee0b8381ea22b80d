/*
 * Predicate that matches a ValueXML whose id is 24, the same id getActivityDuration reads.
 * getActivityAverageSpeed passes the first match's parsed value, or 0 when that value is null, as
 * the second argument to SpeedCalculator.calculate.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivityXMLMethods$getActivityAverageSpeed$duration$1 extends Lambda<Boolean> implements Function1<ValueXML, Boolean> {
    public static final ActivityXMLMethods$getActivityAverageSpeed$duration$1 INSTANCE = new ActivityXMLMethods$getActivityAverageSpeed$duration$1();

    public ActivityXMLMethods$getActivityAverageSpeed$duration$1() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueXML value) {
        return value.getId() == 24;
    }
}
