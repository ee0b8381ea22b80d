/*
 * Thin wrapper over Uri.Builder that appends query parameters one call at a time and renders the
 * result as a string.
 */
package unnamed;

import android.net.Uri;

public class UrlBuilder {
    public Uri.Builder builder = new Uri.Builder();

    public static UrlBuilder create() {
        return new UrlBuilder();
    }

    public void addParam(String key, String value) {
        this.builder.appendQueryParameter(key, value);
    }

    @Override
    public String toString() {
        return this.builder.toString();
    }
}
