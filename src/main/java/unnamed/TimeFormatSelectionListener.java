/*
 * Forwards the index chosen in the time format sheet to the view model's updateTimeFormat. The
 * value string is only null-checked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TimeFormatSelectionListener implements NumberPickerBottomSheet.OnValueSelectedListener {
   public final UserSettingsViewModel $model;

   public TimeFormatSelectionListener(UserSettingsViewModel model) {
      this.$model = model;
   }

   @Override
   public void onValueSelected(int index, String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.$model.updateTimeFormat(index);
   }
}
