/*
 * Runnable that takes the connection's lock, clears its connecting flag, and installs the given
 * remote reporter only if the report service is not yet connected, logging that event. If a
 * connection already exists, the new reporter is not installed.
 */
package unnamed;

public final class ServiceConnectedTask implements Runnable {
    public final RemoteReporter service;
    public final RemoteServiceConnection holder;
    
    public ServiceConnectedTask(RemoteServiceConnection holder, RemoteReporter service) {
        this.holder = holder;
        this.service = service;
    }
    
    @Override
    public final void run() {
        synchronized (holder) {
            RemoteServiceConnection.setConnecting(holder, false);
            if (!holder.reportService.isConnected()) {
                holder.reportService.app
                        .getLogger()
                        .verbose()
                        .log("Connected to remote service");
                holder.reportService.setRemoteService(service);
            }
        }
    }
}
