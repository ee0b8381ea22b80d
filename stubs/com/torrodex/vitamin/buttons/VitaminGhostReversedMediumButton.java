// Stand-in for the Vitamin design system's VitaminGhostReversedMediumButton (com.torrodex.vitamin:buttons, served
// by no registry): a plain button (AppCompatButton), without the Vitamin styles.
package com.torrodex.vitamin.buttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class VitaminGhostReversedMediumButton extends AppCompatButton {
    public VitaminGhostReversedMediumButton(Context context) {
        super(context);
    }

    public VitaminGhostReversedMediumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitaminGhostReversedMediumButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
