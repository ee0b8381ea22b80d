/*
 * Holds values restored from an earlier save together with the providers registered for each key,
 * and builds a fresh state map on demand. saveState starts from a copy of the restored values,
 * then overwrites each key that has providers with what those providers return right now. Each
 * non-null value is checked against the canBeSaved predicate given at construction, and a rejected
 * value throws IllegalStateException.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SavedValuesRegistry implements StateSaver {
    public SavedValuesRegistry(Map<String, ? extends List<? extends Object>> map, Function1<Object, Boolean> canBeSaved) {
        Intrinsics.checkNotNullParameter(canBeSaved, "canBeSaved");
        this.canBeSaved = canBeSaved;
        // A null map yields an empty LinkedHashMap, so restoredValues is never null.
        Map map2 = map == null ? null : MapViews.toMutableMap(map);
        this.restoredValues = map2 == null ? new LinkedHashMap() : map2;
        this.valueProviders = new LinkedHashMap();
    }

    public boolean canBeSaved(Object value) {
        Intrinsics.checkNotNullParameter(value, "value");
        return this.canBeSaved.invoke(value).booleanValue();
    }

    public final Function1<Object, Boolean> canBeSaved;
    public final Map<String, List<Object>> restoredValues;
    public final Map<String, List<Action3<Object>>> valueProviders;

    @Override
    public Map<String, List<Object>> saveState() {
        Object list;
        Map map = MapViews.toMutableMap(this.restoredValues);
        Iterator map2 = this.valueProviders.entrySet().iterator();
        while (map2.hasNext()) {
            Map.Entry<String, List<Action3<Object>>> next = (Map.Entry<String, List<Action3<Object>>>) map2.next();
            String key = (String) next.getKey();
            List<Action3<Object>> value = (List<Action3<Object>>) next.getValue();
            // With one provider, a null result puts nothing and leaves the restored entry for that
            // key. With several providers, nulls stay as list entries so positions line up:
            // providers returning "a" and null give ["a", null]. An empty provider list puts an
            // empty list.
            if (value.size() == 1) {
                list = value.get(0).invoke();
                if (list != null) {
                    if (!canBeSaved(list)) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    map.put(key, CollectionsKt.listOf((list)));
                }
            } else {
                ArrayList arrayList = new ArrayList(value.size());
                int i = 0;
                for (int size = value.size(); i < size; i++) {
                    Object v = ((Action3<Object>) value.get(i)).invoke();
                    if (v != null && !canBeSaved(v)) {
                        throw new IllegalStateException("Check failed.".toString());
                    }
                    arrayList.add(v);
                }
                map.put(key, arrayList);
            }
        }
        return map;
    }
}
