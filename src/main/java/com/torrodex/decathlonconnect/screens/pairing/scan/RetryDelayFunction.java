/*
 * Maps any error to a Single that emits once after a fixed five-second timer, whatever the error
 * was. The single shared instance serves as the delay step for retries.
 */
package com.torrodex.decathlonconnect.screens.pairing.scan;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import io.reactivex.Single;
import io.reactivex.SingleSource;

public final class RetryDelayFunction extends Lambda<SingleSource<? extends Long>> implements Function1<Throwable, SingleSource<? extends Long>> {
    public static final RetryDelayFunction instance = new RetryDelayFunction();

    public RetryDelayFunction() {
        super(1);
    }

    @Override
    public final SingleSource<? extends Long> invoke(Throwable it) {
        Intrinsics.checkNotNullParameter(it, "<anonymous parameter 0>");
        return Single.timer(5L, TimeUnit.SECONDS);
    }
}
