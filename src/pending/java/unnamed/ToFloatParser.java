package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToFloatParser extends FunctionReferenceImpl implements Function1<String, Float> {
    public static final ToFloatParser INSTANCE = new ToFloatParser();

    public ToFloatParser() {
        super(1, Strings.class, "toFloat", "toFloat(Ljava/lang/String;)F", 1);
    }

    @Override
    public final Float invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "p0");
        return Float.parseFloat(str);
    }
}
