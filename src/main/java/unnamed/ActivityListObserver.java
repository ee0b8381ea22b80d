/*
 * Wraps a filter adapter as a one-argument function. Each value it gets is cast to a list of
 * filter items and passed to the adapter's submitList, and the call returns Unit.
 */
package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;

public final class ActivityListObserver extends Lambda implements Function1 {
    public final SportFilterAdapter filterAdapter;

    public ActivityListObserver(SportFilterAdapter filterAdapter) {
        super(1);
        this.filterAdapter = filterAdapter;
    }

    @Override
    public Object invoke(Object value) {
        // The cast is unchecked for the element type: a value that is not a List throws
        // ClassCastException here, but a list of other elements passes through.
        this.invoke((List<ActivityFilterItem>)value);
        return Unit.INSTANCE;
    }
    
    public final void invoke(List<ActivityFilterItem> it) {
        this.filterAdapter.submitList(it);
    }
}
