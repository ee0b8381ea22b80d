/*
 * Forwards a received Intent to the fragment's zone customizer launcher, exactly as
 * ZoneCustomizerLauncher does. The fragment uses it for the heart rate zones row, and results
 * return to applyZoneResult.
 */
package unnamed;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ZoneCustomizerRelay extends Lambda implements Function1 {
   public final HomeSettingsFragment $fragment;

   public ZoneCustomizerRelay(HomeSettingsFragment fragment) {
      super(1);
      this.$fragment = fragment;
   }

   public final void launch(Intent it) {
      HomeSettingsFragment.getZoneCustomizerLauncher(this.$fragment).launch(it);
   }

   @Override
   public Object invoke(Object p1) {
      this.launch((Intent)p1);
      return Unit.INSTANCE;
   }
}
