/*
 * Builds a handler of the shape RxJava's retryWhen takes. Each error on the incoming Flowable
 * becomes a five-second timer through RetryDelayFunction, and the timer's emission is the signal
 * to resubscribe. flatMapSingle merges the timers and a timer never fails, so this handler itself
 * never ends the retries. They go on for as long as errors arrive.
 */
package com.torrodex.decathlonconnect.screens.pairing.scan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Flowable;
import org.reactivestreams.Publisher;
import io.reactivex.SingleSource;

public final class RetryOnErrorFunction extends Lambda<Publisher<?>> implements Function1<Flowable<Throwable>, Publisher<?>> {
    public static final RetryOnErrorFunction instance = new RetryOnErrorFunction();

    private static final SingleSource mapToSingle(Function1 delayFunction, Object error) {
        Intrinsics.checkNotNullParameter(delayFunction, "$tmp0");
        return (SingleSource) delayFunction.invoke(error);
    }

    public RetryOnErrorFunction() {
        super(1);
    }

    @Override
    public final Publisher<?> invoke(Flowable<Throwable> throwableFlowable) {
        Intrinsics.checkNotNullParameter(throwableFlowable, "throwableFlowable");
        Function1 retryDelay = RetryDelayFunction.instance;
        return throwableFlowable.flatMapSingle((error) -> {
            return mapToSingle(retryDelay, error);
        });
    }
}
