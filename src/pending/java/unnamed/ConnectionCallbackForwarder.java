/*
 * Turns each state-change callback into a Handler message with what 1 and the boxed flag, so the
 * owner handles it on that Handler's thread.
 */
package unnamed;

public final class ConnectionCallbackForwarder implements StateMonitor.Listener {
    public final MessageHandlerHost owner;

    @Override
    public final void onStateChanged(boolean deviceReady) {
        MessageHandlerHost host = this.owner;
        MessageHandlerHost.getHandler(host).sendMessage(MessageHandlerHost.getHandler(host).obtainMessage(1, Boolean.valueOf(deviceReady)));
    }

    public ConnectionCallbackForwarder(MessageHandlerHost owner) {
        this.owner = owner;
    }
}
