/*
 * Shows a device model as two uppercased lines in the light italic Klavika face: the category
 * badge, then the model name. setDeviceTextFull reads both titles from resources and builds a
 * SpannableString. The name line is enlarged and set in bold italic, and a leading "ON" on the
 * badge is also set in bold italic. It relies on the typeface fields that KlavikaTextView loads in
 * its constructor.
 */
package com.torrodex.decathlonconnect.views.textviews;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;

import android.text.style.TypefaceSpan;

public class DeviceModelSpannableTextView extends KlavikaTextView {

    public DeviceModelSpannableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs after the parent constructor has loaded the fonts, so lightItalicFont is already
        // set here.
        applyDefaultTypeface();
    }


    public final void applyDefaultTypeface(){
        setTypeface(lightItalicFont);
    }


    public void setDeviceTextFull(ConfigDeviceModel deviceModel) {
        // With no category the badge is empty, and the text then starts with the newline before
        // the name.
        String modelBadge = deviceModel.getCategory() != null ? getResources().getString(deviceModel.getCategory().titleResId) : "";
        String modelName = getResources().getString(deviceModel.getTitleResId());
        String fullDeviceString = modelBadge.toUpperCase() + "\n" + modelName.toUpperCase();
        SpannableString sp = new SpannableString(fullDeviceString);
        if (modelBadge.length() > 0) {
            // The test runs on the badge before uppercasing, so only a badge that already begins
            // with uppercase "ON" gets its first two characters bolded.
            if(modelBadge.startsWith("ON")){
                sp.setSpan(new TypefaceSpan(boldItalicFont), 0, 2, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            }
        }
        if (modelName.length() > 0) {
            // indexOf returns the first match, so both spans start at the earliest place the
            // uppercased name appears in the full string. The name is drawn at 2.8 times the base
            // text size.
            sp.setSpan(new RelativeSizeSpan(2.8f), fullDeviceString.indexOf(modelName.toUpperCase()), fullDeviceString.indexOf(modelName.toUpperCase()) + modelName.toUpperCase().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            sp.setSpan(new TypefaceSpan(boldItalicFont),  fullDeviceString.indexOf(modelName.toUpperCase()), fullDeviceString.indexOf(modelName.toUpperCase()) + modelName.toUpperCase().length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        }
        super.setText(sp);
    }

}
