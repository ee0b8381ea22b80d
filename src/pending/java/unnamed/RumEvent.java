/*
 * Represents a JSON object as a string-keyed map of `JsonElement` members. Typed getters cast the
 * stored element, and the `add`/`addProperty` methods turn null values into `JsonNull` before
 * storing them. Equality and hash code are both based on the member map alone.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class RumEvent extends JsonElement
{
    public final MemberMap<String, JsonElement> map;

    public RumEvent() {
        this.map = new MemberMap<String, JsonElement>(false);
    }

    public RumEvent getObject( final String s) {
        // Casts the stored member. A member that is not a `RumEvent` throws `ClassCastException`.
        return (RumEvent)this.map.get(s);
    }

    public JsonPrimitive getAsJsonPrimitive(final String s) {
        return (JsonPrimitive)this.map.get(s);
    }

    public boolean has(final String s) {
        return this.map.containsKey(s);
    }

    public JsonElement remove(final String s) {
        return this.map.remove(s);
    }

    @Override
    public boolean equals(final Object o) {
        // Two objects are equal when their member maps are equal. This matches `hashCode`, which
        // also uses only the map.
        return o == this || (o instanceof RumEvent && ((RumEvent)o).map.equals(this.map));
    }

    @Override
    public int hashCode() {
        return this.map.hashCode();
    }

    /**
     * Null is stored as `JsonNull.INSTANCE`, so values written through this method are never null.
     * A repeated key replaces the earlier value.
     */
    public void add(final String s, JsonElement jsonNull) {
        if (jsonNull == null) {
            jsonNull = JsonNull.INSTANCE;
        }
        this.map.put(s, jsonNull);
    }

    /**
     * For example, `addProperty("x", (Boolean) null)` stores `JsonNull` under "x" rather than a
     * primitive.
     */
    public void addProperty(final String s, final Boolean b) {
        JsonElement jsonElement;
        if (b == null) {
            jsonElement = JsonNull.INSTANCE;
        }
        else {
            jsonElement = new JsonPrimitive(b);
        }
        this.add(s, jsonElement);
    }

    public void addProperty(final String s, final Number n) {
        JsonElement jsonElement;
        if (n == null) {
            jsonElement = JsonNull.INSTANCE;
        }
        else {
            jsonElement = new JsonPrimitive(n);
        }
        this.add(s, jsonElement);
    }

    public void addProperty(final String s, final String s2) {
        JsonElement jsonElement;
        if (s2 == null) {
            jsonElement = JsonNull.INSTANCE;
        }
        else {
            jsonElement = new JsonPrimitive(s2);
        }
        this.add(s, jsonElement);
    }

    public Set<Map.Entry<String, JsonElement>> entrySet() {
        return this.map.entrySet();
    }

    public JsonElement get(final String s) {
        return this.map.get(s);
    }
}
