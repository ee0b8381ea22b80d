/*
 * Routes the two columns of the dual height picker to the view model. A change in the left column
 * updates the primary height index and a change in the right column updates the secondary one,
 * each on its own; display strings are ignored.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class HeightPickerListener implements DualNumberPickerSheet.OnValuesChangedListener {
   public final UserSettingsViewModel model;

   public HeightPickerListener(UserSettingsViewModel model) {
      this.model = model;
   }

   @Override
   public void onRightValueChanged(int selectedInchIndex, String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.model.updateSecondaryHeight(selectedInchIndex);
   }

   @Override
   public void onLeftValueChanged(int selectedFeetIndex, String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.model.updatePrimaryHeight(selectedFeetIndex);
   }
}
