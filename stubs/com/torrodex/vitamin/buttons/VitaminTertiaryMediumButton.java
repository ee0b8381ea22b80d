// Stand-in for the Vitamin design system's VitaminTertiaryMediumButton (com.torrodex.vitamin:buttons, served
// by no registry): a plain MaterialButton, without the Vitamin theme attributes.
package com.torrodex.vitamin.buttons;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.button.MaterialButton;

public class VitaminTertiaryMediumButton extends MaterialButton {
    public VitaminTertiaryMediumButton(Context context) {
        super(context);
    }

    public VitaminTertiaryMediumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VitaminTertiaryMediumButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
