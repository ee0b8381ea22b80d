/*
 * Maps host patterns to the sets of tracing header types to apply, and answers which types apply
 * to a URL. Host keys are lowercased with Locale.US at construction and on each update, and kept
 * in insertion order. A key matches a URL's host when it is "*", equals the host, or is a
 * dot-prefixed suffix of it. Updates replace the whole map with a merged one instead of changing
 * it in place.
 */
package unnamed;

import kotlin.Pair;
import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;
import com.datadog.android.trace.TracingHeaderType;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import okhttp3.HttpUrl;

public final class TracingHeaderPolicy {

    /**
     * Keys are lowercase host patterns. The whole map is reassigned on each update.
     */
    public Map<String, ? extends Set<? extends TracingHeaderType>> headerTypesByHost;

    public TracingHeaderPolicy(Map<String, ? extends Set<? extends TracingHeaderType>> initialHeaderTypesByHost) {
        Iterable entryList = initialHeaderTypesByHost.entrySet();
        // The initial capacity comes from the entry count scaled by mapCapacity, with a floor of
        // 16. Keys that differ only in case collapse into one, and the later entry in iteration
        // order wins.
        Map result = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entryList, 10)), 16));
        for (Object item : entryList) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            Locale locale = Locale.US;
            String lowerKey = key.toLowerCase(locale);
            Pair lowerKeyPair = TuplesKt.to(lowerKey, entry.getValue());
            result.put(lowerKeyPair.getFirst(), lowerKeyPair.getSecond());
        }
        headerTypesByHost = result;
    }

    public final void updateHeaderTypes(Map<String, ? extends Set<? extends TracingHeaderType>> newHeaderTypesByHost) {

        // lowercase new host keys
        Iterable entryList = newHeaderTypesByHost.entrySet();
        Map lowercased = new LinkedHashMap(RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(entryList, 10)), 16));
        for (Object item : entryList) {
            Map.Entry entry = (Map.Entry) item;
            String key = (String) entry.getKey();
            Locale locale = Locale.US;
            String lowerKey = key.toLowerCase(locale);
            Pair lowerKeyPair = TuplesKt.to(lowerKey, entry.getValue());
            lowercased.put(lowerKeyPair.getFirst(), lowerKeyPair.getSecond());
        }

        // plus returns a new map in which the new entries override existing keys and all other
        // hosts are kept.
        headerTypesByHost = MapsKt.plus(this.headerTypesByHost, lowercased);
    }

    public final Set<TracingHeaderType> getAllHeaderTypes() {
        // Union of the types across all hosts, with duplicates removed.
        return CollectionsKt.toSet(CollectionsKt.flatten((Iterable) headerTypesByHost.values()));
    }

    public final Set<TracingHeaderType> getHeaderTypesForUrl(HttpUrl httpUrl) {
        String hostname = httpUrl.host();
        Map matchesHost = new LinkedHashMap();
        Iterator iterator = headerTypesByHost.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            // wildcard, exact host or subdomain of the key includes this entry
            if (Intrinsics.areEqual(entry.getKey(), "*") || Intrinsics.areEqual(entry.getKey(), hostname) || StringsKt.endsWith(hostname, "." + entry.getKey(), false)) {
                matchesHost.put(entry.getKey(), entry.getValue());
            }
        }

        // Flattens the sets of all matching keys into one set, so a type listed under both "*" and
        // a host appears once.
        return CollectionsKt.toSet(CollectionsKt.flatten((Iterable) matchesHost.values()));
    }

    /**
     * True when no host patterns are configured.
     */
    public final boolean isEmpty() {
        Map hostModeMap = headerTypesByHost;
        return hostModeMap.isEmpty();
    }

    public final boolean matchesUrl(String url) {
        // HttpUrl.parse returns null for a string it cannot parse, and such a URL never matches.
        HttpUrl urlObj = HttpUrl.parse(url);
        return (urlObj != null) && matchesUrlHost(urlObj);
    }

    /**
     * Uses the same matching rule as getHeaderTypesForUrl, but stops at the first matching key.
     */
    public final boolean matchesUrlHost(HttpUrl httpUrl) {
        String hostname = httpUrl.host();
        for (Object item : headerTypesByHost.keySet()) {
            String maybePattern = (String) item;
            if (Intrinsics.areEqual(item, "*") || Intrinsics.areEqual(hostname, item) || StringsKt.endsWith(hostname, "." + maybePattern, false)) {
                return true;
            }
        }
        return false;
    }

}
