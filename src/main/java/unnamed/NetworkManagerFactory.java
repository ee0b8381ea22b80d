/*
 * A Kotlin zero-argument function object that builds a new NetworkManager on every invoke and
 * keeps no state of its own. INSTANCE is the one reusable object for any place that expects a
 * Function0 provider.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import com.instabug.library.networkv2.NetworkManager;

/**
 * Creates a NetworkManager; networkManagerLazy in SessionReplayServiceLocator holds the single instance.
 */
public final class NetworkManagerFactory extends Lambda implements Function0 {
    public static final NetworkManagerFactory INSTANCE = new NetworkManagerFactory();

    public NetworkManagerFactory() {
        // Arity 0 matches the no-argument Function0 contract.
        super(0);
    }

    @Override
    public final NetworkManager invoke() {
        return new NetworkManager();
    }
}
