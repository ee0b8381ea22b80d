/*
 * Resolves a content Uri to a local File for Glide-style loading. The factory builds a loader, the
 * loader pairs a key made from the Uri with a fetcher, and the fetcher queries the content
 * resolver for the _data column. A found, non-empty path is delivered as a File; otherwise loading
 * fails with FileNotFoundException.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

import java.io.File;
import java.io.FileNotFoundException;

public final class UriFileLoader implements DataLoader<Uri, File> {
    public final Context context;

    public UriFileLoader(Context context) {
        this.context = context;
    }

    @Override // unnamed.DataLoader
    public DataLoader.LoadData<File> buildLoadData(Uri model, int width, int height, LoadOptions options) {
        // Width, height and options are ignored, so the key and the fetcher depend only on the
        // Uri.
        return new DataLoader.LoadData<>(new UriDataLocator(model), new UriDataFetcher(this.context, model));
    }

    @Override
    public boolean canHandle(Uri model) {
        // Only Uris that UriSupport accepts are offered to this loader.
        return UriSupport.isSupported(model);
    }

    public static final class UriLoaderFactory implements DataLoaderFactory<Uri, File> {
        public final Context context;

        public UriLoaderFactory(Context context) {
            this.context = context;
        }

        @Override
        public DataLoader<Uri, File> build(LoaderRegistry loaderRegistry) {
            return new UriFileLoader(this.context);
        }
    }

    public static class UriDataFetcher implements DataFetcher<File> {
        public static final String[] PROJECTION = {"_data"};
        public final Context context;
        public final Uri uri;

        public UriDataFetcher(Context context, Uri uri) {
            this.context = context;
            this.uri = uri;
        }

        @Override
        public Class<File> getDataClass() {
            return File.class;
        }

        /**
         * cleanup and cancel have nothing to release or interrupt, because the query and its
         * cursor open and close inside loadData.
         */
        @Override
        public void cleanup() {
        }

        @Override
        public void cancel() {
        }

        @Override
        public DataSource getDataSource() {
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super File> callback) {
            // The query runs synchronously and asks only for _data; a null cursor or an empty
            // result leaves filePath null.
            Cursor cursor = this.context.getContentResolver().query(this.uri, PROJECTION, null, null, null);
            String filePath = null;
            if (cursor != null) {
                try {
                    // Only the first row is read, and getColumnIndexOrThrow throws if the provider
                    // has no _data column; the finally block closes the cursor even then.
                    if (cursor.moveToFirst()) {
                        filePath = cursor.getString(cursor.getColumnIndexOrThrow("_data"));
                    }
                } finally {
                    cursor.close();
                }
            }
            // Null and empty paths both count as failure, which is reported through the callback
            // instead of being thrown.
            if (TextUtils.isEmpty(filePath)) {
                callback.onLoadFailed(new FileNotFoundException("Failed to find file path for: " + this.uri));
            } else {
                callback.onDataReady(new File(filePath));
            }
        }
    }
}
