/*
 * Produces the text of one JSON object member: the key written through EscapeTable.appendEscaped,
 * a colon, then the value's own string form.
 */
package unnamed;

import java.util.Map;

/* Formats one map entry as key:value for JsonObject.toString(). */
public final class EntryFormatter extends Lambda implements Function1 {
    public static final EntryFormatter INSTANCE = new EntryFormatter();

    public EntryFormatter() {
        super(1);
    }

    public final CharSequence invoke(Map.Entry<String, ? extends JsonElement> entry) {
        Intrinsics.checkNotNullParameter(entry, "<name for destructuring parameter 0>");
        String key = entry.getKey();
        JsonElement entryValue = entry.getValue();
        StringBuilder builder = new StringBuilder();
        EscapeTable.appendEscaped(builder, key);
        builder.append(':');
        // append(Object) uses the value's toString, so nested objects and arrays render
        // recursively and a null value appears as null.
        builder.append(entryValue);
        String result = builder.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    @Override
    public Object invoke(Object obj) {
        // Untyped entry point that casts its argument to Map.Entry and calls the typed method.
        return invoke((Map.Entry) obj);
    }
}
