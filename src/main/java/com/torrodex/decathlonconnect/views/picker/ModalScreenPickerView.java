/*
 * A NumberPickerView that applies the bold condensed Roboto font to its content and hint text as
 * soon as it is constructed.
 */
package com.torrodex.decathlonconnect.views.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.torrodex.decathlonconnect.R;

import unnamed.FontUtils;

public class ModalScreenPickerView extends NumberPickerView {
    public ModalScreenPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    public final void applyTypeface(Context context) {
        Typeface typeface = FontUtils.getFont(context, R.font.dktc_roboto_condensed_bold);
        setContentTextTypeface(typeface);
        setHintTextTypeface(typeface);
    }
}
