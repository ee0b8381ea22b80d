/*
 * An end-icon delegate for a TextInputLayout that shows no end icon.
 */
package unnamed;

import com.google.android.material.textfield.TextInputLayout;

public class NoEndIconDelegate
extends EndIconDelegate {
    public NoEndIconDelegate(TextInputLayout textInputLayout) {
        // Passes 0 as the icon mode to the base delegate.
        super(textInputLayout, 0);
    }

    @Override
    public void initialize() {
        // All three end-icon settings are cleared, so no earlier listener, drawable or content
        // description remains.
        this.textInputLayout.setEndIconOnClickListener(null);
        this.textInputLayout.setEndIconDrawable(null);
        this.textInputLayout.setEndIconContentDescription(null);
    }
}
