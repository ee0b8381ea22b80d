/*
 * A singleton zero-argument Kotlin lambda whose invoke builds a new ListenerBroadcaster without
 * reading anything from the service locators.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ExperimentFactory extends Lambda implements Function0 {
    public static final ExperimentFactory INSTANCE = new ExperimentFactory();

    public ExperimentFactory() {
        super(0);
    }

    /**
     * Creates the ListenerBroadcaster that SessionReplayServiceLocator exposes through getSyncPolicy.
     */
    @Override
    public final ListenerBroadcaster invoke() {
        return new ListenerBroadcaster();
    }
}
