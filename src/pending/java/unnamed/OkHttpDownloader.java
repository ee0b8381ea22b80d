/*
 * Runs each intercepted request synchronously on the held client, through Firebase Performance's
 * execute wrapper. All the constructors chain down to the HttpClient one, which records the client
 * and that client's cache.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.squareup.picasso.r;

import java.io.File;
import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

public final class OkHttpDownloader implements OkHttpInterceptor {
    public final HttpCall.Factory client;
    public final okhttp3.Cache cache;
    public boolean shouldCache;

    public OkHttpDownloader(final Context context) {
        this(r.e(context));
    }

    public OkHttpDownloader(final File cacheDir) {
        this(cacheDir, r.a(cacheDir));
    }

    public OkHttpDownloader(final File cacheDir, final long maxSize) {
        this(new HttpClient.Builder().cache(new okhttp3.Cache(cacheDir, maxSize)).build());
        // This overrides the true set by the delegated constructor: it is false when this class
        // built the client itself and true when a client was passed in.
        this.shouldCache = false;
    }

    public OkHttpDownloader(final HttpClient client) {
        this.shouldCache = true;
        this.client = client;
        this.cache = client.cache();
    }

    @Override // unnamed.OkHttpInterceptor
    public Response intercept(final Request request) throws IOException {
        return FirebasePerfOkHttpClient.execute(this.client.newCall(request));
    }
}
