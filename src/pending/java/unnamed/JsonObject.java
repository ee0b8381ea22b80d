/*
 * Read-only JSON object that implements Map by sending every read to the wrapped content map,
 * while every mutating Map method throws UnsupportedOperationException. Equality and hash code
 * delegate to the content, so a JsonObject compares equal to any map with the same entries.
 * toString gives compact text by joining members formatted by EntryFormatter. Serialization goes
 * through JsonObjectSerializer, which the companion's serializer() also returns.
 */
package unnamed;

import java.util.Collection;
import java.util.Map;
import java.util.Set;
import java.util.function.BiFunction;
import java.util.function.Function;

@Serializable(with = JsonObjectSerializer.class)
public final class JsonObject extends JsonElement implements Map, MapMarker {

    public static final JsonObjectCompanion Companion = new JsonObjectCompanion(null);
    /**
     * Held as given, not copied, so changes to the passed map show through this object.
     */
    public final Map<String, JsonElement> content;

    public static final class JsonObjectCompanion {
        public JsonObjectCompanion() {
        }

        /**
         * Marker overload that just delegates to the no-argument constructor.
         */
        public JsonObjectCompanion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<JsonObject> serializer() {
            return JsonObjectSerializer.INSTANCE;
        }
    }

    @Override
    public Object compute(Object obj, BiFunction biFunction) {
        // Map's default mutators are overridden too, so every write path fails straight away with
        // the same message.
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfAbsent(Object obj, Function function) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object computeIfPresent(Object obj, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public final Set<Map.Entry<String, JsonElement>> entrySet() {
        return entries();
    }

    @Override
    public Object merge(Object obj, Object obj2, BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object putIfAbsent(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean remove(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object replace(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean replace(Object obj, Object obj2, Object obj3) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void replaceAll(BiFunction biFunction) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    public JsonObject(Map<String, ? extends JsonElement> content) {
        super(null);
        Intrinsics.checkNotNullParameter(content, "content");
        // The unchecked widening from ? extends JsonElement holds up only because the map is never
        // written through this object.
        this.content = (Map<String, JsonElement>) content;
    }

    public int count() {
        return this.content.size();
    }

    public boolean hasKey(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.content.containsKey(key);
    }

    public boolean hasValue(JsonElement value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return this.content.containsValue(value);
    }

    public Set<Map.Entry<String, JsonElement>> entries() {
        return this.content.entrySet();
    }

    public Set<String> keys() {
        return this.content.keySet();
    }

    public Collection<JsonElement> getValues() {
        return this.content.values();
    }

    public JsonElement getElement(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        return this.content.get(key);
    }

    @Override
    public final boolean containsKey(Object obj) {
        // Non-String keys return false without reaching the content map; e.g. containsKey(1) is
        // false.
        if (!(obj instanceof String)) {
            return false;
        }
        return hasKey((String) obj);
    }

    @Override
    public final Set<String> keySet() {
        return keys();
    }

    @Override
    public final Collection<JsonElement> values() {
        return getValues();
    }

    @Override
    public final int size() {
        return count();
    }

    @Override
    public final Object get(Object obj) {
        // Non-String keys give null, the same as an absent key.
        if (!(obj instanceof String)) {
            return null;
        }
        return getElement((String) obj);
    }

    @Override
    public final boolean containsValue(Object obj) {
        // Anything that is not a JsonElement, including null, returns false.
        if (!(obj instanceof JsonElement)) {
            return false;
        }
        return hasValue((JsonElement) obj);
    }

    @Override
    public void clear() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public JsonElement remove(Object obj) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public Object put(Object obj, Object obj2) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public void putAll(Map from) {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }

    @Override
    public boolean equals(Object other) {
        // Passes other straight to the content map's equals, so comparing with another JsonObject
        // or a plain Map with the same entries returns true.
        return Intrinsics.areEqual(this.content, other);
    }

    @Override
    public int hashCode() {
        // Equals the content's hash, which keeps it consistent with equals for plain maps too.
        return this.content.hashCode();
    }

    @Override
    public boolean isEmpty() {
        return this.content.isEmpty();
    }

    @Override
    public String toString() {
        // Joins entries with commas inside braces, each formatted by EntryFormatter; an empty
        // object gives {} and two members give { first , second } with no spaces.
        return CollectionsKt.joinToString$default(this.content.entrySet(), ",", "{", "}", 0, null, EntryFormatter.INSTANCE, 24, null);
    }
}
