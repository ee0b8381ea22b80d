/*
 * Function object that lets joinTypes pass TypeListCodec's private escapeSpecialCharacters as a
 * Function1. invoke casts its argument to String, and escape rejects null before delegating
 * through escapeViaInstance.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class EscapeFunction extends FunctionReference implements Function1 {
	public EscapeFunction(Object receiver) {
		super(1, receiver, TypeListCodec.class, "escapeSpecialCharacters",
				"escapeSpecialCharacters(Ljava/lang/String;)Ljava/lang/String;", 0);
	}
	
	@Override
	public Object invoke(Object value) {
		return escape((String) value);
	}
	
	public final String escape(String p0) {
		Intrinsics.checkNotNullParameter(p0, "p0");
		return TypeListCodec.escapeViaInstance(((TypeListCodec) super.b), p0);
	}
}
