/*
 * Wraps another Dns resolver with an in-memory cache keyed by hostname. A lookup is served from
 * the cache while the entry is younger than ttl and still holds addresses. Before a cache hit
 * returns, the entry's list is rotated by one, so each hit starts from a different address.
 * Otherwise the delegate is asked and a copy of its answer is stored with the current time. The
 * cache is a plain LinkedHashMap; entries are replaced when stale and never removed.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.time.DurationUnit;

public final class CachingDns implements Dns {
    public final Dns delegate;
    /**
     * The maximum entry age, in the duration units DurationConversions produces; isFresh compares
     * it with getAgeNanos.
     */
    public final long ttl;
    public final Map<String, ResolvedHost> cache;

    public CachingDns(Dns delegate, long j, DefaultConstructorMarker marker) {
        this(delegate, j);
    }

    public CachingDns(Dns delegate, long j) {
        this.delegate = delegate;
        this.ttl = j;
        cache = new LinkedHashMap<>();
    }

    public CachingDns(Dns delegate, long j, int i, DefaultConstructorMarker marker) {
        // A Kotlin default-argument constructor: bit 1 of i puts Dns.SYSTEM in place of delegate,
        // and bit 2 puts DEFAULT_TTL (30 minutes) in place of j. For example, i = 3 uses both
        // defaults.
        this((i & 1) != 0 ? Dns.SYSTEM : delegate, (i & 2) != 0 ? DEFAULT_TTL : j, null);
    }

    public static final class ResolvedHost {
        public final String hostname;
        public final List<InetAddress> addresses;
        public final long timestampNanos;

        public ResolvedHost(String hostname, List<InetAddress> addresses) {
            Intrinsics.checkNotNullParameter(hostname, "hostname");
            Intrinsics.checkNotNullParameter(addresses, "addresses");
            this.hostname = hostname;
            this.addresses = addresses;
            // The creation time comes from System.nanoTime, a monotonic clock, so entry ages are
            // not affected when the wall clock changes.
            this.timestampNanos = System.nanoTime();
        }

        public final List<InetAddress> getAddresses() {
            return addresses;
        }

        public final long getAgeNanos() {
            return DurationConversions.fromLong(System.nanoTime() - timestampNanos, DurationUnit.NANOSECONDS);
        }

        public final void reuseFirstAddress() {
            // Moves the head address to the tail, so [a, b, c] becomes [b, c, a]; an empty list is
            // left unchanged. This changes the list itself, which is why lookup stores a mutable
            // copy.
            InetAddress inetAddress = (InetAddress) CollectionExtensions.removeFirstOrNull(addresses);
            if (inetAddress != null) {
                addresses.add(inetAddress);
            }
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ResolvedHost)) {
                return false;
            }

            ResolvedHost resolvedHost = (ResolvedHost) obj;
            if (!Intrinsics.areEqual(hostname, resolvedHost.hostname)) return false;
            // timestampNanos is not part of equals or hashCode, so two entries with the same host
            // and addresses compare equal whatever their ages.
            if (!Intrinsics.areEqual(addresses, resolvedHost.addresses)) return false;
            return true;
        }

        @Override
        public int hashCode() {
            return (hostname.hashCode() * 31) + addresses.hashCode();
        }

        @Override
        public String toString() {
            return "ResolvedHost(hostname=" + hostname + ", addresses=" + addresses + ")";
        }
    }

    public static final Companion Companion = new Companion(null);
    public static final long DEFAULT_TTL = DurationConversions.fromInt(30, DurationUnit.MINUTES);

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    @Override
    public List<InetAddress> lookup(String hostname) throws UnknownHostException {
        Intrinsics.checkNotNullParameter(hostname, "hostname");
        ResolvedHost resolvedHost = cache.get(hostname);
        if (resolvedHost != null && isFresh(resolvedHost)) {
            resolvedHost.reuseFirstAddress();
            // Returns a copy so callers cannot change the cached list.
            return CollectionExtensions.toMutableList(resolvedHost.getAddresses());
        }
        List<InetAddress> lookup = delegate.lookup(hostname);
        // The delegate's list is copied before caching because reuseFirstAddress later changes the
        // cached list; the caller gets the delegate's own list. If the delegate throws, the
        // exception propagates and any stale entry stays in place.
        cache.put(hostname, new ResolvedHost(hostname, CollectionExtensions.toMutableList(lookup)));
        return lookup;
    }

    public final boolean isFresh(ResolvedHost resolvedHost) {
        if (DurationOps.compare(resolvedHost.getAgeNanos(), ttl) < 0) {
            // An entry with no addresses counts as stale, so an empty answer is looked up again on
            // every call.
            if (!resolvedHost.getAddresses().isEmpty()) {
                return true;
            }
        }
        return false;
    }
}
