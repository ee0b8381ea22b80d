package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToIntParser extends FunctionReferenceImpl implements Function1<String, Integer> {
    public static final ToIntParser INSTANCE = new ToIntParser();

    public ToIntParser() {
        super(1, Strings.class, "toInt", "toInt(Ljava/lang/String;)I", 1);
    }

    @Override
    public final Integer invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "p0");
        return Integer.parseInt(str);
    }
}
