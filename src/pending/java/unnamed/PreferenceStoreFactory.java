/*
 * Builds preference delegates that all use the single SharedPreferences given at construction,
 * each paired with a caller's key and default value.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;

public final class PreferenceStoreFactory implements PreferenceDelegateFactory {
   public final SharedPreferences sharedPreferences;

   public PreferenceStoreFactory(SharedPreferences sharedPreferences) {
      Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
      this.sharedPreferences = sharedPreferences;
   }

   @Override
   public SharedPreferenceDelegate create(String key, Object defaultValue) {
      Intrinsics.checkNotNullParameter(key, "key");
      SharedPreferences preferences = this.sharedPreferences;
      // Each call returns a new SharedPreferenceValue; defaultValue is passed on without a null
      // check, unlike key.
      return new SharedPreferenceValue(preferences, key, defaultValue);
   }
}
