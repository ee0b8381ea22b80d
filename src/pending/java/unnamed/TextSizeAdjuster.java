/*
 * Sets the text size, line spacing and maximum line count of a TextView from the device type and
 * the text's character count.
 */
package unnamed;

import static android.util.TypedValue.COMPLEX_UNIT_SP;

import android.widget.TextView;

public abstract class TextSizeAdjuster {
    // Shrinks long texts on phones; tablets always get the large size.
    public static void applyAdaptiveTextSize(final TextView textView) {
            if(!DeviceUtils.isTablet(textView.getContext())) {
                // The length is counted once per test, on the text present at call time; for
                // example, 120 characters skips the first test and takes the second branch: 16sp,
                // at most 4 lines.
                if (textView.getText().toString().length() > 150) {
                    textView.setTextSize(COMPLEX_UNIT_SP, 15.0f);
                    // setLineSpacing adds 1 pixel of extra spacing and multiplies the line height
                    // by the given factor.
                    textView.setLineSpacing(1, 1.1f);
                    textView.setMaxLines(5);
                } else if(textView.getText().toString().length() > 100 ) {
                    textView.setTextSize(COMPLEX_UNIT_SP, 16.0f);
                    textView.setLineSpacing(1, 1.2f);
                    textView.setMaxLines(4);
                }
                else if(textView.getText().toString().length() < 150) {
                    // This branch is reached only for texts of at most 100 characters. Posting
                    // defers the check until after layout, so getLineCount reflects wrapping at
                    // the view's current width and text size.
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            // Three or more lines get 16sp and two get 17sp, both capped at 2
                            // lines; a single-line text keeps its current size.
                            if(textView.getLineCount() > 2) {
                                textView.setTextSize(COMPLEX_UNIT_SP, 16.0f);
                                textView.setLineSpacing(1, 1.1f);
                                textView.setMaxLines(2);
                            } else if(textView.getLineCount() > 1 ) {
                                textView.setTextSize(COMPLEX_UNIT_SP, 17.0f);
                                textView.setLineSpacing(1, 1.1f);
                                textView.setMaxLines(2);
                            }
                        }
                    });
                }
                else {
                    textView.setTextSize(COMPLEX_UNIT_SP, 18.0f);
                    textView.setLineSpacing(1, 1.2f);
                    textView.setMaxLines(4);
                }
            }
            else {
                textView.setTextSize(COMPLEX_UNIT_SP, 18.0f);
                textView.setLineSpacing(1, 1.2f);
                textView.setMaxLines(4);
            }
    }
}
