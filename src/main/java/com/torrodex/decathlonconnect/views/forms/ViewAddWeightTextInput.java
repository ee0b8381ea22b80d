/*
 * Inflates a labelled text field with a unit suffix, reading the label and unit text from XML
 * attributes when the view is declared in a layout. getValue reads the typed text back. setValid
 * swaps the field's background between two drawables loaded once in the constructor and records
 * the flag in valid.
 */
package com.torrodex.decathlonconnect.views.forms;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.torrodex.decathlonconnect.R;

import kotlin.NoWhenBranchMatchedException;

import unnamed.AttrIdTable;
import unnamed.EditTextUtils;
import unnamed.ResourceDrawables;
import unnamed.ViewAddWeightTextInputBinding;

public final class ViewAddWeightTextInput extends ConstraintLayout {

    public ViewAddWeightTextInputBinding binding;

    public final String getValue() {
        EditText editText = binding.editText;
        return EditTextUtils.getText(editText);
    }

    public final String getUnit() {
        return unit;
    }

    /**
     * Writes both the shown suffix and the unit field; this is the only path that changes what
     * getUnit returns.
     */
    public final void setUnit(String value) {
        binding.unit.setText(value);
        unit = value;
    }

    public final void setValid(boolean value) {
        binding.editText.setBackground(getBackground(value));
        valid = value;
    }

    public String unit;
    public boolean valid;

    public Drawable validBackground;
    public Drawable invalidBackground;

    public ViewAddWeightTextInput(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ViewAddWeightTextInput(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Defaults are set before inflation: getUnit returns "" and the field counts as valid
        // until the setters change them.
        unit = "";
        valid = true;

        ViewAddWeightTextInputBinding inflate = ViewAddWeightTextInputBinding.inflate(LayoutInflater.from(context), this, true);
        binding = inflate;

        validBackground = ResourceDrawables.getDrawable(context, R.drawable.rounded_edittext, null);
        invalidBackground = ResourceDrawables.getDrawable(context, R.drawable.rounded_edittext_error, null);

        // attrs is null when the view is built in code, so the attribute read is skipped. The unit
        // text taken from attributes reaches only the suffix view, not the unit field.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(attrs, AttrIdTable.ViewAddWeightTextInput);

            String labelText = attributes.getString(0);
            String unitText = attributes.getString(1);

            binding.label.setText(labelText);
            binding.unit.setText(unitText);
        }
    }

    /**
     * Overload of View.getBackground that takes a flag: true gives the normal drawable and false
     * the error one.
     */
    public final Drawable getBackground(boolean valid) {
        if (valid) {
            return validBackground;
        }

        if (!valid) {
            return invalidBackground;
        }

        throw new NoWhenBranchMatchedException();
    }
}
