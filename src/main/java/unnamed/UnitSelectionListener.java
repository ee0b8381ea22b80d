/*
 * Forwards the index chosen in the units sheet to updateUnit. That unit index later decides which
 * height picker the fragment opens.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UnitSelectionListener implements NumberPickerBottomSheet.OnValueSelectedListener {
   public final UserSettingsViewModel $model;

   public UnitSelectionListener(UserSettingsViewModel model) {
      this.$model = model;
   }

   @Override
   public void onValueSelected(int index, String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.$model.updateUnit(index);
   }
}
