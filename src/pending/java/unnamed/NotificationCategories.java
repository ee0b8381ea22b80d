package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class NotificationCategories {
    public static final NotificationCategories INSTANCE = new NotificationCategories();
    /**
     * As declared, only "msg" lists a package, so categoryOf returns "msg" for "com.whatsapp" and
     * null for any other package.
     */
    public static final Map<String, List<String>> categoryPackages = MapUtils2.mapOf(PairFactory.to("email", CollectionsKt.emptyList()), PairFactory.to("call", CollectionsKt.emptyList()), PairFactory.to("msg", CollectionsKt.listOf("com.whatsapp")), PairFactory.to("social", CollectionsKt.emptyList()), PairFactory.to("reminder", CollectionsKt.emptyList()), PairFactory.to("event", CollectionsKt.emptyList()));

    // Returns the first category whose package list contains the given package, or null
    public final String categoryOf(String str) {
        Intrinsics.checkNotNullParameter(str, "packageName");
        Map matching = new LinkedHashMap();
        for (Map.Entry entry : categoryPackages.entrySet()) {
            if (((List) entry.getValue()).contains(str)) {
                matching.put(entry.getKey(), entry.getValue());
            }
        }
        // If several categories list the package, the first in map order wins; the LinkedHashMap
        // keeps that order.
        return (String) CollectionsKt.firstOrNull(matching.keySet());
    }
}
