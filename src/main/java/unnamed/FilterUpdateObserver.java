/*
 * Function object that pushes each unit-format value it gets into a device list adapter's display
 * configuration. A null value is stopped by checkNotNull before it reaches the adapter, and every
 * call returns Unit.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
public final class FilterUpdateObserver extends Lambda implements Function1 {
    public final DeviceListAdapter adapter;

    public FilterUpdateObserver(DeviceListAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((ActivityFilterUnitFormats)value);
        return Unit.INSTANCE;
    }

    public final void invoke(ActivityFilterUnitFormats it) {
        DeviceListAdapter target = this.adapter;
        Intrinsics.checkNotNull(it);
        target.setDisplayConfig(it);
    }
}
