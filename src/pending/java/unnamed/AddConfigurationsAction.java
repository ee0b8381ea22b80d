package unnamed;

/**
 * Adds every error code from the configuration to the session's error codes.
 */
public final class AddConfigurationsAction
extends sc4
implements py2 {
    public final MonitoringConfigurations configurations;

    public AddConfigurationsAction(MonitoringConfigurations configurations) {
        super(1);
        this.configurations = configurations;
    }

    public final void apply(MonitoringAnalytics analytics) {
        u44.g(analytics, "$this$mutateAnalytics");
        analytics.getErrorCodes().addAll(this.configurations.getErrorCodes());
    }

    @Override
    public Object invoke(Object object) {
        this.apply((MonitoringAnalytics) object);
        return k49.a;
    }
}
