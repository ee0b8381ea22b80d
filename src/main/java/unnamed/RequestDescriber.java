/*
 * Builds a one-line summary of an OkHttp request, joining method, URL and, for a body with a known
 * type or nonzero length, that length and media type with "•".
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

public final class RequestDescriber {
    public static final String describeRequest(Request request) {
        Intrinsics.checkNotNullParameter(request, "request");
        String method = request.method();
        HttpUrl url = request.url();
        RequestBody body = request.body();
        long contentLength = 0;
        if (body == null) {
            return method + "•" + url;
        }
        // An IOException from contentLength is swallowed, leaving the length at 0.
        try {
            contentLength = body.contentLength();
        } catch (IOException unused) {
        }
        MediaType contentType = body.contentType();
        // A body with no media type and zero length prints like a bodyless request; an unknown
        // length of -1 still prints in full.
        if (contentType == null && contentLength == 0) {
            return method + "•" + url;
        }
        return method + "•" + url + "•" + contentLength + "•" + contentType;
    }
}
