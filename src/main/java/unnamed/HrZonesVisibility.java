/*
 * Observer callback that shows the heart rate zones row when the pushed Boolean is true and
 * removes it from layout when false. invoke unboxes the value, so a null would throw.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HrZonesVisibility extends Lambda implements Function1 {
   public final HomeSettingsBinding binding;

   public HrZonesVisibility(HomeSettingsBinding binding) {
      super(1);
      this.binding = binding;
   }

   public final void applyVisibility(boolean areCustomized) {
      View hrZones = this.binding.hrZones;
      Intrinsics.checkNotNullExpressionValue(hrZones, "settingsbuttonHomeSettingsHeartrateHrzones");
      // 0 is View.VISIBLE and 8 is View.GONE, so a hidden zones row takes no space.
      hrZones.setVisibility(areCustomized ? 0 : 8);
   }

   @Override
   public Object invoke(Object p1) {
      this.applyVisibility(((Boolean)p1).booleanValue());
      return Unit.INSTANCE;
   }
}
