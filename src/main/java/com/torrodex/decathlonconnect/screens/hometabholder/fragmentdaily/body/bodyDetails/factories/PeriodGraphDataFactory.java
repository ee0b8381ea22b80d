/*
 * Factory for kind 1. The max X is the date's week of the year in the default locale, and point X
 * counts whole days between dates. The X labels always come from the fixed dayLabels map.
 */
package com.torrodex.decathlonconnect.screens.hometabholder.fragmentdaily.body.bodyDetails.factories;

import java.util.Date;
import java.util.Locale;
import java.util.Map;

import unnamed.BodyChartData;
import unnamed.DateUtils;
import kotlin.collections.MapsKt;
import kotlin.TuplesKt;

/**
 * Graph data factory with the day labels 1, 7, 14, 21 and 28.
 */
public final class PeriodGraphDataFactory extends BodyGraphDataFactory {

    public PeriodGraphDataFactory(int type, int height) {
        super(type, height);
    }

    @Override
    public int computeOffset(int type, Date date) {
        return DateUtils.weekOfYear(date, Locale.getDefault());
    }

    @Override
    public int daysBetween(Date start, Date dataDate) {
        // addMeasurePoints adds 1, so a measure on the start day lands at X 1, assuming
        // wholeDaysBetween gives 0 for it.
        return DateUtils.wholeDaysBetween(start, dataDate);
    }

    @Override
    public void applyLabels(BodyChartData graphData, String[] months, int type) {
        // Ignores months and type. putAll merges into the existing map, so earlier labels remain
        // unless they share one of these keys.
        graphData.getXLabelsMap().putAll(dayLabels);
    }

    public static final PeriodCompanion companion = new PeriodCompanion();

    public static final class PeriodCompanion {
    }

    /**
     * Read-only Kotlin map built once and shared by every instance.
     */
    public static final Map<Integer, String> dayLabels = MapsKt.mapOf(
            TuplesKt.to(1, "1"),
            TuplesKt.to(7, "7"),
            TuplesKt.to(14, "14"),
            TuplesKt.to(21, "21"),
            TuplesKt.to(28, "28")
    );

}
