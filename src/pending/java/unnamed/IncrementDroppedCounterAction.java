package unnamed;

/**
 * Adds one to the dropped operation count for the session.
 */
public final class IncrementDroppedCounterAction
extends sc4
implements py2 {
    public static final IncrementDroppedCounterAction INSTANCE = new IncrementDroppedCounterAction();

    public IncrementDroppedCounterAction() {
        super(1);
    }

    public final void apply(MonitoringAnalytics analytics) {
        u44.g(analytics, "$this$trackDrops");
        analytics.setDroppedCount(analytics.getDroppedCount() + 1L);
    }

    @Override
    public Object invoke(Object object) {
        this.apply((MonitoringAnalytics) object);
        return k49.a;
    }
}
