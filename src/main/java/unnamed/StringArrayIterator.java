/*
 * Holds a non-null String array with a mutable int index i; the constructor rejects a null array,
 * and nothing here bounds i.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class StringArrayIterator {
    public int i;
    public String[] values;

    public StringArrayIterator(String[] values, int i) {
        Intrinsics.checkNotNullParameter(values, "values");
        this.values = values;
        this.i = i;
    }

    public final int getI() {
        return this.i;
    }

    public final String[] getValues() {
        return this.values;
    }

    public final void setI(int i) {
        this.i = i;
    }
}
