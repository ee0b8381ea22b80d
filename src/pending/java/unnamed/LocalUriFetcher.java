/*
 * Base for Glide fetchers that open a local content Uri through a ContentResolver. e opens the
 * data with the subclass's f, keeps it in c and passes it to the callback; b later closes it
 * through the subclass's c. A FileNotFoundException from f becomes a callback failure, logged only
 * when debug logging is on for the tag, and cancel does nothing.
 */
package unnamed;

import android.content.ContentResolver;
import android.net.Uri;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.FileNotFoundException;
import java.io.IOException;

public abstract class LocalUriFetcher<T> implements n91<T> {
    public T c;
    public final ContentResolver b;
    public final Uri a;

    public LocalUriFetcher(ContentResolver resolver, Uri uri) {
        this.b = resolver;
        this.a = uri;
    }

    @Override
    public void b() {
        // Does nothing when no data was opened. An IOException from c is swallowed.
        T data = this.c;
        if (data != null) {
            try {
                c(data);
            } catch (IOException ignored) {
            }
        }
    }

    @Override
    public void cancel() {
    }

    @Override
    public DataSource d() {
        // Reports the data as coming from local storage.
        return DataSource.LOCAL;
    }

    @Override
    public final void e(Priority priority, n91.a<? super T> callback) {
        try {
            T data = f(this.a, this.b);
            // Stored before the callback, so b() can release it later.
            this.c = data;
            callback.f(data);
        } catch (FileNotFoundException e) {
            // Level 3 is Log.DEBUG, matching the Log.d call below.
            if (Log.isLoggable("LocalUriFetcher", 3)) {
                Log.d("LocalUriFetcher", "Failed to open Uri", e);
            }
            // The failure goes to the callback, and c stays unset, so b has nothing to close.
            callback.c(e);
        }
    }

    public abstract void c(T data) throws IOException;

    public abstract T f(Uri uri, ContentResolver contentResolver) throws FileNotFoundException;
}
