/*
 * Hands the index chosen in the resting heart rate sheet to the view model's updateHrRest. The
 * value string is only null-checked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HrRestSelectionListener implements NumberPickerBottomSheet.OnValueSelectedListener {
   public final UserSettingsViewModel model;

   public HrRestSelectionListener(UserSettingsViewModel model) {
      this.model = model;
   }

   @Override
   public void onValueSelected(int index, String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.model.updateHrRest(index);
   }
}
