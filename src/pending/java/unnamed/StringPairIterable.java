/*
 * Adapts a String-to-String map to TextMapCarrier by iterating its entries. The map is held by
 * reference, so later changes appear in iteration.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class StringPairIterable implements TextMapCarrier {
    public final Map<String, String> entries;

    public StringPairIterable(Map<String, String> map) {
        this.entries = map;
    }

    @Override
    public Iterator<Map.Entry<String, String>> iterator() {
        return this.entries.entrySet().iterator();
    }
}
