/*
 * Orders BodyChartPoint values by ascending X using Kotlin's compareValues on boxed floats.
 * Collections.sort in sortPoints keeps points with equal X in their prior order.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.factories;

import kotlin.comparisons.ComparisonsKt;

import java.util.Comparator;

import unnamed.BodyChartPoint;

/**
 * Comparator for BodyChartPoint by offset (X). Keeps left->right order.
 */
public final class GraphPointComparator<T> implements Comparator<BodyChartPoint> {

    @Override
    public final int compare(BodyChartPoint first, BodyChartPoint second) {
        return ComparisonsKt.compareValues(Float.valueOf(first.getX()), Float.valueOf(second.getX()));
    }

}
