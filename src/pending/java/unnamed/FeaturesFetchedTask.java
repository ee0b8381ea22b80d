/*
 * A zero-argument task for a plugin. It first passes the fetched response carried by its event to
 * the configurations handler, then has the plugin re-evaluate its enabled state. execute casts the
 * event, so it must be a FeaturesFetchedState.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class FeaturesFetchedTask extends Lambda implements Action3 {
    public final SdkStateKey event;
    public final BackgroundAnrPlugin plugin;

    public FeaturesFetchedTask(SdkStateKey event, BackgroundAnrPlugin plugin) {
        super(0);
        this.event = event;
        this.plugin = plugin;
    }

    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }

    public final void execute() {
        InstabugSdk.INSTANCE.getConfigurationsHandler().handleConfiguration(((SdkStateKey.FeaturesFetchedState) event).getResponse());
        BackgroundAnrPlugin.toggleEnabledAction(plugin);
    }
}
