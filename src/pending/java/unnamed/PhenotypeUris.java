/*
 * Builds the phenotype content URI for the measurement package and keeps it in a shared map, so it
 * is parsed once and then reused.
 */
package unnamed;

import android.net.Uri;

public final class PhenotypeUris {

    public static final StringUriMap<String, Uri> uriCache = new StringUriMap<>();

    // Always resolves the measurement package; the argument is not used.
    public static synchronized Uri getPhenotypeUri(String clientName) {
        UriLookup uriLookup = uriCache;
        Uri cachedUri = (Uri) uriLookup.get("com.google.android.gms.measurement");

        // On a miss, the package name is URI-encoded and appended to the phenotype authority.
        // Synchronization keeps concurrent callers of this method from building it twice.
        if (cachedUri == null) {
            String encodedName = String.valueOf(Uri.encode("com.google.android.gms.measurement"));

            Uri newUri = Uri.parse("content://com.google.android.gms.phenotype/".concat(encodedName));
            uriLookup.put("com.google.android.gms.measurement", newUri);
            return newUri;
        }
        return cachedUri;
    }
}
