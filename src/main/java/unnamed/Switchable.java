package unnamed;

/**
 * Interface for objects that can be enabled or disabled.
 */
public interface Switchable {

	/**
	 * Returns whether this object is enabled.
	 *
	 * @return boolean
	 */
	boolean isEnabled();

	/**
	 * Setter matching isEnabled, which should report the last value passed.
	 */
	void setEnabled(boolean enabled);
}
