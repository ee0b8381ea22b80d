/*
 * Comparator for sortActivitiesDescDate that orders activities newest first, comparing start dates
 * as epoch milliseconds through Intrinsics.compare.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ActivityXMLMethods$sortActivitiesDescDate$1 extends Lambda<Integer> implements Function2<IActivityLinkdata, IActivityLinkdata, Integer> {
    public static final ActivityXMLMethods$sortActivitiesDescDate$1 INSTANCE = new ActivityXMLMethods$sortActivitiesDescDate$1();

    public ActivityXMLMethods$sortActivitiesDescDate$1() {
        super(2);
    }

    @Override
    public final Integer invoke(IActivityLinkdata activityLinkdataA, IActivityLinkdata activityLinkdataB) {
        // The arguments are swapped, so a later date sorts first. With A at 1000 ms and B at 2000
        // ms, compare(2000, 1000) gives 1, which places A after B.
        return Intrinsics.compare(
                activityLinkdataB.getStartDate().getTime(),
                activityLinkdataA.getStartDate().getTime()
        );
    }
}
