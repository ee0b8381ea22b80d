/*
 * A NumberPickerView that, on construction, applies the bold condensed Roboto font from resources
 * to both its content text and its hint text.
 */
package com.torrodex.decathlonconnect.views.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import com.torrodex.decathlonconnect.R;

import unnamed.FontUtils;

public class GenericPickerView extends NumberPickerView {


    public GenericPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyTypeface(context);
    }

    public final void applyTypeface(Context context) {
        Typeface typeface = FontUtils.getFont(context, R.font.dktc_roboto_condensed_bold);
        setContentTextTypeface(typeface);
        setHintTextTypeface(typeface);
    }



}
