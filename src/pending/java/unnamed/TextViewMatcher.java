/*
 * Singleton matcher that accepts a view only when it is a TextView or a subclass of it; a null
 * view is rejected.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public final class TextViewMatcher implements ViewMatcher {
   public static final TextViewMatcher INSTANCE = new TextViewMatcher();

   @Override
   public boolean matches(View view) {
      boolean isTextView;
      if (view != null) {
         isTextView = view instanceof TextView;
      } else {
         isTextView = false;
      }

      return isTextView;
   }
}
