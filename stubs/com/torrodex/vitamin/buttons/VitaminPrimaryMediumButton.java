// Stand-in for the Vitamin design system's VitaminPrimaryMediumButton (com.torrodex.vitamin:buttons, served
// by no registry): a plain MaterialButton, without the Vitamin theme attributes.
package com.torrodex.vitamin.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class VitaminPrimaryMediumButton extends MaterialButton {
    public VitaminPrimaryMediumButton(Context context) {
        super(context);
    }

    public VitaminPrimaryMediumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitaminPrimaryMediumButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
