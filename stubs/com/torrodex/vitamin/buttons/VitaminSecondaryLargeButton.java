// Stand-in for the Vitamin design system's VitaminSecondaryLargeButton (com.torrodex.vitamin:buttons, served
// by no registry): a plain button (AppCompatButton), without the Vitamin styles; its outline setters draw a plain shape.
package com.torrodex.vitamin.buttons;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;
import androidx.core.content.ContextCompat;

public class VitaminSecondaryLargeButton extends AppCompatButton {

    public VitaminSecondaryLargeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // The outlined look (corner radius, stroke width and colour) is drawn by a plain shape background.
    private GradientDrawable outline;
    private int strokeWidth;
    private int strokeColor;

    private GradientDrawable getOutline() {
        if (outline == null) {
            outline = new GradientDrawable();
            setBackground(outline);
        }
        return outline;
    }

    public void setCornerRadiusResource(int cornerRadiusResId) {
        getOutline().setCornerRadius(getResources().getDimension(cornerRadiusResId));
    }

    public void setStrokeWidthResource(int strokeWidthResId) {
        strokeWidth = getResources().getDimensionPixelSize(strokeWidthResId);
        getOutline().setStroke(strokeWidth, strokeColor);
    }

    public void setStrokeColorResource(int strokeColorResId) {
        strokeColor = ContextCompat.getColor(getContext(), strokeColorResId);
        getOutline().setStroke(strokeWidth, strokeColor);
    }
}
