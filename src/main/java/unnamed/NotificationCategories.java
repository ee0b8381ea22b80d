/*
 * Maps notification categories to the app package names filed under them and finds the category of
 * a given package. Only the "msg" category lists a package, and every other category's list is
 * empty, so every other package resolves to null.
 */
package unnamed;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NotificationCategories {
    public static final NotificationCategories INSTANCE = new NotificationCategories();
    /**
     * mapOf keeps insertion order, so "first" in categoryOf means the order written here.
     */
    public static final Map<String, List<String>> categoryPackages = MapsKt.mapOf(TuplesKt.to("email", CollectionsKt.emptyList()), TuplesKt.to("call", CollectionsKt.emptyList()), TuplesKt.to("msg", CollectionsKt.listOf("com.whatsapp")), TuplesKt.to("social", CollectionsKt.emptyList()), TuplesKt.to("reminder", CollectionsKt.emptyList()), TuplesKt.to("event", CollectionsKt.emptyList()));

    // Returns the first category whose package list contains the given package, or null
    public final String categoryOf(String packageName) {
        Intrinsics.checkNotNullParameter(packageName, "packageName");
        // Matching entries are copied into an insertion-ordered map and firstOrNull takes its
        // first key. A package found in no list leaves the map empty and returns null.
        Map matching = new LinkedHashMap();
        for (Map.Entry entry : categoryPackages.entrySet()) {
            if (((List) entry.getValue()).contains(packageName)) {
                matching.put(entry.getKey(), entry.getValue());
            }
        }
        return (String) CollectionsKt.firstOrNull(matching.keySet());
    }
}
