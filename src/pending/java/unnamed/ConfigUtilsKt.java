/*
 * Gets a config's sampling rate by passing its identifier to the provider returned by
 * SamplingConfigProvider.get().
 */
package unnamed;

public abstract class ConfigUtilsKt {
   public static final int getSamplingRate(JsonConvertible config) {
      return SamplingConfigProvider.get().sampleRate(config.getIdentifier());
   }
}
