/*
 * Parses text into a Float and is passed as a function to findValueOrDefault. subtractOverlap uses
 * it to read distance values, which are then truncated to int.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToFloatParser extends FunctionReferenceImpl implements Function1 {
    public static final ToFloatParser INSTANCE = new ToFloatParser();

    public ToFloatParser() {
        // The FunctionReferenceImpl arguments describe the referenced Kotlin toFloat function, and
        // the arity of 1 matches the one-argument invoke.
        super(1, kotlin.text.StringsKt.class, "toFloat", "toFloat(Ljava/lang/String;)F", 1);
    }

    public final Float invoke(String text) {
        Intrinsics.checkNotNullParameter(text, "p0");
        return Float.parseFloat(text);
    }

    @Override
    public Object invoke(Object p0) {
        // The generic invoke casts its argument to String, so an argument of any other type causes
        // a ClassCastException.
        return invoke((String) p0);
    }
}
