/*
 * Wraps another TransformationMethod so that displayed text also gets emoji processing from
 * EmojiCompat. getTransformation runs the optional delegate first and then EmojiCompat.process on
 * its output. Focus changes go straight to the delegate. In a view's edit mode the source text
 * comes back untouched, with no delegate and no EmojiCompat call.
 */
package unnamed;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

public class EmojiTransformationMethod implements TransformationMethod {
    public final TransformationMethod mDelegate;

    public EmojiTransformationMethod(TransformationMethod delegate) {
        this.mDelegate = delegate;
    }

    public TransformationMethod getDelegate() {
        return this.mDelegate;
    }

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        if (view.isInEditMode()) {
            return source;
        } else {
            if (this.mDelegate != null) {
                source = this.mDelegate.getTransformation(source, view);
            }

            // The delegate may return null, and both null and any text seen while the load state
            // is not 1 are returned as they are.
            return source != null && EmojiCompat.get().getLoadState() == 1 ? EmojiCompat.get().process(source) : source;
        }
    }

    @Override
    public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
        // With no delegate, focus changes are ignored.
        if (this.mDelegate != null) {
            this.mDelegate.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
        }

    }
}
