package unnamed;

import android.os.Parcelable;

/**
 * Holder whose state can be saved to a Parcelable and restored later.
 */
public interface ParcelableStateHolder {

  /**
   * Saves the state of the holder.
   *
   * @return A {@link Parcelable} object containing the state of the holder.
   */
  Parcelable saveState();

  /**
   * Restores the state of the holder.
   *
   * @param savedState A previously saved state.
   */
  void restoreState(Parcelable savedState);
}
