package unnamed;

import kotlin.jvm.internal.Lambda;

import com.instabug.library.networkv2.NetworkManager;

/**
 * Creates a NetworkManager; networkManagerLazy in ServiceLocator3 holds the single instance.
 */
public final class NetworkManagerFactory extends Lambda implements Action3 {
    public static final NetworkManagerFactory INSTANCE = new NetworkManagerFactory();

    public NetworkManagerFactory() {
        super(0);
    }

    @Override
    public final NetworkManager create() {
        return new NetworkManager();
    }
}
