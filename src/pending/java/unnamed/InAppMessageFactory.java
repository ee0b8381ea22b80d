/*
 * Provider that builds an InAppMessageManager from nine dependency providers. create wraps the
 * providers in a factory; each get() call asks every provider for its current value and passes the
 * values in order to newInstance, which constructs a fresh manager. The factory caches nothing, so
 * whether repeated get() calls share parts depends only on the providers supplied.
 */
package unnamed;

import android.app.Application;

import com.google.firebase.inappmessaging.display.internal.FiamAnimator;

import java.util.Map;

public final class InAppMessageFactory implements DependencyProvider {

    /**
     * Each field keeps its provider unresolved; values are fetched only inside get().
     */
    public final DependencyProvider<InAppMessagingConfig> config;
    public final DependencyProvider<Map<String, DependencyProvider<TriggerHandler>>> triggerMap;
    public final DependencyProvider<fd2> campaignCacheClient;
    /**
     * backgroundExecutor and blockingExecutor have the same type, so their order must stay the
     * same in every constructor and call, since a swap still compiles.
     */
    public final DependencyProvider<m47> backgroundExecutor;
    public final DependencyProvider<m47> blockingExecutor;
    public final DependencyProvider<ImpressionStorage> impressionStorage;
    public final DependencyProvider<Application> application;
    public final DependencyProvider<x20> analytics;
    public final DependencyProvider<FiamAnimator> animator;

    public InAppMessageFactory(DependencyProvider<InAppMessagingConfig> config, DependencyProvider<Map<String, DependencyProvider<TriggerHandler>>> triggerMap, DependencyProvider<fd2> campaignCacheClient, DependencyProvider<m47> backgroundExecutor, DependencyProvider<m47> blockingExecutor, DependencyProvider<ImpressionStorage> impressionStorage, DependencyProvider<Application> application, DependencyProvider<x20> analytics, DependencyProvider<FiamAnimator> animator) {
        this.config = config;
        this.triggerMap = triggerMap;
        this.campaignCacheClient = campaignCacheClient;
        this.backgroundExecutor = backgroundExecutor;
        this.blockingExecutor = blockingExecutor;
        this.impressionStorage = impressionStorage;
        this.application = application;
        this.analytics = analytics;
        this.animator = animator;
    }

    /**
     * Static factory equivalent to the constructor; it adds no caching or checks.
     */
    public static InAppMessageFactory create(DependencyProvider<InAppMessagingConfig> config, DependencyProvider<Map<String, DependencyProvider<TriggerHandler>>> triggerMap, DependencyProvider<fd2> campaignCacheClient, DependencyProvider<m47> backgroundExecutor, DependencyProvider<m47> blockingExecutor, DependencyProvider<ImpressionStorage> impressionStorage, DependencyProvider<Application> application, DependencyProvider<x20> analytics, DependencyProvider<FiamAnimator> animator) {
        return new InAppMessageFactory(config, triggerMap, campaignCacheClient, backgroundExecutor, blockingExecutor, impressionStorage, application, analytics, animator);
    }

    /**
     * Builds a manager straight from already resolved values, bypassing the providers, and passes
     * the arguments through in the same order.
     */
    public static InAppMessageManager newInstance(InAppMessagingConfig config, Map<String, DependencyProvider<TriggerHandler>> triggerMap, fd2 campaignCacheClient, m47 backgroundExecutor, m47 blockingExecutor, ImpressionStorage impressionStorage, Application application, x20 analytics, FiamAnimator animator) {
        return new InAppMessageManager(config, triggerMap, campaignCacheClient, backgroundExecutor, blockingExecutor, impressionStorage, application, analytics, animator);
    }

    @Override
    public InAppMessageManager get() {
        // Every provider is resolved on each call, so a provider that creates new objects yields
        // new ones for each manager.
        return newInstance(config.get(), triggerMap.get(), campaignCacheClient.get(), backgroundExecutor.get(), blockingExecutor.get(), impressionStorage.get(), application.get(), analytics.get(), animator.get());
    }
}
