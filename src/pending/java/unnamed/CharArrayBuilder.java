/*
 * Collects chars in a growable array that starts out holding a given array's full contents, and
 * returns a copy trimmed to the used length from build. Capacity grows by at least doubling, so a
 * run of appends copies the buffer only occasionally.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Arrays;

public final class CharArrayBuilder extends BufferCapacity<char[]> {
    public char[] buffer;
    public int size;

    public CharArrayBuilder(char[] bufferWithData) {
        Intrinsics.checkNotNullParameter(bufferWithData, "bufferWithData");
        this.buffer = bufferWithData;
        // Every char of the given array counts as data, and the array itself becomes the buffer
        // until the first growth.
        this.size = bufferWithData.length;
        // Guarantees room for at least 10 chars; a 3-char input grows to length 10, since 10 beats
        // 3 * 2 = 6.
        ensureCapacity(10);
    }

    @Override
    public void ensureCapacity(int requiredCapacity) {
        if (this.buffer.length < requiredCapacity) {
            // The new length is the larger of the requested size and twice the current length, so
            // a 10-char buffer needing 11 grows to 20.
            char[] copyOf = Arrays.copyOf(this.buffer, RangesKt.coerceAtLeast(requiredCapacity, this.buffer.length * 2));
            Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            this.buffer = copyOf;
        }
    }

    @Override
    public int getSize() {
        return this.size;
    }

    public final void append(char value) {
        ensureCapacityWithDefaults(this, 0, 1, null);
        char[] chars = this.buffer;
        int position = getSize();
        // The old size is the index written, and size is bumped before the write.
        this.size = position + 1;
        chars[position] = value;
    }

    @Override
    public char[] build() {
        // Only the first size chars are copied, so spare capacity never reaches the result and the
        // buffer stays usable for more appends.
        char[] result = Arrays.copyOf(this.buffer, getSize());
        Intrinsics.checkNotNullExpressionValue(result, "copyOf(...)");
        return result;
    }
}
