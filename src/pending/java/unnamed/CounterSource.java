/*
 * Counter contract with reset and getCount, plus a DEFAULT holder whose getDefault returns the
 * CounterDefaults singleton.
 */
package unnamed;

public interface CounterSource extends CountSource {
	/** Provides the default counter. */
	final class Defaults {
		public static final Defaults INSTANCE = new Defaults();

		public final CounterSource getDefault() {
			return CounterDefaults.INSTANCE;
		}
	}

	CounterSource.Defaults DEFAULT = CounterSource.Defaults.INSTANCE;

	void reset();

	int getCount();
}
