/*
 * Holds header names mapped to lists of HeaderFactory objects and turns them into a name-to-string
 * map only on the first getHeaders call, then caches that map. Each name's factories are called in
 * order and their non-empty values are joined by commas; names whose joined value is empty are
 * left out. The Builder starts from a shared default map that carries a sanitized User-Agent when
 * the system supplies one. Equality, hashing and toString use only the factory map, never the
 * cache.
 */
package unnamed;

import android.text.TextUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class LazyHeaders implements HeaderSource {
    public volatile Map<String, String> cachedHeaders;
    public final Map<String, List<HeaderFactory>> headers;

    public LazyHeaders(Map<String, List<HeaderFactory>> headers) {
        // unmodifiableMap gives a read-only view, not a copy, so changes the caller later makes to
        // the passed map still show through until the cache is built.
        this.headers = Collections.unmodifiableMap(headers);
    }

    @Override
    public Map<String, String> getHeaders() {
        // Double-checked locking: the volatile field lets other threads see a fully built map, and
        // the second check inside the lock stops racing callers from running the factories twice.
        if (this.cachedHeaders == null) {
            synchronized (this) {
                if (this.cachedHeaders == null) {
                    this.cachedHeaders = Collections.unmodifiableMap(buildHeaderMap());
                }
            }
        }

        return this.cachedHeaders;
    }

    public final String joinValues(List<HeaderFactory> factories) {
        StringBuilder result = new StringBuilder();
        int i = 0;

        // Example: the values "a", "" and "c" give "a," after index 0, nothing more at index 1,
        // and "a,c" after index 2.
        for(int size = factories.size(); i < size; ++i) {
            String value = factories.get(i).buildHeader();
            if (!TextUtils.isEmpty(value)) {
                result.append(value);
                if (i != factories.size() - 1) {
                    result.append(',');
                }
            }
        }

        return result.toString();
    }

    public final Map<String, String> buildHeaderMap() {
        // This is a HashMap, so getHeaders gives no particular key order.
        Map<String, String> result = new HashMap();
        Iterator<Map.Entry<String, List<HeaderFactory>>> iterator = this.headers.entrySet().iterator();

        while(iterator.hasNext()) {
            Map.Entry<String, List<HeaderFactory>> entry = iterator.next();
            String value = this.joinValues(entry.getValue());
            if (!TextUtils.isEmpty(value)) {
                result.put(entry.getKey(), value);
            }
        }

        return result;
    }

    public boolean equals(Object o) {
        if (!(o instanceof LazyHeaders)) {
            return false;
        } else {
            LazyHeaders other = (LazyHeaders)o;
            return this.headers.equals(other.headers);
        }
    }

    public int hashCode() {
        return this.headers.hashCode();
    }

    public String toString() {
        return "LazyHeaders{headers=" + this.headers + '}';
    }

    public static final class StringHeader implements HeaderFactory {
        public final String value;

        public StringHeader(String value) {
            this.value = value;
        }

        @Override
        public String buildHeader() {
            return this.value;
        }

        public boolean equals(Object o) {
            if (!(o instanceof LazyHeaders.StringHeader)) {
                return false;
            } else {
                LazyHeaders.StringHeader other = (LazyHeaders.StringHeader)o;
                return this.value.equals(other.value);
            }
        }

        public int hashCode() {
            return this.value.hashCode();
        }

        public String toString() {
            return "StringHeaderFactory{value='" + this.value + '\'' + '}';
        }
    }

    public static final class Builder {
        public boolean allowDefaults = true;
        /**
         * It is declared before the static block, so it is already computed when DEFAULT_HEADERS
         * is filled.
         */
        public static final String DEFAULT_USER_AGENT = getSanitizedUserAgent();
        public static final Map<String, List<HeaderFactory>> DEFAULT_HEADERS;
        public Map<String, List<HeaderFactory>> headers;
        public boolean copyOnModify;

        static {
            Map<String, List<HeaderFactory>> result = new HashMap(2);
            // A null or empty agent leaves the defaults empty instead of adding a blank
            // User-Agent.
            if (!TextUtils.isEmpty(DEFAULT_USER_AGENT)) {
                result.put("User-Agent", Collections.singletonList(new StringHeader(DEFAULT_USER_AGENT)));
            }

            DEFAULT_HEADERS = Collections.unmodifiableMap(result);
        }

        public Builder() {
            this.headers = DEFAULT_HEADERS;
            this.copyOnModify = true;
        }


        // replaces control and non-ASCII characters, keeping tabs
        public static String getSanitizedUserAgent() {
            String defaultUserAgent = System.getProperty("http.agent");
            if (TextUtils.isEmpty(defaultUserAgent)) {
                return defaultUserAgent;
            } else {
                int length = defaultUserAgent.length();
                StringBuilder sb = new StringBuilder(defaultUserAgent.length());

                for(int i = 0; i < length; ++i) {
                    char c = defaultUserAgent.charAt(i);
                    // Characters 32 through 126 and tab are kept. Anything else, including DEL
                    // (127) and accented letters, becomes '?' one for one, so the length never
                    // changes: "Agé" followed by a newline becomes "Ag??".
                    if ((c > 31 || c == '\t') && c < 127) {
                        sb.append(c);
                    } else {
                        sb.append('?');
                    }
                }

                return sb.toString();
            }
        }

        public LazyHeaders build() {
            // The Builder's current map, defaults included, goes to the new instance, which wraps
            // it read-only.
            this.copyOnModify = true;
            return new LazyHeaders(this.headers);
        }
    }
}
