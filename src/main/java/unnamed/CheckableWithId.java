package unnamed;

import android.widget.Checkable;

/**
 * A checkable item that also exposes its id.
 */
public interface CheckableWithId<T extends CheckableWithId<T>> extends Checkable {
  /**
   * Registers a callback to be invoked when the checked state of this item changes.
   */
  void setInternalOnCheckedChangeListener(OnCheckedChangeListener<T> listener);

  /**
   * Returns the id.
   */
  int getId();

  /**
   * Callback to be invoked when the checked state of a checkable item changed.
   */
  interface OnCheckedChangeListener<C> {
    /**
     * Called when the checked state of a checkable item has changed.
     *
     * @param checkable The item whose state has changed.
     * @param isChecked The new checked state.
     */
    void onCheckedChanged(C checkable, boolean isChecked);
  }
}
