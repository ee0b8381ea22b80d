/*
 * Turns an Android resource id into an android.resource Uri and hands it to a Uri-keyed loader of
 * the same data type. Each nested factory builds this loader with a different delegate. The
 * InputStream, ParcelFileDescriptor and AssetFileDescriptor delegates come from the registry,
 * while ResourceUriFactory uses StreamLoaders.uriLoader() so the Uri itself is the result. An
 * unknown id gives null load data rather than an exception.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import java.io.InputStream;

public class ResourceUriLoader<Data> implements DataLoader<Integer, Data> {
    public final Resources resources;
    public final DataLoader<Uri, Data> uriLoader;

    public ResourceUriLoader(Resources resources, DataLoader<Uri, Data> uriLoader) {
        this.resources = resources;
        this.uriLoader = uriLoader;
    }

    @Override
    public LoadData<Data> buildLoadData(Integer model, int width, int height, LoadOptions options) {
        Uri uri = toResourceUri(model);
        // A null Uri means the id could not be resolved, so null is returned and the delegate is
        // not called.
        return uri == null ? null : uriLoader.buildLoadData(uri, width, height, options);
    }

    public final Uri toResourceUri(Integer model) {
        try {
            return Uri.parse(
                    ContentResolver.SCHEME_ANDROID_RESOURCE
                            + "://"
                            + resources.getResourcePackageName(model)
                            + '/'
                            + resources.getResourceTypeName(model)
                            + '/'
                            + resources.getResourceEntryName(model));
        } catch (Resources.NotFoundException e) {
            // Logging depends on the "ResourceLoader" tag being loggable at WARN, but null is
            // returned either way.
            if (Log.isLoggable("ResourceLoader", Log.WARN)) {
                Log.w("ResourceLoader", "Received invalid resource id: " + model, e);
            }
            return null;
        }
    }

    @Override
    public boolean canHandle(Integer model) {
        // Accepts every Integer, so invalid ids are caught only later, when buildLoadData gets a
        // null Uri.
        return true;
    }

    public static class ResourceUriFactory implements DataLoaderFactory<Integer, Uri> {
        public final Resources resources;

        public ResourceUriFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public DataLoader<Integer, Uri> build(LoaderRegistry registry) {
            // The registry is ignored here; the delegate is always StreamLoaders.uriLoader().
            return new ResourceUriLoader<>(resources, StreamLoaders.uriLoader());
        }
    }

    public static final class AssetFileDescriptorFactory implements DataLoaderFactory<Integer, AssetFileDescriptor> {
        public final Resources resources;

        public AssetFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public DataLoader<Integer, AssetFileDescriptor> build(LoaderRegistry registry) {
            // The delegate is looked up in the registry when build is called, keyed by Uri input
            // and AssetFileDescriptor output.
            return new ResourceUriLoader<>(resources, registry.getLoader(Uri.class, AssetFileDescriptor.class));
        }
    }

    public static class ParcelFileDescriptorFactory implements DataLoaderFactory<Integer, ParcelFileDescriptor> {
        public final Resources resources;

        public ParcelFileDescriptorFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public DataLoader<Integer, ParcelFileDescriptor> build(LoaderRegistry registry) {
            // Same pattern as the other factories, with ParcelFileDescriptor as the output type.
            return new ResourceUriLoader<>(resources, registry.getLoader(Uri.class, ParcelFileDescriptor.class));
        }
    }

    public static class InputStreamFactory implements DataLoaderFactory<Integer, InputStream> {
        public final Resources resources;

        public InputStreamFactory(Resources resources) {
            this.resources = resources;
        }

        @Override
        public DataLoader<Integer, InputStream> build(LoaderRegistry registry) {
            // Same pattern as the other factories, with InputStream as the output type.
            return new ResourceUriLoader<>(resources, registry.getLoader(Uri.class, InputStream.class));
        }
    }
}
