// Stand-in for the Vitamin design system's VitaminPrimaryButton (com.torrodex.vitamin:buttons, served
// by no registry): a plain MaterialButton, without the Vitamin theme attributes.
package com.torrodex.vitamin.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class VitaminPrimaryButton extends MaterialButton {
    public VitaminPrimaryButton(Context context) {
        super(context);
    }

    public VitaminPrimaryButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitaminPrimaryButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
