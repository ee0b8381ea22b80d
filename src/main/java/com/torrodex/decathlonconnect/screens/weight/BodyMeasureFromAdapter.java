/*
 * Presents a BodyMeasureMapper companion as a Function1 from DatabaseBodyMeasure to BodyMeasure.
 * The constructor records arity 1, the receiver, and the name and JVM signature of from for
 * reflection, while invoke calls toBodyMeasure on the stored receiver. The untyped invoke casts
 * its argument first, so any other type throws ClassCastException.
 */
package com.torrodex.decathlonconnect.screens.weight;

import unnamed.BodyMeasure;
import unnamed.BodyMeasureMapper;
import unnamed.DatabaseBodyMeasure;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference to the mapper's toBodyMeasure method, so database rows can be mapped to body
 * measures in a stream.
 */
public final class BodyMeasureFromAdapter extends FunctionReference implements Function1 {
    public BodyMeasureFromAdapter(Object receiver) {
        // The receiver must be a BodyMeasureMapper.Companion, or the cast in invoke fails.
        super(1, receiver, BodyMeasureMapper.Companion.class, "from", "from(Lcom/torrodex/decathlonconnect/data/model/DatabaseBodyMeasure;)Lcom/torrodex/decathlonconnect/data/model/measures/BodyMeasure;", 0);
    }

    public final BodyMeasure invoke(DatabaseBodyMeasure databaseMeasure) {
        // A null row is rejected with the parameter name p0.
        Intrinsics.checkNotNullParameter(databaseMeasure, "p0");
        return ((BodyMeasureMapper.Companion) receiver).toBodyMeasure(databaseMeasure);
    }

    @Override
    public Object invoke(Object databaseMeasure) {
        return invoke((DatabaseBodyMeasure) databaseMeasure);
    }
}
