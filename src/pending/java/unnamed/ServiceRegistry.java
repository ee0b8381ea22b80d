/*
 * Single access point for the session replay collaborators, from configuration and storage to
 * syncing, capture and execution, so that one object can hand out all of them.
 */
package unnamed;

public interface ServiceRegistry {
    SessionReplayConfigurations getSessionReplayConfigurations();

    SessionReplayDirectory getSessionReplayDirectory();

    LoggingConfigurations getLoggingConfigurations();

    ScreenshotCaptor getScreenshotCaptor();

    ReplayLogStore getReplayLogStore();

    ReplaySyncManager getReplaySyncManager();

    StateListener getStateListener();

    ReplayExecutor getReplayExecutor();

    CacheManager getCacheManager();

    ReplayDataStore getReplayDataStore();

    ReplayMetadataHandler getReplayMetadataHandler();
}
