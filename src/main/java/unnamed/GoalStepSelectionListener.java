/*
 * Passes the step goal picked in a number picker sheet to the view model as a STEPS goal change.
 * Only the picked index is sent; the label string must be non-null but is unused.
 */
package unnamed;

import com.torrodex.decathlonconnect.data.model.settings.GOAL_TYPE;

import kotlin.jvm.internal.Intrinsics;

public final class GoalStepSelectionListener implements NumberPickerBottomSheet.OnValueSelectedListener {
   public final UserSettingsViewModel viewModel;

   public GoalStepSelectionListener(UserSettingsViewModel viewModel) {
      this.viewModel = viewModel;
   }

   @Override
   public void onValueSelected(int index, String value) {
      Intrinsics.checkNotNullParameter(value, "value");
      this.viewModel.onGoalChangedDispatch(GOAL_TYPE.STEPS, index);
   }
}
