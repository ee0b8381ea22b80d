/*
 * Queues a single change to the analytics data-collection setting. `execute` obtains the client
 * from the service and passes it the `enabled` value captured at construction.
 */
package unnamed;

import android.os.RemoteException;

public final class SetDataCollectionEnabledTask extends BaseTask {

	public final AnalyticsService manager;
	public final boolean enabled;

	public SetDataCollectionEnabledTask(AnalyticsService manager,
			boolean enabled) {
		super(manager, true);
		this.manager = manager;
		this.enabled = enabled;
	}

	@Override
	public final void execute() throws RemoteException {
		// Reads `enabled` when the task runs, not when it is queued. Both are the same value,
		// because the field is final.
		AnalyticsClient.getClient(AnalyticsService.getService(this.manager))
				.setDataCollectionEnabled(enabled);
	}

}
