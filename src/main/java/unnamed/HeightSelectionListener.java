/*
 * Single-column height picker listener. The chosen index becomes the primary height in the view
 * model, the same update the dual picker's left column makes.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HeightSelectionListener implements NumberPickerBottomSheet.OnValueSelectedListener {
   public final UserSettingsViewModel model;

   public HeightSelectionListener(UserSettingsViewModel model) {
      this.model = model;
   }

   @Override
   public void onValueSelected(int selectedFeetIndex, String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.model.updatePrimaryHeight(selectedFeetIndex);
   }
}
