/*
 * Provides the GaugeManager held by a PerformanceModule as a Factory. get delegates to the static
 * provideGaugeManager, which passes the module's value through Instances.checkProvided along with
 * a message saying a non-nullable provider cannot return null.
 */
package unnamed;

import com.google.firebase.perf.session.gauges.GaugeManager;

public final class GaugeManagerFactory implements Factory<GaugeManager> {
  public final PerformanceModule module;
  
  public GaugeManagerFactory(PerformanceModule module) {
    this.module = module;
  }
  
  public static GaugeManagerFactory create(PerformanceModule module) {
    return new GaugeManagerFactory(module);
  }
  
  public static GaugeManager provideGaugeManager(PerformanceModule module) {
    return Instances.checkProvided(module.getGaugeManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
  
  @Override
  public GaugeManager get() {
    return provideGaugeManager(this.module);
  }
}
