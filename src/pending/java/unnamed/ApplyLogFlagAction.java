package unnamed;

/**
 * Applies a result code: 131 counts a failure, 130 runs the given mutation, 129 marks the limit as
 * exceeded, and any other code does nothing.
 */
public final class ApplyLogFlagAction
extends sc4
implements py2 {
    public final int flag;
    public final py2 mutation;

    public ApplyLogFlagAction(int flag, py2 mutation) {
        super(1);
        this.flag = flag;
        this.mutation = mutation;
    }

    public final void apply(MonitoringAnalytics analytics) {
        u44.g(analytics, "$this$mutateAnalytics");
        switch (this.flag) {
            default: {
                return;
            }
            case 131: {
                analytics.setFailuresCount(analytics.getFailuresCount() + 1L);
                return;
            }
            case 130: {
                this.mutation.invoke(analytics);
                return;
            }
            // 129 falls through to the statement after the switch.
            case 129: 
        }
        analytics.setLimitExceeded(true);
    }

    @Override
    public Object invoke(Object object) {
        this.apply((MonitoringAnalytics) object);
        return k49.a;
    }
}
