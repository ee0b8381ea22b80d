package com.torrodex.decathlonconnect.views.toggle;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.transition.ChangeBounds;
import android.transition.Transition;
import android.transition.TransitionManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import com.torrodex.decathlonconnect.R;

import unnamed.AttrIdTable;

/**
 * A Widget that is a horizontal toggle with two labels
 */

public class ToggleCustomView extends ConstraintLayout implements View.OnClickListener {

    /**
     * Positions of the small ellipse in the toggle : START, END
     */
    public enum Position {
        START,
        END;
    }

    public ConstraintLayout switchLayout;

    public ImageView backgroundImage;

    public ImageView ellipseImage;

    public TextView textLeftView;

    public TextView textRightView;

    public String textLeft;

    public String textRight;

    public int textSize;

    public Position position;

    public int filterColor;

    /**
     * Attributes are read before the views are inflated, because initViews uses textLeft,
     * textRight, textSize, filterColor and position.
     */
    public ToggleCustomView(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
        initViews();
    }

    /**
     * The method that is called when the view is clicked.
     */
    @Override
    public void onClick(View v) {
        // The stored position names the side the next click moves away from, so after moving to
        // the start the field is set to END, and the reverse.
        switch (position) {
            case START:
                moveToStart(true);
                position = Position.END;
                break;
            case END:
                moveToEnd(true);
                position = Position.START;
                break;
        }
    }

    /**
     * Anchor the small ellipse to the end of the toggle and show the left text
     *
     * @param animate Boolean that indicate if the moving should be animated or not
     */
    public final void moveToStart(boolean animate) {
        ConstraintSet constraintSet = new ConstraintSet();
        // The ConstraintSet copies the current constraints of switchLayout, so only the ellipse's
        // horizontal anchor changes.
        constraintSet.clone(switchLayout);
        // The START anchor is cleared first, so the ellipse is held only at the end and does not
        // stay centred between both sides.
        constraintSet.clear(ellipseImage.getId(), ConstraintSet.START);
        constraintSet.connect(ellipseImage.getId(), ConstraintSet.END, switchLayout.getId(), ConstraintSet.END);
        if (animate) {
            Transition transition = new ChangeBounds();
            transition.setDuration(100);
            // beginDelayedTransition has to run before the constraints are applied, so that
            // ChangeBounds can record the old bounds and animate to the new ones over 100 ms.
            TransitionManager.beginDelayedTransition(switchLayout, transition);
        }

        // The constraints are applied after the optional transition starts. Without animation the
        // ellipse jumps.
        constraintSet.applyTo(switchLayout);
        textLeftView.setVisibility(VISIBLE);
        textRightView.setVisibility(GONE);
    }

    /**
     * Anchor the small ellipse to the start of the toggle and show the right text
     *
     * @param animate Boolean that indicate if the moving should be animated or not
     */
    public final void moveToEnd(boolean animate) {
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(switchLayout);
        // This mirrors moveToStart. The END anchor is cleared so the ellipse is pinned only to the
        // start of switchLayout.
        constraintSet.clear(ellipseImage.getId(), ConstraintSet.END);
        constraintSet.connect(ellipseImage.getId(), ConstraintSet.START, switchLayout.getId(), ConstraintSet.START);
        if (animate) {
            Transition transition = new ChangeBounds();
            transition.setDuration(100);
            TransitionManager.beginDelayedTransition(switchLayout, transition);
        }
        constraintSet.applyTo(switchLayout);
        textLeftView.setVisibility(GONE);
        textRightView.setVisibility(VISIBLE);
    }

    /**
     * Unlike initViews, this shows the text exactly as given, without upper-casing it.
     */
    public void setTextLeft(String textLeft) {
        this.textLeft = textLeft;
        textLeftView.setText(textLeft);
    }

    /**
     * Set the text displayed on the right
     *
     * @param textRight the text
     */
    public void setTextRight(String textRight) {
        this.textRight = textRight;
        textRightView.setText(textRight);
    }

    /**
     * This function read all the attributes that have been defined in the declaration of the widget
     *
     * @param attrs the AttributeSet
     */
    public final void readAttributes(AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, AttrIdTable.attrGroup143);
        // A missing attribute gives an empty string instead of null, so the null checks in
        // initViews are always true when the constructor runs.
        textLeft = typedArray.getString(2) != null ? typedArray.getString(2) : "";
        textRight = typedArray.getString(3) != null ? typedArray.getString(3) : "";
        // Any integer other than 0 maps to END. An absent attribute defaults to START.
        position = typedArray.getInteger(1, 0) == 0 ? Position.START : Position.END;
        filterColor = typedArray.getColor(0, 0);
        // The size defaults to 12 and is passed to setTextSize, which treats it as scaled pixels.
        textSize = typedArray.getInt(4, 12);
        typedArray.recycle();
    }

    /**
     * Initialize the view and its widgets
     */
    public final void initViews() {
        inflate(getContext(), R.layout.view_custom_toggle, this);
        switchLayout = findViewById(R.id.cl_custom_switch);
        backgroundImage = findViewById(R.id.iv_background);
        ellipseImage = findViewById(R.id.iv_ellipse);
        textLeftView = findViewById(R.id.tv_text_left);
        textRightView = findViewById(R.id.tv_text_right);
        if (textLeft != null) {
            textLeftView.setText(textLeft.toUpperCase());
            textLeftView.setTextSize(textSize);
        }
        if (textRight != null) {
            textRightView.setText(textRight.toUpperCase());
            textRightView.setTextSize(textSize);
        }
        // SRC_IN tints the background's opaque pixels with filterColor. With the default color 0
        // they become fully transparent.
        backgroundImage.setColorFilter(filterColor, PorterDuff.Mode.SRC_IN);
        // The initial layout is the opposite of the stored position, which matches onClick, where
        // the field holds the side the toggle will leave next.
        switch (position) {
            case START:
                moveToEnd(false);
                break;
            case END:
                moveToStart(false);
                break;
        }
        this.setOnClickListener(this);
    }

    /**
     * Switch the toggle from the given position to the other one
     *
     * @param position the position to switch from
     */
    public void setPosition(Position position) {
        // The argument is the position to switch from, not the target. For example, START moves
        // the ellipse to the end and stores END.
        switch (position) {
            case START:
                moveToStart(true);
                this.position = Position.END;
                break;
            case END:
                moveToEnd(true);
                this.position = Position.START;
                break;
        }
    }

    public String getTextLeft() {
        return textLeft;
    }

    /**
     * Get the current text displayed on the right
     *
     * @return the text
     */
    public String getTextRight() {
        return textRight;
    }
}
