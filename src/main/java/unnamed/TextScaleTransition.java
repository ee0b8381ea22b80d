/*
 * Transition that animates a TextView's uniform scale. It records the view's horizontal scale at
 * the start and end of a scene change. It then builds an animator that interpolates between the
 * two values and applies each one to both the X and Y scale. Views that are not TextViews are
 * skipped during capture and get no animator.
 */
package unnamed;

import androidx.transition.TransitionValues;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;

import java.util.Map;

public class TextScaleTransition extends Transition {


   /**
    * Only scaleX is stored under the shared key, so a view whose X and Y scales differ is treated
    * as scaled by its X value.
    */
   private void captureTextScale(TransitionValues transitionValues) {
      View view = transitionValues.view;
      if ((view instanceof TextView)) {
         TextView target = (TextView) view;
         transitionValues.values.put("android:textscale:scale", target.getScaleX());
      }
   }

   @Override
   public void captureStartValues(TransitionValues transitionValues) {
      captureTextScale(transitionValues);
   }


   @Override
   public void captureEndValues(TransitionValues transitionValues) {
      captureTextScale(transitionValues);
   }


   @Override
   public Animator createAnimator(ViewGroup group, TransitionValues startValues, TransitionValues endValues) {
      if ((startValues != null) && (endValues != null) && ((startValues.view instanceof TextView)) && ((endValues.view instanceof TextView))) {
         TextView textView = (TextView) endValues.view;
         Map<String, Object> startMap = startValues.values;
         Map<String, Object> endMap = endValues.values;
         float startScale;
         float endScale;

         // A missing captured value falls back to 1.0, the unscaled size.
         if (startMap.get("android:textscale:scale") != null) {
            startScale = (Float) startMap.get(PROPNAME_SCALE);
         } else {
            startScale = 1.0F;
         }
         if (endMap.get("android:textscale:scale") != null) {
            endScale = (Float) endMap.get(PROPNAME_SCALE);
         } else {
            endScale = 1.0F;
         }
         // Equal scales need no animation, e.g. 1.0 to 1.0; returning null tells the transition
         // framework to leave this view alone.
         if (startScale == endScale) {
            return null;
         }
         android.animation.ValueAnimator animator = ValueAnimator.ofFloat(startScale, endScale);
         animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {

            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
               float value = (Float) animation.getAnimatedValue();
               // Both axes take the same animated value, so going from 0.8 to 1.2 grows the text
               // evenly in width and height.
               textView.setScaleX(value);
               textView.setScaleY(value);
            }
         });

         return animator;
      }
      return null;
   }


   private static final String PROPNAME_SCALE = "android:textscale:scale";
}
