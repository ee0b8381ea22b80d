/*
 * Predicate that matches a ValueXML whose id is 346. getSwolf parses the first match with
 * Integer.parseInt and returns -1 when no entry has that id.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivityXMLMethods$getSwolf$swolf$1 extends Lambda<Boolean> implements Function1<ValueXML, Boolean> {
    public static final ActivityXMLMethods$getSwolf$swolf$1 INSTANCE = new ActivityXMLMethods$getSwolf$swolf$1();

    public ActivityXMLMethods$getSwolf$swolf$1() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueXML value) {
        return value.getId() == 346;
    }
}
