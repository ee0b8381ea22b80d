/*
 * Collects floats in buffer, whose first size slots hold data; append writes at index size and
 * increments it, and a() returns a copy cut to size, so spare capacity is never exposed.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class FloatArrayBuilder extends vf6<float[]> {

    public float[] buffer;

    public int size;

    public FloatArrayBuilder(float[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");

        this.buffer = bufferWithData;
        this.size = bufferWithData.length;
        // The given array counts as full, so size equals its length; b(10) reallocates only when
        // that length is below 10.
        this.b(10);
    }

    // Grows the buffer to at least the required capacity, doubling when possible
    @Override // vf6
    public void b(int requiredCapacity) {
        float[] buf = this.buffer;

        if (buf.length < requiredCapacity) {
            int newSize = qy6.d(requiredCapacity, buf.length * 2);

            float[] result = Arrays.copyOf(buf, newSize);

            Intrinsics.checkNotNullExpressionValue(result, "copyOf(...)");

            this.buffer = result;
        }
    }

    @Override // vf6
    public int d() {
        return this.size;
    }

    public final void append(float element) {
        // buffer is read only after vf6.c returns, so any array that call installs is the one
        // written to.
        vf6.c(this, 0, 1, null);

        float[] dest = this.buffer;

        int currentSize = this.d();

        this.size = currentSize + 1;

        dest[currentSize] = element;
    }

    @Override // vf6
    public float[] a() {
        float[] result = Arrays.copyOf(this.buffer, this.d());

        Intrinsics.checkNotNullExpressionValue(result, "copyOf(...)");

        return result;
    }
}
