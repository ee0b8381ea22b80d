package unnamed;

/**
 * Adds one to the session's dropped log count.
 */
public final class IncrementDroppedLogsAction
extends sc4
implements py2 {
    public static final IncrementDroppedLogsAction INSTANCE = new IncrementDroppedLogsAction();

    public IncrementDroppedLogsAction() {
        super(1);
    }

    public final void apply(MonitoringAnalytics analytics) {
        u44.g(analytics, "$this$trackDrops");
        analytics.setDroppedLogsCount(analytics.getDroppedLogsCount() + 1L);
    }

    @Override
    public Object invoke(Object object) {
        this.apply((MonitoringAnalytics) object);
        return k49.a;
    }
}
