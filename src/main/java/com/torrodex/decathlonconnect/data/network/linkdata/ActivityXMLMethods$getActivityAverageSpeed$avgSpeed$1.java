/*
 * Predicate that matches a ValueXML whose id is 9. getActivityAverageSpeed uses it as the fallback
 * lookup when the id 5 or id 24 entry is missing, and the shared INSTANCE serves every call.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivityXMLMethods$getActivityAverageSpeed$avgSpeed$1 extends Lambda<Boolean> implements Function1<ValueXML, Boolean> {
    public static final ActivityXMLMethods$getActivityAverageSpeed$avgSpeed$1 INSTANCE = new ActivityXMLMethods$getActivityAverageSpeed$avgSpeed$1();

    public ActivityXMLMethods$getActivityAverageSpeed$avgSpeed$1() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueXML value) {
        return value.getId() == 9;
    }
}
