/*
 * Runnable that gets the owner's handler through SyncService, prepares it, and then passes it the
 * stored request and key.
 */
package unnamed;

public final class SyncRunnable implements Runnable {
    public SyncRunnable(SyncService owner, SyncRequest aPIUsageSynchronisable, String str) {
        this.owner = owner;
        this.request = aPIUsageSynchronisable;
        this.key = str;
    }

    @Override
    public final void run() {
        SyncService.getHandler(this.owner).prepare();
        SyncService.getHandler(this.owner).handle(this.request, this.key);
    }

    public final SyncService owner;
    public final SyncRequest request;
    public final String key;
}
