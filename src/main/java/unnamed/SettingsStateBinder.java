/*
 * Copies one UserSettingsState snapshot into the settings rows, writing each row's displayed value
 * from the matching state field. Each emission rewrites all ten rows at once, so the rows always
 * show the latest state as a whole.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SettingsStateBinder extends Lambda implements Function1 {
   public final HomeSettingsBinding $binding;

   public SettingsStateBinder(HomeSettingsBinding binding) {
      super(1);
      this.$binding = binding;
   }

   public final void applyState(UserSettingsViewModel.UserSettingsState state) {
      Intrinsics.checkNotNullParameter(state, "state");
      HomeSettingsBinding binding = this.$binding;
      binding.dateFormat.setExpandableValue(state.getDateFormat());
      binding.timeFormat.setExpandableValue(state.getTimeFormat());
      binding.units.setExpandableValue(state.getUnit());
      binding.height.setExpandableValue(state.getHeight());
      binding.weight.setExpandableValue(state.getWeight());
      binding.hrRest.setExpandableValue(state.getHrRest());
      // The heartRate row displays the HR max value and the powers row displays the FTP value, so
      // row names and getter names differ here.
      binding.heartRate.setExpandableValue(state.getHrMax());
      binding.powers.setExpandableValue(state.getFtp());
      binding.goalStep.setExpandableValue(state.getGoal());
      binding.sleepTime.setExpandableValue(state.getSleep());
   }

   @Override
   public Object invoke(Object p1) {
      // The cast throws ClassCastException if the observer receives anything other than a
      // UserSettingsState.
      this.applyState((UserSettingsViewModel.UserSettingsState)p1);
      return Unit.INSTANCE;
   }
}
