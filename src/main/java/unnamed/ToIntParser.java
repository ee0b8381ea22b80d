/*
 * Parses text into an Integer and is passed as a function to findValueOrDefault. subtractOverlap
 * uses it to read energy values from activity summaries.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToIntParser extends FunctionReferenceImpl implements Function1 {
    public static final ToIntParser INSTANCE = new ToIntParser();

    public ToIntParser() {
        super(1, kotlin.text.StringsKt.class, "toInt", "toInt(Ljava/lang/String;)I", 1);
    }

    public final Integer invoke(String text) {
        Intrinsics.checkNotNullParameter(text, "p0");
        // Integer.parseInt throws NumberFormatException for text such as "12.5".
        // findValueOrDefault does not catch that exception.
        return Integer.parseInt(text);
    }

    @Override
    public Object invoke(Object p0) {
        // Bridges the untyped Function1 call to the String overload. An argument that is not a
        // String causes a ClassCastException.
        return invoke((String) p0);
    }
}
