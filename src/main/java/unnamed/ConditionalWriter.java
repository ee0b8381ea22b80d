/*
 * JsonValueWriter over a ValueWriter that overrides only string output; every other write keeps
 * the inherited behavior.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalWriter extends JsonValueWriter {

    // When set, strings go through writeString; otherwise they are written raw.
    public final boolean verbatim;

    public ConditionalWriter(ValueWriter valueWriter, boolean verbatim) {
        super(valueWriter);
        // Java requires the super call first, so a null writer reaches the parent constructor
        // before this check rejects it.
        Intrinsics.checkNotNullParameter(valueWriter, "writer");
        this.verbatim = verbatim;
    }

    @Override
    public void writeString(String value) {
        Intrinsics.checkNotNullParameter(value, "value");
        if (verbatim) {
            super.writeString(value);
        } else {
            super.writeRaw(value);
        }
    }
}
