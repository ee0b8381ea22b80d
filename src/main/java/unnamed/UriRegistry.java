/*
 * Keeps a set of distinct Uri-and-flag pairs: add wraps each pair in a UriEntry whose value-based
 * equals and hashCode let the HashSet drop repeats, and two registries are equal when their sets
 * hold the same pairs.
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

public final class UriRegistry {

    public final Set<UriEntry> entries = new HashSet<>();

    /**
     * Adding the same uri with the same flag twice leaves size at 1, while the same uri with the
     * opposite flag becomes a second entry, giving 2.
     */
    public void add(Uri uri, boolean flag) {
        UriEntry entry = new UriEntry(uri, flag);
        this.entries.add(entry);
    }

    /**
     * Returns the live set, so changes made through it show up in size, equals and hashCode.
     */
    public Set<UriEntry> getEntries() {
        return this.entries;
    }

    public int size() {
        return this.entries.size();
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        UriRegistry that = (UriRegistry) o;
        return entries.equals(that.entries);
    }

    @Override
    public int hashCode() {
        return entries.hashCode();
    }

    public static final class UriEntry {
        public final Uri uri;
        public final boolean flag;

        public UriEntry(Uri uri, boolean flag) {
            this.uri = uri;
            this.flag = flag;
        }

        public Uri getUri() {
            return uri;
        }

        public boolean isFlag() {
            return flag;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;
            UriEntry uriEntry = (UriEntry) o;
            return flag == uriEntry.flag && uri.equals(uriEntry.uri);
        }

        @Override
        public int hashCode() {
            // uri must be non-null here and in equals, since both call methods on it.
            int result = uri.hashCode();
            result = 31 * result + (flag ? 1 : 0);
            return result;
        }
    }
}
