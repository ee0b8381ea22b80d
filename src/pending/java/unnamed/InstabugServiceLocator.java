/*
 * Hands out the SDK's components from one static place. Most sit in Kotlin lazy holders whose
 * factories call back into this class for their own dependencies, so the first request for a
 * component can build a chain of others. For example, consentWatchers() builds a cleaner around
 * apiClient(), which needs the ordered executor and both dispatchers, and each dispatcher gets its
 * own network backend and HTTP client. LazyKt.lazy defaults to synchronized mode, so each factory
 * runs at most once even when first callers arrive concurrently. Several other methods build a new
 * object per call or return a singleton held elsewhere.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;
import kotlin.LazyKt;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.library.R;

import java.util.List;
import java.util.Set;

/**
 * Static service locator: each component is built once on first access through its lazy holder, so
 * factories may call each other freely as long as no cycle forms.
 */
public final class InstabugServiceLocator {

    /**
     * Instance methods such as orderedExecutor(), localDispatcher() and dispatchers() are reached
     * through this object, which is how the factories call them.
     */
    public static final InstabugServiceLocator INSTANCE = new InstabugServiceLocator();
    /**
     * Read through coreStore(), which both the store client and the reporting pipeline factories
     * call, so they wrap the same CoreStore.
     */
    public static final Lazy coreStoreLazy = LazyKt.lazy(CoreStoreFactory.INSTANCE);
    public static final Lazy storeClientLazy = LazyKt.lazy(StoreClientFactory.INSTANCE);
    public static final Lazy reportingPipelineLazy = LazyKt.lazy(ReportingPipelineFactory.INSTANCE);
    public static final Lazy sessionRegistryLazy = LazyKt.lazy(SessionRegistryFactory.INSTANCE);
    /**
     * Held directly rather than lazily, so dispatcher() returns this same object on every call.
     */
    public static final Dispatcher defaultDispatcher = DefaultDispatcher.INSTANCE;
    /**
     * Resource ids of the SDK's own views, used to tell them apart from host app views.
     */
    public static final int[] instabugViewIds = {
            R.id.instabug_decor_view,
            R.id.instabug_extra_screenshot_button,
            R.id.instabug_floating_button,
            R.id.instabug_in_app_notification,
            R.id.instabug_intro_dialog,
    };
    /**
     * Read by secureStorage(). Its factory resolves fileStoreLazy first, so the secure storage and
     * fileStore() share one FileStore.
     */
    public static final Lazy secureStorageLazy = LazyKt.lazy(SecureStorageFactory.INSTANCE);
    public static final Lazy reproStepsCaptorLazy = LazyKt.lazy(ReproStepsCaptorFactory.INSTANCE);
    /**
     * Backs stateListener(). Its factory pulls in the captor and secure storage holders, so the
     * composite holds the same objects that reproStepsCaptor() and secureStorage() return.
     */
    public static final Lazy aggregateLazy = LazyKt.lazy(AggregateFactory.INSTANCE);
    public static final Lazy fileStoreLazy = LazyKt.lazy(FileStoreFactory.INSTANCE);
    public static final Lazy sizeHolderLazy = LazyKt.lazy(SizeHolderFactory.INSTANCE);
    public static final Lazy cacheStoreLazy = LazyKt.lazy(CacheStoreFactory.INSTANCE);
    /**
     * The factory yields null below API 34, and that null is cached like any value.
     */
    public static final Lazy activityListenerLazy = LazyKt.lazy(ActivityListenerFactory.INSTANCE);
    /**
     * The retry adapter wraps the local dispatcher and the API adapter wraps the network one. Both
     * resolve through the same dispatcher holders that dispatchers() uses.
     */
    public static final Lazy retryAdapterLazy = LazyKt.lazy(RetryAdapterFactory.INSTANCE);
    public static final Lazy apiAdapterLazy = LazyKt.lazy(ApiAdapterFactory.INSTANCE);
    public static final Lazy apiClientLazy = LazyKt.lazy(ApiClientFactory.INSTANCE);
    public static final Lazy localDispatcherLazy = LazyKt.lazy(LocalDispatcherFactory.INSTANCE);
    public static final Lazy networkDispatcherLazy = LazyKt.lazy(NetworkDispatcherFactory.INSTANCE);
    /**
     * Resolving this holder resolves apiClientLazy first, because the controller's cleaner is
     * built around the api client.
     */
    public static final Lazy dhControllerLazy = LazyKt.lazy(DhControllerFactory.INSTANCE);
    /**
     * Null until sharedInstance() first runs, which assigns it under the class lock.
     */
    public static ComponentHolder instance;

    public static final SecureStorage secureStorage() {
        return (SecureStorage) secureStorageLazy.getValue();
    }

    public static final ReproStepsSource reproStepsCaptor() {
        return (ReproStepsSource) reproStepsCaptorLazy.getValue();
    }

    public static final StoreClient storeClient() {
        return (StoreClient) storeClientLazy.getValue();
    }

    /**
     * Unlike the lazy-backed accessors, this builds a new tracker on every call. A null
     * application fails the parameter check before construction.
     */
    public static final ApplicationTracker createApplicationTracker(Application application) {
        Intrinsics.checkParameterNotNull(application, "application");
        return new ApplicationTracker(application);
    }

    /**
     * Synchronized so concurrent first callers share one ComponentHolder instead of each creating
     * their own.
     */
    public static final synchronized ComponentHolder sharedInstance() {
        if (instance == null) {
            instance = new ComponentHolder();
        }
        ComponentHolder holder = instance;
        Intrinsics.checkNotNull(holder);
        return holder;
    }

    /**
     * Callers receive null on devices below API 34, since the factory produces no listener there.
     */
    public static final ActivityListener activityListener() {
        return (ActivityListener) activityListenerLazy.getValue();
    }

    public static final CoreStore coreStore() {
        return (CoreStore) coreStoreLazy.getValue();
    }

    public static final ConfigProvider configProvider() {
        return DefaultConfigProvider.INSTANCE;
    }

    /**
     * A new Recorder per call, with nothing cached.
     */
    public static final Recorder newRecorder() {
        return new Recorder();
    }

    /**
     * A single-thread executor named "SharedPrefs" serialises every preferences creation made
     * through prefs().
     */
    public static final ReturnableExecutor sharedPrefsExecutor() {
        ReturnableExecutor executor = PoolProvider.getReturnableSingleThreadExecutor("SharedPrefs");
        Intrinsics.checkValueNotNull(executor, "getReturnableSingleThreadExecutor(\"SharedPrefs\")");
        return executor;
    }

    /**
     * Fixed value 90, returned on every call.
     */
    public static final int firstLimit() {
        return 90;
    }

    /**
     * Fixed value 100, returned on every call.
     */
    public static final int secondLimit() {
        return 100;
    }

    public static final FilterSource selectable() {
        return DefaultFilterSource.INSTANCE;
    }

    public static final Dispatcher dispatcher() {
        return defaultDispatcher;
    }

    public static final SettingsSource settingsManager() {
        SettingsManager settingsManager = SettingsManager.getInstance();
        Intrinsics.checkValueNotNull(settingsManager, "getInstance()");
        return settingsManager;
    }

    public static final LifecycleCallbacks createLifecycleCallbacks(EventHandler eventHandler) {
        Intrinsics.checkParameterNotNull(eventHandler, "eventHandler");
        return new LifecycleEventForwarder(eventHandler);
    }

    public static final TaskRunner taskRunner() {
        return DefaultTaskRunner.INSTANCE;
    }

    /**
     * The id filter always comes first, and the selectable filters are added after it; being a
     * set, duplicates collapse.
     */
    public static final ViewFilter viewFilters() {
        // Each call builds a separate set, inserting ViewIdFilter before the selectable filters,
        // and hands that set to a new CompositeViewFilter.
        Set filters = EmptyCollections.mutableSetOf(ViewIdFilter.INSTANCE);
        filters.addAll(selectable().filters());
        return new CompositeViewFilter(filters);
    }

    public static final ApiClient apiClient() {
        return (ApiClient) apiClientLazy.getValue();
    }

    public static final JsonHandler jsonHandler() {
        return DefaultJsonHandler.INSTANCE;
    }

    public static final ActionRunner loggingRunner() {
        return LoggingActionRunner.INSTANCE;
    }

    public static final ConsentWatchers consentWatchers() {
        // The holder stores a DhController, which is cast to ConsentWatchers here. The first call
        // builds the controller, its cleaner and the whole api client chain.
        return (ConsentWatchers) dhControllerLazy.getValue();
    }

    public static final EventDispatcher networkDispatcher() {
        return (EventDispatcher) networkDispatcherLazy.getValue();
    }

    /**
     * Uses the same network dispatcher as dispatchers(), so the adapter and that list refer to one
     * dispatcher object.
     */
    public static final DispatchAdapter apiAdapter() {
        return (DispatchAdapter) apiAdapterLazy.getValue();
    }

    public static final int[] instabugViewIds() {
        return instabugViewIds;
    }

    /**
     * Uses the pair's first element as key and the second as default value.
     */
    public final <T> PreferenceDelegate<Object, T> prefFromPair(Pair<String, ? extends T> keyValue) {
        Intrinsics.checkParameterNotNull(keyValue, "keyValue");
        // For example, the pair ("k", 5) yields the same kind of delegate as pref("k", 5). A null
        // pair fails the check before either element is read.
        return pref(keyValue.first(), keyValue.second());
    }

    public final <T> PreferenceDelegate<Object, T> pref(String key, T t) {
        Intrinsics.checkParameterNotNull(key, "key");
        // A new delegate per call. Only the key is null-checked; the default value is passed
        // through as given.
        return new PrefsKeyValue(key, t);
    }

    /**
     * Order is local dispatcher first, then network dispatcher.
     */
    public final List<EventDispatcher> dispatchers() {
        // Building this list forces both dispatcher holders. Each dispatcher factory calls
        // networkBackend(), so the two dispatchers hold separate backends and HTTP clients.
        return CollectionUtils3.listOf(localDispatcher(), networkDispatcher());
    }

    /**
     * Returns a new client on every call, so nothing is shared between callers.
     */
    public final HttpClient httpClient() {
        return new HttpClient();
    }

    public final SettingsStoreAdapter settingsStoreAdapter() {
        SettingsStore settingsStore = SettingsStore.getInstance();
        Intrinsics.checkValueNotNull(settingsStore, "getInstance()");
        // The settings store singleton is null-checked and then wrapped in a new adapter on each
        // call.
        return new SettingsStoreAdapter(settingsStore);
    }

    public final EventDispatcher localDispatcher() {
        return (EventDispatcher) localDispatcherLazy.getValue();
    }

    public final KeyedExecutor orderedExecutor() {
        // The executor is fetched from the pool on every call instead of being cached in this
        // class.
        KeyedExecutor executor = PoolProvider.getInstance().getOrderedExecutor();
        Intrinsics.checkValueNotNull(executor, "getInstance().orderedExecutor");
        return executor;
    }

    /**
     * Missing runtime settings give zero for both initial delay and interval; settings are read
     * twice, so the two values may come from different instances.
     */
    public final com.instabug.library.util.threading.b timingPolicy() {
        RuntimeSettings settings = RuntimeSettings.getInstance();
        long interval = 0L;
        long initialDelay;
        if (settings != null) {
            initialDelay = settings.getInitialDelay();
        } else {
            initialDelay = 0L;
        }

        // Settings are looked up a second time here. If the first lookup gave an initial delay of
        // 500 and this one returns null, the policy gets (500, 0).
        settings = RuntimeSettings.getInstance();
        if (settings != null) {
            interval = settings.getInterval();
        }

        return new com.instabug.library.util.threading.b(initialDelay, interval);
    }

    /**
     * Blocks the caller until the shared-prefs executor has created the preferences, and may
     * return null after logging an error.
     */
    public static final SharedPreferences prefs(Context context, String name) {
        Intrinsics.checkParameterNotNull(context, "context");
        Intrinsics.checkParameterNotNull(name, "name");
        CoreSharedPreferences sharedPrefs;
        sharedPrefs = sharedPrefsExecutor().executeAndGet(() -> CoreSharedPreferences.Companion.create(context, name));
        if (sharedPrefs == null) {
            AppLog.reportError(new com.instabug.library.internal.servicelocator.b(), "Trying to access sharedPref while being NULL");
        }
        return sharedPrefs;
    }

    /**
     * Each backend wraps its own new HttpClient.
     */
    public static final NetworkBackend networkBackend() {
        return new DefaultNetworkBackend(INSTANCE.httpClient());
    }

    public static final SessionRegistry sessionRegistry() {
        // Returns the single registry built by SessionRegistryFactory on first access.
        return (SessionRegistry) sessionRegistryLazy.getValue();
    }

    public static final DispatchAdapter retryAdapter() {
        return (DispatchAdapter) retryAdapterLazy.getValue();
    }

    public static final StateListener stateListener() {
        // Cast to StateListener from the composite in aggregateLazy. The first call builds the
        // repro steps captor and the secure storage if they do not exist yet.
        return (StateListener) aggregateLazy.getValue();
    }

    /**
     * Returns the same FileStore instance the secure storage factory received.
     */
    public static final FileStore fileStore() {
        return (FileStore) fileStoreLazy.getValue();
    }
}
