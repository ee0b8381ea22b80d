/*
 * Adds emoji handling to a TextView by creating an EmojiTextViewHelper for it and forwarding
 * filter, transformation-method and enable calls to that delegate. loadFromAttributes reads the
 * emojiCompatEnabled style attribute and passes it to setEnabled.
 */
package unnamed;

import android.content.res.TypedArray;
import android.text.InputFilter;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.widget.TextView;

public class TextViewHelper {
    public final EmojiTextViewHelper emojiDelegate;
    public final TextView view;

    public TextViewHelper(TextView v) {
        this.view = v;
        this.emojiDelegate = new EmojiTextViewHelper(v, false);
    }

    public InputFilter[] applyEmojiFilters(InputFilter[] filters) {
        return this.emojiDelegate.getFilters(filters);
    }

    public boolean isEmojiEnabled() {
        return this.emojiDelegate.isEnabled();
    }

    public void loadFromAttributes(AttributeSet attrs, int defStyleAttr) {
        boolean useEmojiCompat = true;
        // The attribute defaults to true when absent. recycle runs in the finally block, so the
        // TypedArray is released even if reading fails.
        TypedArray a = this.view.getContext().obtainStyledAttributes(attrs, Styleable.AppCompatTextView, defStyleAttr, 0);
        try {
            int i = Styleable.AppCompatTextView_emojiCompatEnabled;
            if (a.hasValue(i)) {
                useEmojiCompat = a.getBoolean(i, true);
            }
        } finally {
            a.recycle();
        }
        setEnabled(useEmojiCompat);
    }

    public void setEmojiCompatEnabled(boolean enabled) {
        this.emojiDelegate.c(enabled);
    }

    /**
     * loadFromAttributes uses this method, which calls a different delegate method from the one
     * setEmojiCompatEnabled calls.
     */
    public void setEnabled(boolean enabled) {
        this.emojiDelegate.d(enabled);
    }

    public TransformationMethod wrapTransformationMethod(TransformationMethod transformationMethod) {
        return this.emojiDelegate.wrapTransformationMethod(transformationMethod);
    }
}
