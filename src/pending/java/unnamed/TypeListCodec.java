/*
 * Codec between a list and one comma-joined string. encode joins the elements with commas after
 * passing each one through escapeSpecialCharacters via EscapeFunction. decode splits the string at
 * SPLIT_PATTERN matches and passes each part through unescapeSpecialCharacters.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;

public final class TypeListCodec implements Codec {
	
	public static final TypeListCodec INSTANCE = new TypeListCodec();
	
	/**
	 * Matches a comma with no backslash right before it, or a comma right after backslash, slash,
	 * backslash; a comma after a lone backslash is not a split point.
	 */
	public static final Regex SPLIT_PATTERN = new Regex("((?<!\\\\)" + "," + ")|((?<=\\\\" + "/" + "\\\\)" + "," + ")");
	
	@Override
	public Object encode(Object val) {
		return joinTypes(((List) val));
	}
	
	@Override
	public Object decode(Object val) {
		return splitTypes(((String) val));
	}
	
	public String joinTypes(List types) {
		Intrinsics.checkNotNullParameter(types, "type1");
		return CollectionUtils3.joinToString$default(types, ",", null, null, 0, null, new EscapeFunction(this), 30, null);
	}
	
	public List splitTypes(String encodedTypes) {
		Intrinsics.checkNotNullParameter(encodedTypes, "type2");
		List list;
		// An empty string gives an empty list without splitting, rather than a list with one empty
		// element.
		if (encodedTypes.length() == 0) {
			list = CollectionsKt.emptyList();
		} else {
			Iterable parts = SPLIT_PATTERN.g(encodedTypes, 0);
			ArrayList unescaped = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(parts, 10));
			for (String part : (Iterable<String>) parts) {
				unescaped.add(unescapeSpecialCharacters(part));
			}
			list = unescaped;
		}
		return list;
	}
	
	private String escapeSpecialCharacters(String var1) {
		return Strings.F(Strings.F(var1, "\\", "\\/\\", false, 4, null), ",", "\\,", false, 4, null);
	}
	
	public final String unescapeSpecialCharacters(String var1) {
		// Reverses the two steps of escapeSpecialCharacters in the opposite order, comma sequence
		// first and then backslash sequence.
		return Strings.F(Strings.F(var1, "\\,", ",", false, 4, null), "\\/\\", "\\", false, 4, null);
	}
	
	// Gives EscapeFunction access to the private escape method.
	public static final String escapeViaInstance(TypeListCodec inst, String var1) {
		return inst.escapeSpecialCharacters(var1);
	}
}
