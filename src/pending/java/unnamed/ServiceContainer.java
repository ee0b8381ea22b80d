/*
 * Implements ServiceRegistry by gathering its dependencies once, in the constructor, from
 * SessionReplayServiceLocator and InstabugServiceLocator. Most getters return the field captured
 * there. The clock and system-info getters instead ask the locators again on every call.
 * Repository, SessionReplayProcessor and ReplaySyncTask are created new for each container, and
 * every other field is taken from a locator getter.
 */
package unnamed;

public final class ServiceContainer implements ServiceRegistry {
    public final ConnectionStrategy appConfig;
    public final SessionReplayDirectory cacheStore;
    public final LogController configStore;
    public final TaskExecutor logger;
    public final ItemStore networkStore;
    public final SessionReplayProcessor settings;
    public final BaseThreadPool threadPool;
    public final Repository repository;
    public final ReplaySyncTask syncController;

    /**
     * Building a container calls every one of these locator getters right away, so the locators
     * must be able to supply their objects at that point.
     */
    public ServiceContainer() {
        SessionReplayServiceLocator locator = SessionReplayServiceLocator.INSTANCE;
        this.repository = new Repository(locator.getConfigProvider(), locator.getNetworkStore());
        this.settings = new SessionReplayProcessor(null, null, 3, null);
        // Built from the same locator getters that the fields below read, so this task and the
        // container hold the same objects only if each getter returns one instance.
        this.syncController = new ReplaySyncTask(locator.getNetworkManager(), locator.getNetworkStore(), locator.getDiskCache(), locator.getConfigProvider(), null, 16, null);
        this.cacheStore = locator.getDiskCache();
        this.configStore = locator.getConfigStore();
        this.logger = InstabugServiceLocator.INSTANCE.getTaskExecutor();
        this.networkStore = locator.getNetworkStore();
        this.appConfig = locator.getConfigProvider();
        this.threadPool = locator.getSyncPolicy();
    }

    @Override
    public ConnectionStrategy getAppConfig() {
        return this.appConfig;
    }

    @Override
    public SessionReplayDirectory getCacheStore() {
        return this.cacheStore;
    }

    /**
     * Not cached: each call goes back to InstabugServiceLocator's static getStateListener.
     */
    @Override
    public StateListener getClock() {
        return InstabugServiceLocator.getStateListener();
    }

    @Override
    public TaskExecutor getLogger() {
        return this.logger;
    }

    /**
     * Also read fresh on each call, from SessionReplayServiceLocator's static getTaskRunner.
     */
    @Override
    public MessageLiteBuilder getSystemInfo() {
        return SessionReplayServiceLocator.getTaskRunner();
    }

    @Override
    public ItemStore getNetworkStore() {
        return this.networkStore;
    }

    @Override
    public LogController getConfigStore() {
        return this.configStore;
    }

    @Override
    public BaseThreadPool getThreadPool() {
        return this.threadPool;
    }

    @Override
    public SessionReplayProcessor getSettings() {
        return this.settings;
    }

    @Override
    public Repository getRepository() {
        return this.repository;
    }

    @Override
    public ReplaySyncTask getSyncController() {
        return this.syncController;
    }
}
