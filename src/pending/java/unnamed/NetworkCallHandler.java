/*
 * Abstract base that fixes a network manager, a request configuration and a callback at
 * construction so that subclasses share them. Only the manager and the callback have getters;
 * requestConfig is reached through its public field.
 */
package unnamed;

import com.instabug.library.networkv2.NetworkManager;

public abstract class NetworkCallHandler {
    public final NetworkManager networkManager;
    public final RequestConfig requestConfig;
    public final RequestHandler.Callback callback;

    public NetworkCallHandler(NetworkManager networkManager, RequestConfig requestConfig, RequestHandler.Callback callback) {
        this.networkManager = networkManager;
        this.requestConfig = requestConfig;
        this.callback = callback;
    }

    public RequestHandler.Callback getCallback() {
        return callback;
    }

    public NetworkManager getNetworkManager() {
        return networkManager;
    }
}
