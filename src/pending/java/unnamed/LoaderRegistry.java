/*
 * Registry of loader factories, each keyed by a model class and a data class, kept in an ordered
 * list. Lookups build every matching entry's factory, passing the registry itself so a factory can
 * request nested loaders. Several results are merged through MultiLoaderFactory. The entriesInUse
 * set marks entries whose factory is mid-build so that nested lookups skip them. The public
 * lookups are synchronized, and Java monitors are reentrant, so a nested lookup on the same thread
 * proceeds.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.bumptech.glide.Registry;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class LoaderRegistry {

    public static final MultiLoaderFactory DEFAULT_FACTORY = new MultiLoaderFactory();
    /**
     * One shared instance, cast to any type pair, returned when the only matches were entries
     * skipped as in use.
     */
    public static final DataLoader<Object, Object> EMPTY_LOADER = new EmptyModelLoader();
    public final ObjectPool<List<Throwable>> exceptionListPool;
    public final MultiLoaderFactory factory;
    /**
     * Lookups walk this list front to back, so entry order decides loader order in both the merged
     * loader and getModelLoaders' result.
     */
    public final List<Entry2<?, ?>> entries = new ArrayList<>();
    /**
     * A factory that asks this registry for loaders while building sees its own entry skipped,
     * which stops endless recursion.
     */
    public final Set<Entry2<?, ?>> entriesInUse = new HashSet<>();

    public LoaderRegistry(ObjectPool<List<Throwable>> pool) {
        this(pool, DEFAULT_FACTORY);
    }

    public LoaderRegistry(ObjectPool<List<Throwable>> pool, MultiLoaderFactory mmmf) {
        exceptionListPool = pool;
        factory = mmmf;
    }

    // Shared loader that handles nothing
    @SuppressWarnings("unchecked")
    public static <Model, Data> DataLoader<Model, Data> emptyModelLoader() {
        return (DataLoader<Model, Data>) EMPTY_LOADER;
    }

    // Inserts an entry at the end or at the start of the list
    public final <Model, Data> void insertEntry(
            Class<Model> modelClass,
            Class<Data> dataClass,
            DataLoaderFactory<? extends Model, ? extends Data> factory,
            boolean append) {
        final Entry2<Model, Data> entry = new Entry2<>(modelClass, dataClass, factory);
        // With append true the entry goes at the end; with false it goes to index 0 and is tried
        // before every earlier entry. This method is not synchronized; appendEntry is its locked
        // caller.
        entries.add(append ? entries.size() : 0, entry);
    }

    // Adds an entry at the end of the list
    public synchronized <Model, Data> void appendEntry(
            Class<Model> modelClass,
            Class<Data> dataClass,
            DataLoaderFactory<? extends Model, ? extends Data> factory) {
        insertEntry(modelClass, dataClass, factory, true /*append*/);
    }

    /**
     * Builds the loader of a single entry.
     */
    @SuppressWarnings("unchecked")
    public final <Model, Data> DataLoader<Model, Data> buildModelLoader(Entry2<?, ?> entry) {
        // Intrinsics.checkNotNull throws if the factory returns null.
        return (DataLoader<Model, Data>) Intrinsics.checkNotNull(entry.factory.build(this));
    }

    /**
     * Builds a loader for the model and data classes from every matching entry.
     */
    public synchronized <Model, Data> DataLoader<Model, Data> buildModelLoader(
            Class<Model> modelClass, Class<Data> dataClass) {
        try {
            List<DataLoader<Model, Data>> loaders = new ArrayList<>();
            boolean ignoredAnyEntries = false;
            for (Entry2<?, ?> entry : entries) {
                // The skip is recorded so that a lookup with no other match falls back to the
                // empty loader instead of throwing.
                if (entriesInUse.contains(entry)) {
                    ignoredAnyEntries = true;
                    continue;
                }
                // Matching uses isAssignableFrom, so an entry for Object and InputStream serves a
                // request for String and FileInputStream.
                if (entry.handlesModelAndData(modelClass, dataClass)) {
                    // The mark lasts only while this factory builds; nested lookups skip the
                    // entry, and the mark is removed once the build returns.
                    entriesInUse.add(entry);
                    loaders.add(this.<Model, Data>buildModelLoader(entry));
                    entriesInUse.remove(entry);
                }
            }
            // Two or more matches are merged into one loader that shares the exception-list pool;
            // exactly one is returned as it is.
            if (loaders.size() > 1) {
                return factory.build(loaders, exceptionListPool);
            } else if (loaders.size() == 1) {
                return loaders.get(0);
            } else if (ignoredAnyEntries) {
                // Matching entries may have been skipped while being built
                return emptyModelLoader();
            } else {
                // No entry handles these model and data classes
                throw new Registry.NoModelLoaderAvailableException(modelClass, dataClass);
            }
        } catch (Throwable t) {
            // Any failure, including the no-loader exception, empties the whole set, marks from
            // outer calls on the stack as well, then rethrows.
            entriesInUse.clear();
            throw t;
        }
    }

    /**
     * Unlike the pair lookup, skipped entries leave no trace here, and no match yields an empty
     * list rather than an exception.
     */
    public synchronized <Model> List<DataLoader<Model, ?>> getModelLoaders(Class<Model> modelClass) {
        try {
            List<DataLoader<Model, ?>> result = new ArrayList<>();
            for (Entry2<?, ?> entry : entries) {
                // Skip entries that are being built to avoid endless recursion
                if (entriesInUse.contains(entry)) {
                    continue;
                }
                if (entry.handlesModel(modelClass)) {
                    entriesInUse.add(entry);
                    @SuppressWarnings("unchecked")
                    DataLoader<Model, ?> loader = (DataLoader<Model, ?>) this.buildModelLoader(entry);
                    result.add(loader);
                    entriesInUse.remove(entry);
                }
            }
            return result;
        } catch (Throwable t) {
            entriesInUse.clear();
            throw t;
        }
    }

    /**
     * Returns the data classes of every entry that handles the model class.
     */
    public synchronized List<Class<?>> getDataClasses(Class<?> modelClass) {
        List<Class<?>> result = new ArrayList<>();
        for (Entry2<?, ?> entry : entries) {
            // Entries are only compared, not built, so no in-use marking is needed. Two entries
            // with the same data class add it once, at its first position.
            if (!result.contains(entry.dataClass) && entry.handlesModel(modelClass)) {
                result.add(entry.dataClass);
            }
        }
        return result;
    }

    // Loader that handles no model
    public static class EmptyModelLoader implements DataLoader<Object, Object> {


        @Override
        public DataLoader.LoadData<Object> buildLoadData(Object model, int width, int height,
                                    LoadOptions options) {
            // handles reports false for every model, so this load data is never meant to be used.
            return null;
        }

        @Override
        public boolean handles(Object model) {
            return false;
        }
    }

    // Combines several loaders into one
    public static class MultiLoaderFactory {
        public <Model, Data> MultiModelLoader<Model, Data> build(List<DataLoader<Model, Data>> modelLoaders,
                                                            ObjectPool<List<Throwable>> throwableListPool) {
            return new MultiModelLoader<>(modelLoaders, throwableListPool);
        }
    }

    // Registered model class, data class and factory
    public static class Entry2<Model, Data> {
        public final Class<Model> modelClass;
        public final Class<Data> dataClass;
        public final DataLoaderFactory<? extends Model, ? extends Data> factory;

        public Entry2(
                Class<Model> modelClass,
                Class<Data> dataClass,
                DataLoaderFactory<? extends Model, ? extends Data> factory
        ) {
            this.modelClass = modelClass;
            this.dataClass = dataClass;
            this.factory = factory;
        }

        public boolean handlesModel(Class<?> modelClass) {
            // True when the requested class equals this entry's model class or is a subclass or
            // implementation of it.
            return this.modelClass.isAssignableFrom(modelClass);
        }

        public boolean handlesModelAndData(Class<?> modelClass, Class<?> dataClass) {
            return handlesModel(modelClass) && this.dataClass.isAssignableFrom(dataClass);
        }
    }
}
