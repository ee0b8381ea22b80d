/*
 * Extends DfuThreadCallback with one abstract callback that reports the connection state together
 * with a ServiceState.
 */
package unnamed;

import com.realsil.sdk.dfu.core.DfuThreadCallback;

public abstract class ServiceConnectionCallback extends DfuThreadCallback {

    abstract public void onServiceConnectionStateChange(boolean isConnected, ServiceState serviceState);
}
