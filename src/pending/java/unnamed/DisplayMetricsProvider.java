/*
 * A dependency provider that builds a ViewHostContext. On each get call it asks metricsProvider
 * for DisplayMetrics and passes them to the module's provideDisplayInfo. A null result from the
 * module fails the not-null check instead of being returned.
 */
package unnamed;

import android.util.DisplayMetrics;

public final class DisplayMetricsProvider implements DependencyProvider {
  public final DisplayModule module;

  public final DependencyProvider<DisplayMetrics> metricsProvider;

  public DisplayMetricsProvider(DisplayModule module, DependencyProvider<DisplayMetrics> metricsProvider) {
    this.module = module;
    this.metricsProvider = metricsProvider;
  }

  @Override
  public ViewHostContext get() {
    // Stores no result, so each call fetches the metrics again.
    return proxyProvideDisplayInfo(module, metricsProvider.get());
  }

  public static DisplayMetricsProvider create(
        DisplayModule module, DependencyProvider<DisplayMetrics> metricsProvider) {
    return new DisplayMetricsProvider(module, metricsProvider);
  }

  public static ViewHostContext proxyProvideDisplayInfo(
        DisplayModule instance, DisplayMetrics metrics) {
    return ProvisionChecks.checkNotNull(instance.provideDisplayInfo(metrics),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
