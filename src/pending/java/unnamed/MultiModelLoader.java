/*
 * Combines several data loaders into one. Building load data asks every loader that handles the
 * model for a candidate and bundles the candidates' fetchers into a MultiFetcher under one source
 * key. MultiFetcher tries its fetchers in list order, moving to the next whenever a fetch fails or
 * delivers null, and collects each failure in a list taken from a shared pool. The first non-null
 * data goes to the caller's callback at once; only after the last fetcher gives up does the
 * callback receive one GlideException built from the collected failures.
 */
package unnamed;

import dagger.internal.Preconditions;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public class MultiModelLoader<Model, Data> implements DataLoader<Model, Data> {
    public final List<DataLoader<Model, Data>> modelLoaders;
    public final ObjectPool<List<Throwable>> listPool;

    public MultiModelLoader(List<DataLoader<Model, Data>> modelLoaders, ObjectPool<List<Throwable>> listPool) {
        this.modelLoaders = modelLoaders;
        this.listPool = listPool;
    }

    @Override
    public DataLoader.LoadData<Data> buildLoadData(Model model, int width, int height, Options options) {

        // Sized to the loader count, since at most one fetcher is added per loader.
        List list = new ArrayList(modelLoaders.size());
        DataLoader.LoadData<Data> loadData = null;
        Key key = null;
        int index = 0;
        for(int size = modelLoaders.size(); index < size; ++index) {
            DataLoader loader = (DataLoader)modelLoaders.get(index);
            if(loader.handles(model)) {
                DataLoader.LoadData candidate = loader.buildLoadData(model, width, height, options);
                if(candidate != null) {
                    // Overwritten on every candidate, so the key of the last candidate found names
                    // the combined load.
                    key = candidate.sourceKey;
                    list.add(candidate.fetcher);
                }
            }
        }

        // Null is returned when no loader produced a candidate, for example when all three loaders
        // decline the model.
        if (!list.isEmpty() && key != null) {
            loadData = new DataLoader.LoadData(key, new MultiModelLoader.MultiFetcher(list, this.listPool));
        }

        return loadData;
    }

    @Override
    public boolean handles(Model model) {
        // Returns true as soon as any loader handles the model, and false for an empty loader
        // list.
        Iterator iterator = this.modelLoaders.iterator();

        boolean handled;
        while(true) {
            if(iterator.hasNext()) {
                DataLoader loader = (DataLoader)iterator.next();
                if(!loader.handles(model)) {
                    continue;
                }

                handled = true;
                break;
            }

            handled = false;
            break;
        }

        return handled;
    }

    @Override
    public String toString() {
        return "MultiModelLoader{modelLoaders=" + Arrays.toString(this.modelLoaders.toArray()) + '}';
    }

    public static class MultiFetcher<Data> implements DataFetcher<Data>, DataFetcher.Callback<Data> {
        public final List<DataFetcher<Data>> fetchers;
        public final ObjectPool<List<Throwable>> pool;
        public int currentIndex;
        public Priority priority;
        public DataFetcher.Callback<? super Data> callback;
        public List<Throwable> exceptions;
        public boolean cancelled;

        public MultiFetcher(List<DataFetcher<Data>> fetchers, ObjectPool<List<Throwable>> pool) {
            this.pool = pool;
            // The non-empty check lets getDataClass and getDataSource read the first fetcher
            // without a bounds check.
            Preconditions.checkNotEmpty(fetchers);
            this.fetchers = fetchers;
            this.currentIndex = 0;
        }

        @Override
        public Class<Data> getDataClass() {
            return this.fetchers.get(0).getDataClass();
        }

        @Override
        public void cleanup() {
            // The pooled failure list is returned before the reference is dropped, then every
            // fetcher is cleaned up, not only the one that ran.
            if(this.exceptions != null) {
                this.pool.release(this.exceptions);
            }

            this.exceptions = null;
            Iterator iterator = this.fetchers.iterator();

            while(iterator.hasNext()) {
                DataFetcher fetcher = (DataFetcher)iterator.next();
                fetcher.cleanup();
            }

        }

        @Override
        public void onLoadFailed(Exception e) {
            // Requires loadData to have run first, since that is where the failure list is
            // acquired.
            Preconditions.checkNotNull(this.exceptions).add(e);
            this.startNextFetcher();
        }

        @Override
        public void cancel() {
            this.cancelled = true;
            Iterator iterator = this.fetchers.iterator();

            while(iterator.hasNext()) {
                DataFetcher fetcher = (DataFetcher)iterator.next();
                fetcher.cancel();
            }

        }

        @Override
        public DataSource getDataSource() {

            return this.fetchers.get(0).getDataSource();
        }

        @Override
        public void loadData(Priority priority, DataFetcher.Callback<? super Data> callback) {
            this.priority = priority;
            this.callback = callback;
            this.exceptions = this.pool.acquire();
            // Passes itself as the callback so the current fetcher's result comes back through
            // onDataReady or onLoadFailed.
            this.fetchers.get(this.currentIndex).loadData(priority, this);
            // Re-runs cancel when the flag was set during the fetcher's loadData call, so fetchers
            // started after cancellation are cancelled as well.
            if(this.cancelled) {
                this.cancel();
            }

        }

        @Override
        public void onDataReady(Data data) {
            if(data != null) {
                this.callback.onDataReady(data);
            } else {
                // Null data counts as a miss, so the next fetcher is tried without recording a
                // failure.
                this.startNextFetcher();
            }

        }

        public final void startNextFetcher() {
            // Once cancelled, neither the next fetcher nor the callback is invoked.
            if(!this.cancelled) {
                // With three fetchers, indexes 0 and 1 advance to the next fetcher; at index 2 the
                // load fails as a whole.
                if(this.currentIndex < this.fetchers.size() - 1) {
                    ++this.currentIndex;
                    this.loadData(this.priority, this.callback);
                } else {
                    Preconditions.checkNotNull(this.exceptions);
                    // The failures are copied because the pooled list is released back to the pool
                    // in cleanup.
                    this.callback.onLoadFailed(new GlideException("Fetch failed", new ArrayList(this.exceptions)));
                }
            }

        }
    }
}
