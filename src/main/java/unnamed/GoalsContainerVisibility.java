/*
 * Observer callback that shows or hides the goals container from a Boolean pushed by the view
 * model. invoke unboxes the value and returns Unit, so a null Boolean would throw on unboxing.
 */
package unnamed;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class GoalsContainerVisibility extends Lambda implements Function1 {
   public final HomeSettingsBinding binding;

   public GoalsContainerVisibility(HomeSettingsBinding binding) {
      super(1);
      this.binding = binding;
   }

   public final void applyVisibility(boolean it) {
      View container = this.binding.goalsContainer;
      Intrinsics.checkNotNullExpressionValue(container, "settingsbuttonHomeSettingsGoalsContainer");
      // 0 is View.VISIBLE and 8 is View.GONE, so a hidden container takes no layout space.
      container.setVisibility(it ? 0 : 8);
   }

   @Override
   public Object invoke(Object p1) {
      this.applyVisibility(((Boolean)p1).booleanValue());
      return Unit.INSTANCE;
   }
}
