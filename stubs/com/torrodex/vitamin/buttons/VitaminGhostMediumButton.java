// Stand-in for the Vitamin design system's VitaminGhostMediumButton (com.torrodex.vitamin:buttons, served
// by no registry): a plain MaterialButton, without the Vitamin theme attributes.
package com.torrodex.vitamin.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class VitaminGhostMediumButton extends MaterialButton {
    public VitaminGhostMediumButton(Context context) {
        super(context);
    }

    public VitaminGhostMediumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitaminGhostMediumButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
