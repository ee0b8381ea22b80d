/*
 * Forwards the index chosen in the FTP sheet to the view model's updateFtp. The value string is
 * only null-checked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class PowersSelectionListener implements NumberPickerBottomSheet.OnValueSelectedListener {
   public final UserSettingsViewModel model;

   public PowersSelectionListener(UserSettingsViewModel model) {
      this.model = model;
   }

   @Override
   public void onValueSelected(int index, String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.model.updateFtp(index);
   }
}
