/*
 * Wraps a view that is itself a TextView, so the root and the single bound view are the same
 * object.
 */
package unnamed;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.widget.TextView;

public final class TextViewBinding implements ViewBinding {
    public final TextView textView;

    public TextViewBinding(TextView textView) {
        this.textView = textView;
    }

    public static TextViewBinding bind(View rootView) {
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // The cast fails with ClassCastException when the root is not a TextView.
        TextView textView = (TextView) rootView;
        return new TextViewBinding(textView);
    }

    public TextView getRoot() {
        return textView;
    }
}
