/*
 * Launches a received Intent through the fragment's zone customizer launcher, whose result is
 * handled by applyZoneResult. The fragment uses it for the row that requests power zones.
 */
package unnamed;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ZoneCustomizerLauncher extends Lambda implements Function1 {
   public final HomeSettingsFragment $fragment;

   public ZoneCustomizerLauncher(HomeSettingsFragment fragment) {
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
