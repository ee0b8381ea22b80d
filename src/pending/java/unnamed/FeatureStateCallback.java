/*
 * A zero-argument function reference bound to a BackgroundAnrPlugin receiver; invoking it runs
 * toggleEnabledAction on that plugin and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class FeatureStateCallback extends FunctionReference implements Action3 {
    public FeatureStateCallback(Object receiver) {
        super(0, receiver, BackgroundAnrPlugin.class, "onFeatureStateChange", "onFeatureStateChange()V", 0);
    }
    @Override
    public Object invoke() {
        execute();
        return Unit.INSTANCE;
    }
    public final void execute() {
        BackgroundAnrPlugin.toggleEnabledAction((BackgroundAnrPlugin) receiver);
    }
}
