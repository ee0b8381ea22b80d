/*
 * Gives a SharedPreferenceDelegate one fixed SharedPreferences instance, set at construction and
 * returned unchanged by getPreferences.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

public class DefaultSharedPreferenceDelegate extends SharedPreferenceDelegate {

	public final SharedPreferences sharedPreferences;

	public DefaultSharedPreferenceDelegate(
        SharedPreferences sharedPreferences, 
        String key, 
        Object defaultValue)
	{
		super(key, defaultValue);

		// These null checks run after the superclass has already received key, because the super
		// call must come first.
		Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        Intrinsics.checkNotNullParameter(key, "key");

        this.sharedPreferences = sharedPreferences;
	}
	
	@Override
	public SharedPreferences getPreferences() {
		return sharedPreferences;
	}
}
