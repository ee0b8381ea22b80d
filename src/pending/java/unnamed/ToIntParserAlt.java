package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ToIntParserAlt extends FunctionReferenceImpl implements Function1<String, Integer> {
    public static final ToIntParserAlt INSTANCE = new ToIntParserAlt();

    public ToIntParserAlt() {
        super(1, Strings.class, "toInt", "toInt(Ljava/lang/String;)I", 1);
    }

    @Override
    public final Integer invoke(String str) {
        Intrinsics.checkNotNullParameter(str, "p0");
        return Integer.parseInt(str);
    }
}
