/*
 * Zero-argument Kotlin function singleton returning ServiceLocator2's EventSink2;
 * AnrWatchdogController uses it to initialize its featureStore Lazy.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeatureStoreFactory extends Lambda implements Function0 {
    public static final FeatureStoreFactory INSTANCE = new FeatureStoreFactory();

    public FeatureStoreFactory() {
        super(0);
    }

    @Override
    public final EventSink2 invoke() {
        return ServiceLocator2.INSTANCE.getEventSink();
    }
}
