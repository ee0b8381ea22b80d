/*
 * Serializer for kotlin.Unit. Encoding and decoding both go through a tb5 built with the name
 * "kotlin.Unit" and Unit.a, and decoding always returns Unit.a. The interface methods c and e
 * forward to the typed helpers.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class UnitSerializer implements oa4 {
    public static final UnitSerializer INSTANCE = new UnitSerializer();
    public final tb5<Unit> descriptor = new tb5<>("kotlin.Unit", Unit.a);

    public void encodeUnit(i22 encoder, Unit value) {
        Intrinsics.checkNotNullParameter(encoder, "encoder");
        Intrinsics.checkNotNullParameter(value, "value");
        descriptor.e(encoder, value);
    }

    public void decodeUnit(dk1 decoder) {
        Intrinsics.checkNotNullParameter(decoder, "decoder");
        descriptor.c(decoder);
    }

    @Override
    public on7 a() {
        return descriptor.a();
    }

    @Override
    public Object c(dk1 decoder) {
        decodeUnit(decoder);
        return Unit.a;
    }

    @Override
    public void e(i22 encoder, Object value) {
        // The cast throws ClassCastException if the value is not a Unit.
        encodeUnit(encoder, (Unit) value);
    }
}
