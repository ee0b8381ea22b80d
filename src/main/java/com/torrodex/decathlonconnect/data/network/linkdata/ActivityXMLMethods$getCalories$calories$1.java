/*
 * Predicate that matches a ValueXML whose id is 23. getCalories parses the first match and returns
 * -1 when none exists, unlike getActivityCaloriesBurnt, which reads the same id but returns 0.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivityXMLMethods$getCalories$calories$1 extends Lambda<Boolean> implements Function1<ValueXML, Boolean> {
    public static final ActivityXMLMethods$getCalories$calories$1 INSTANCE = new ActivityXMLMethods$getCalories$calories$1();

    public ActivityXMLMethods$getCalories$calories$1() {
        super(1);
    }

    @Override
    public final Boolean invoke(ValueXML value) {
        return value.getId() == 23;
    }
}
