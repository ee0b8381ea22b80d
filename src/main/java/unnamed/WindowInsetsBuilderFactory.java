/*
 * Creates a fresh, empty WindowInsets builder each time it is called.
 */
package unnamed;

import android.view.WindowInsets;

public final class WindowInsetsBuilderFactory {
  public static WindowInsets.Builder createBuilder() {
    return new WindowInsets.Builder();
  }
}
