/*
 * Immutable value holder for one outgoing HTTP request: identifier, description, URL, headers, raw
 * body bytes and an optional content type. It also supplies value-based equality, hashing and a
 * readable dump.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Arrays;
import java.util.Map;

public final class HttpRequest {
    public final byte[] body;
    public final String contentType;
    public final String description;
    public final Map<String, String> headers;
    public final String id;
    public final String url;

    /**
     * Every field except contentType is required, and a null for any other argument throws before
     * a field is set. The headers map and body array are stored as passed, not copied.
     */
    public HttpRequest(String id, String description, String url, Map<String, String> headers, byte[] body, String contentType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(url, "url");
        Intrinsics.checkNotNullParameter(headers, "headers");
        Intrinsics.checkNotNullParameter(body, "body");
        this.id = id;
        this.description = description;
        this.url = url;
        this.headers = headers;
        this.body = body;
        this.contentType = contentType;
    }

    public final byte[] getBody() {
        return this.body;
    }

    public final String getContentType() {
        return this.contentType;
    }

    public final String getDescription() {
        return this.description;
    }

    public final Map<String, String> getHeaders() {
        return this.headers;
    }

    public final String getId() {
        return this.id;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof HttpRequest)) {
            return false;
        }
        HttpRequest httpRequest = (HttpRequest) object;
        if (!Intrinsics.areEqual(this.id, httpRequest.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, httpRequest.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, httpRequest.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.headers, httpRequest.headers)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.body, httpRequest.body)) {
            return false;
        }
        return Intrinsics.areEqual(this.contentType, httpRequest.contentType);
    }

    public final String getUrl() {
        return this.url;
    }

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination over the fields in the same order equals checks them.
        // The body is hashed by content through Arrays.hashCode, so two arrays with equal bytes
        // give equal hashes.
        int iHashCode = ((((((((this.id.hashCode() * 31) + this.description.hashCode()) * 31) + this.url.hashCode()) * 31) + this.headers.hashCode()) * 31) + Arrays.hashCode(this.body)) * 31;
        String contentType = this.contentType;
        // A null contentType adds 0, and equals treats two null content types as equal.
        return iHashCode + (contentType == null ? 0 : contentType.hashCode());
    }

    @Override
    public String toString() {
        // The body prints as its byte values, e.g. [1, 2], rather than an array identity.
        return "Request(id=" + this.id + ", description=" + this.description + ", url=" + this.url + ", headers=" + this.headers + ", body=" + Arrays.toString(this.body) + ", contentType=" + this.contentType + ")";
    }
}
