/*
 * Forwards a choice from the date format bottom sheet to the view model as its index. The
 * displayed string is null-checked but otherwise ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class DateFormatSelectionListener implements NumberPickerBottomSheet.OnValueSelectedListener {
   public final UserSettingsViewModel model;

   public DateFormatSelectionListener(UserSettingsViewModel model) {
      this.model = model;
   }

   @Override
   public void onValueSelected(int index, String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.model.updateDateFormat(index);
   }
}
