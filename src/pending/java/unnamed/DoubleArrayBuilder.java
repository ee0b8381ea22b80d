/*
 * A growable double buffer that starts from an existing array taken as content already filled.
 * append grows the buffer when needed and writes at position. getArray returns a copy cut to
 * position, so spare capacity never leaks out. getCapacity returns the filled count, position,
 * rather than the buffer length.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class DoubleArrayBuilder extends ArrayBuilder<double[]> {

    public double[] buffer;
    public int position;

    public DoubleArrayBuilder(double[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        // The seed array counts as filled content, so the next append goes right after it.
        this.position = bufferWithData.length;
        // Grows the buffer only if the seed has fewer than 10 slots.
        setCapacity(10);
    }

    @Override
    public void setCapacity(int capacity) {
        double[] dArr = this.buffer;
        if (dArr.length < capacity) {
            // New length is the larger of capacity and twice the old length; a 3-element seed with
            // capacity 10 gives max(10, 6) = 10 slots.
            double[] copyOf = Arrays.copyOf(dArr, RangeUtils.coerceAtLeast(capacity, dArr.length * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.buffer = copyOf;
        }
    }

    @Override
    public int getCapacity() {
        return this.position;
    }

    public final void append(double d) {
        ArrayBuilder.setCapacity$default(this, 0, 1, null);
        double[] dArr = this.buffer;
        // This is the current fill count, so it is also the index of the next free slot.
        int capacity = getCapacity();
        this.position = capacity + 1;
        dArr[capacity] = d;
    }

    @Override
    public double[] getArray() {
        // Copies only the filled part; a 3-element seed plus one append gives a 4-element array,
        // even if the buffer holds 10.
        double[] copyOf = Arrays.copyOf(this.buffer, getCapacity());
        Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
        return copyOf;
    }
}
