/*
 * Holds settings for a group of flags tied to one Uri and creates typed flags that point back to
 * it. The constructor fixes every setting except the Uri: no namespace, an empty path prefix and
 * suffix, and all four booleans false. Each factory passes this object, the flag name, its second
 * argument and true to the flag constructor.
 */
package unnamed;

import android.net.Uri;

public final class ConfigFlags {
    public final String namespace;
    public final Uri uri;
    public final String pathPrefix;
    public final String pathSuffix;
    public final boolean skipCache;
    public final boolean trusted;
    public final boolean debugEnabled;
    public final boolean overrideEnabled;
    
    public ConfigFlags(Uri uri) {
        this.namespace = null;
        this.uri = uri;
        this.pathPrefix = "";
        this.pathSuffix = "";
        this.skipCache = false;
        this.trusted = false;
        this.debugEnabled = false;
        this.overrideEnabled = false;
    }

     public final Flag<Boolean> booleanFlag(String persistent, boolean trusted) {
        // The trusted parameter goes to BooleanFlag as the value after the name; the trusted field
        // is not read here.
        return new BooleanFlag(this, persistent, trusted, true);
    }

    public final Flag<Double> doubleFlag(String persistent, double trusted) {
        // Builds the flag from the given name and default value
        Double defaultValue = trusted;
        return new DoubleFlag(this, persistent, defaultValue, true);
    }

    public final Flag<Long> longFlag(String persistent, long skipCache) {
        return new LongFlag(this, persistent, skipCache, true);
    }

    public final Flag<String> stringFlag(String persistent, String skipCache) {
        return new StringFlag(this, persistent, skipCache, true);
    }
}
