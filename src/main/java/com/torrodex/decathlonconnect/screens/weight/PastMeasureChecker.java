/*
 * For a body measure, records in a shared AtomicBoolean whether its date falls on a calendar day
 * before today, then returns an already-completed Completable. Each call overwrites the flag, so
 * it reflects only the last measure checked.
 */
package com.torrodex.decathlonconnect.screens.weight;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.BodyMeasure;
import io.reactivex.Completable;
import io.reactivex.CompletableSource;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class PastMeasureChecker extends Lambda<CompletableSource> implements Function1<BodyMeasure, CompletableSource> {
    public final AtomicBoolean isPastMeasure;

    public PastMeasureChecker(AtomicBoolean isPastMeasure) {
        super(1);
        this.isPastMeasure = isPastMeasure;
    }

    @Override
    public final CompletableSource invoke(BodyMeasure bodyMeasure) {
        Intrinsics.checkNotNullParameter(bodyMeasure, "bodyMeasure");
        // Epoch milliseconds become a local date in the device's zone: a measure at 23:30
        // yesterday counts as past, one at 00:10 today does not.
        isPastMeasure.set(Instant.ofEpochMilli(bodyMeasure.getMeasureDate())
                .atZone(ZoneId.systemDefault())
                .toLocalDate()
                .isBefore(LocalDate.now()));
        return Completable.complete();
    }
}
