/*
 * Runnable that prepares a SyncRequest through its DispatchService and then sends the prepared
 * request along the path chosen by the INSTANCE_DISPATCH feature flag.
 */
package unnamed;

/**
 * Prepares the request and dispatches it through one of two paths, chosen by a feature flag.
 */
public final class FlagDispatchRunnable implements Runnable {
    public final DispatchService owner;
    public final SyncRequest model;
    public final BooleanDispatchReq params;

    public FlagDispatchRunnable(DispatchService owner,
                                SyncRequest model,
                                BooleanDispatchReq params) {
        this.owner = owner;
        this.model = model;
        this.params = params;
    }

    @Override
    public final void run() {
        // Preparation happens once, before the flag check, so both branches receive the same
        // prepared request rather than the raw model.
        SyncRequest localValues = owner.prepare(model, params);
        FeatureGate.init();
        if (DispatchService.hostOf(owner).getConfig().isEnabled(null, FeatureFlags.INSTANCE_DISPATCH)) {
            owner.dispatch(localValues, params);
        } else {
            DispatchService.dispatchDirect(owner, localValues, params);
        }
    }
}
