/*
 * Declares how listeners register for and unregister from configuration-change callbacks.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.util.Consumer;

public interface ConfigurationChangeNotifier {
  void addOnConfigurationChangedListener(Consumer<Configuration> listener);

  void removeOnConfigurationChangedListener(Consumer<Configuration> listener);
}
