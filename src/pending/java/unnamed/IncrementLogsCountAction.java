package unnamed;

/**
 * Adds one to the total log count for the session.
 */
public final class IncrementLogsCountAction
extends sc4
implements py2 {
    public static final IncrementLogsCountAction INSTANCE = new IncrementLogsCountAction();

    public IncrementLogsCountAction() {
        super(1);
    }

    public final void apply(MonitoringAnalytics analytics) {
        u44.g(analytics, "$this$mutateAnalytics");
        analytics.setLogsCount(analytics.getLogsCount() + 1L);
    }

    @Override
    public Object invoke(Object object) {
        this.apply((MonitoringAnalytics) object);
        return k49.a;
    }
}
