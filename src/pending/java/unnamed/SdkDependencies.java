package unnamed;

import android.app.Application;

import androidx.annotation.NonNull;

import java.util.Map;

/**
 * Shared dependencies.
 */
public interface SdkDependencies {
  /**
   * Get the application.
   *
   * @return The application.
   */
  @NonNull
  Application getApplication();

  /**
   * Get the settings store.
   *
   * @return The setting store.
   */
  @NonNull
  x20 getSettingsStore();

  /**
   * Get the available providers.
   *
   * @return The providers.
   */
  @NonNull
  Map<String, mo6<gw3>> getProviders();

  /**
   * Get the scheduler.
   *
   * @return The scheduler.
   */
  @NonNull
  hd2 getScheduler();
}
