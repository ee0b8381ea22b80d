package unnamed;

import androidx.annotation.NonNull;

/**
 * A source of an on/off state that ToggleControls listeners can register with.
 */
public interface StateListener {
  /**
   * Add a listener.
   *
   * @param listener The listener to add.
   */
  void addListener(@NonNull ToggleControls listener);

  /**
   * Get the state.
   *
   * @return True if active, false otherwise.
   */
  boolean isActive();
}
