package com.torrodex.decathlonconnect.screens.weight;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BodyMeasure;
import unnamed.Completable;
import unnamed.CompletableSource;
import unnamed.Function1;
import unnamed.Intrinsics;
import unnamed.Lambda;

/**
 * Records whether a measure falls on an earlier calendar day than today, then completes with no
 * further work.
 */
public final class PastMeasureChecker extends Lambda<CompletableSource> implements Function1<BodyMeasure, CompletableSource> {
    public final AtomicBoolean isPastMeasure;

    public PastMeasureChecker(AtomicBoolean isPastMeasure) {
        super(1);
        this.isPastMeasure = isPastMeasure;
    }

    @Override
    public final CompletableSource invoke(BodyMeasure bodyMeasure) {
        Intrinsics.checkNotNullParameter(bodyMeasure, "bodyMeasure");
        // The comparison uses the device time zone, so a measure from yesterday evening local time
        // counts as past even if it was less than 24 hours ago.
        isPastMeasure.set(Instant.ofEpochMilli(bodyMeasure.getTimestamp())
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
                .isBefore(LocalDate.now()));
        return Completable.complete();
    }
}
