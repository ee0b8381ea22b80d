/*
 * Observer for the saving state. true shows the loading view and makes it consume touches; false
 * hides it with GONE and installs a listener that lets touches through. The invoke bridge unboxes
 * the Boolean, so a null would throw.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class LoadingVisibility extends Lambda implements Function1 {
   public final HomeSettingsBinding binding;

   public LoadingVisibility(HomeSettingsBinding binding) {
      super(1);
      this.binding = binding;
   }

   /**
    * Returning true marks the touch as handled by the loading view.
    */
   public static final boolean consumeTouch(View view, MotionEvent motionEvent) {
      return true;
   }

   /**
    * Returning false leaves the touch unhandled by this listener, so normal dispatch continues.
    */
   public static final boolean ignoreTouch(View view, MotionEvent motionEvent) {
      return false;
   }

   public final void applyLoadingState(boolean savingState) {
      View loading = this.binding.pbLoading;
      Intrinsics.checkNotNullExpressionValue(loading, "pbLoading");
      loading.setVisibility(savingState ? View.VISIBLE : View.GONE);
      // while saving, the loading view swallows touches
      if (savingState) {
         this.binding.pbLoading.setOnTouchListener((view, event) -> consumeTouch(view, event));
      } else {
         this.binding.pbLoading.setOnTouchListener((view, event) -> ignoreTouch(view, event));
      }

   }

   @Override
   public Object invoke(Object p1) {
      this.applyLoadingState(((Boolean)p1).booleanValue());
      return Unit.INSTANCE;
   }
}
