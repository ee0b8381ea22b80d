/*
 * Key extractor that returns a measure's elapsed time. sortActivityMeasures wraps it in
 * Comparator.comparingLong, so measures end up in ascending elapsed-time order.
 */
package com.torrodex.decathlonconnect.data.network.linkdata;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class ActivityXMLMethods$sortActivityMeasures$1 extends Lambda<Long> implements Function1<MeasureXML, Long> {
    public static final ActivityXMLMethods$sortActivityMeasures$1 INSTANCE = new ActivityXMLMethods$sortActivityMeasures$1();

    public ActivityXMLMethods$sortActivityMeasures$1() {
        super(1);
    }

    @Override
    public final Long invoke(MeasureXML measure) {
        return measure.getElapsedTime();
    }
}
