package unnamed;


import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import java.util.List;

/**
 * Pushes the active filter list into the filter chip adapter.
 */
public final class ActivityListObserver extends Lambda implements Function1 {
    public final FilterAdapter filterAdapter;

    public ActivityListObserver(FilterAdapter filterAdapter) {
        super(1);
        this.filterAdapter = filterAdapter;
    }

    @Override
    public Object invoke(Object value) {
        this.invoke((List<? extends FilterItem>)value);
        return Unit.INSTANCE;
    }
    
    public final void invoke(List<? extends FilterItem> it) {
        this.filterAdapter.submitList(it);
    }
}
