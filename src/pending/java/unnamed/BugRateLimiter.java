/*
 * Counts requests to three bug-related URL patterns and turns each count into an allow/deny
 * decision and an exponential backoff. The counts live in one static mutable map, filled at class
 * load with each pattern mapped to 0. Every method first resolves a request's URL to the first
 * matching pattern key. recordRequest increments the count, resetRequestCount zeroes it, and
 * isAllowed and backoffDelay read it. Requests matching no pattern are never recorded, and
 * isAllowed denies them.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;
import java.util.Set;

public final class BugRateLimiter {
    
    public static final BugRateLimiter instance = new BugRateLimiter();
    
    // Map keyed by URL pattern
    public static final Map urlCounts;
    
    public static final long backoffDelay(ApiRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        
        int state = instance.getRequestCount(request);
        // The delay is e raised to count+1, truncated to long: count 0 gives 2, count 1 gives 7
        // and count 5 gives 403.
        return (long) Math.pow(2.718281828459045, state + 1);
    }
    
    public static final void recordRequest(ApiRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        
        BugRateLimiter limiter = instance;
        String key = limiter.findMatchingUrl(request);
        if (key != null) {
            Map map = urlCounts;
            // The key came from the map's own key set, so a stored count exists to increment.
            int value = ((Number) MapUtils2.getValue(map, key)).intValue();
            map.put(key, value + 1);
        }
    }
    
    public static final void resetRequestCount(ApiRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        
        BugRateLimiter limiter = instance;
        String key = limiter.findMatchingUrl(request);
        if (key != null) {
            urlCounts.put(key, 0);
        }
    }
    
    public static final boolean isAllowed(ApiRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        
        BugRateLimiter limiter = instance;
        if (!limiter.hasMatchingUrl(request)) {
            return false;
        }
        
        int state = limiter.getRequestCount(request);
        // Counts 0 through 5 are allowed, so after six recorded requests without a reset the
        // pattern stays blocked.
        return state < 6;
    }
    
    public final int getRequestCount(ApiRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        
        String key = findMatchingUrl(request);
        if (key != null) {
            Object value = MapUtils2.getValue(urlCounts, key);
            return ((Number) value).intValue();
        }
        
        // Unmatched URLs report 0, which backoffDelay turns into a delay of 2.
        return 0;
    }
    
    public final String findMatchingUrl(ApiRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        
        String requestUrl = request.getRequestUrl();
        
        // When several patterns match, the first one met in key-set order is returned.
        for (String pattern : (Set<String>) urlCounts.keySet()) {
            Intrinsics.checkNotNullExpressionValue(requestUrl, "requestUrl");
            PatternMatcher regex = new PatternMatcher(pattern);
            if (regex.matches(requestUrl)) {
                return pattern;
            }
        }
        
        return null;
    }
    
    public final boolean hasMatchingUrl(ApiRequest request) {
        Intrinsics.checkNotNullParameter(request, "request");
        return findMatchingUrl(request) != null;
    }
    
    static {
        // The patterns are built from ApiConfig.baseUrl when this class first loads, so later
        // changes to that value are not picked up. :bug_token is passed to fromTemplate as the
        // placeholder for the second and third patterns.
        Pair first = PairFactory.create(UrlPatterns.fromTemplate(ApiConfig.baseUrl + "/bugs", null), 0);
        Pair second = PairFactory.create(UrlPatterns.fromTemplate(ApiConfig.baseUrl + "/bugs/:bug_token/state_logs", ":bug_token"), 0);
        Pair third = PairFactory.create(UrlPatterns.fromTemplate(ApiConfig.baseUrl + "/bugs/:bug_token/attachments", ":bug_token"), 0);
        urlCounts = MapUtils2.mutableMapOf(first, second, third);
    }
}
