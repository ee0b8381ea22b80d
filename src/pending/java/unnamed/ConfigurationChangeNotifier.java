package unnamed;

import android.content.res.Configuration;

/**
 * Source of Configuration updates; a listener is removed by passing back the instance that was
 * added.
 */
public interface ConfigurationChangeNotifier {
  void addOnConfigurationChangedListener(ValueConsumer<Configuration> listener);

  void removeOnConfigurationChangedListener(ValueConsumer<Configuration> listener);
}
