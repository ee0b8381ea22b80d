/*
 * Reads an EditText's content as a String that is never null.
 */
package unnamed;

import android.widget.EditText;

/**
 * Reads the text typed in an edit field.
 */
public final class EditTextUtils {

    private EditTextUtils() {
    }

    /**
     * The current text as a String, "" when the field holds no text.
     */
    public static String getText(EditText editText) {
        // A null text maps to "", so callers can compare or trim the result without a null check.
        return editText.getText() == null ? "" : editText.getText().toString();
    }
}
