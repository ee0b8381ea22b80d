// Stand-in for the Vitamin design system's VitaminTertiaryMediumButton (com.torrodex.vitamin:buttons, served
// by no registry): a plain button (AppCompatButton), without the Vitamin styles.
package com.torrodex.vitamin.buttons;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

public class VitaminTertiaryMediumButton extends AppCompatButton {

    public VitaminTertiaryMediumButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
