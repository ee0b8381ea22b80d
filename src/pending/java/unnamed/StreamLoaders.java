/*
 * Pass-through data loader for Glide in which the model itself is the data. buildLoadData wraps
 * the model in a locator and a fetcher whose loadData hands the same object back, and the factory
 * always returns the shared loader. The shared instances come from unchecked casts of one raw
 * singleton, which holds no state tied to the type parameter.
 */
package unnamed;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;

public class StreamLoaders<Model> implements DataLoader<Model, Model> {
    public static final StreamLoaders<?> INSTANCE = new StreamLoaders<>();

    @Deprecated
    public StreamLoaders() {
    }

    public static <T> StreamLoaders<T> getInstance() {
        return (StreamLoaders<T>) INSTANCE;
    }

    @Override
    public DataLoader.LoadData<Model> buildLoadData(Model model, int width, int height, LoadOptions options) {
        // Width, height and options are ignored, and a new locator and fetcher are built for each
        // request.
        return new DataLoader.LoadData<>(new UriDataLocator(model), new EmptyModelFetcher(model));
    }

    @Override
    public boolean handles(Model model) {
        return true;
    }

    public static class EmptyModelLoaderFactory<Model> implements DataLoaderFactory<Model, Model> {
        public static final EmptyModelLoaderFactory<?> INSTANCE = new EmptyModelLoaderFactory<>();

        @Deprecated
        public EmptyModelLoaderFactory() {
        }

        public static <T> EmptyModelLoaderFactory<T> getInstance() {
            return (EmptyModelLoaderFactory<T>) INSTANCE;
        }

        @Override
        public DataLoader<Model, Model> build(LoaderRegistry multiFactory) {
            // Every build returns the same shared loader and ignores the registry passed in.
            return StreamLoaders.getInstance();
        }
    }

    public static class EmptyModelFetcher<Model> implements DataFetcher<Model> {
        public final Model model;

        @Override
        public void cancel() {
        }

        @Override
        public void cleanup() {
        }

        public EmptyModelFetcher(Model model) {
            this.model = model;
        }

        @Override
        public Class<Model> getDataClass() {
            // The data class is the model's runtime class, so a null model throws
            // NullPointerException here.
            return (Class<Model>) this.model.getClass();
        }

        @Override
        public DataSource getDataSource() {
            // Reported as local because the data is the in-memory model and nothing is fetched.
            return DataSource.LOCAL;
        }

        @Override
        public void loadData(Priority priority, DataFetcher.DataCallback<? super Model> callback) {
            // Delivers synchronously on the calling thread, which is why cancel and cleanup have
            // nothing to stop or release.
            callback.onDataReady(this.model);
        }
    }
}
