/*
 * Zero-argument function object whose shared INSTANCE builds a new SizeHolder from the arguments
 * 0, 1 and null on every invoke call.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SizeHolderFactory extends Lambda implements Function0 {
    public static final SizeHolderFactory INSTANCE = new SizeHolderFactory();

    public SizeHolderFactory() {
        super(0);
    }

    @Override
    public final SizeHolder invoke() {
        return new SizeHolder(0, 1, null);
    }
}
