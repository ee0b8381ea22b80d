package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ConditionalWriter extends JsonValueWriter {

    // When set, strings go through writeString; otherwise they are written raw.
    public final boolean verbatim;

    public ConditionalWriter(ValueWriter valueWriter, boolean verbatim) {
        super(valueWriter);
        Intrinsics.checkNotNullParameter(valueWriter, "writer");
        this.verbatim = verbatim;
    }

    @Override
    public void writeString(String str) {
        // A null string is rejected here even when raw output would be used.
        Intrinsics.checkNotNullParameter(str, "value");
        if (verbatim) {
            super.writeString(str);
        } else {
            super.writeRaw(str);
        }
    }
}
