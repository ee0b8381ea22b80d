/*
 * Gives text views the Klavika font family. The constructor loads eight typefaces, bold, light,
 * medium and regular, each upright and italic, into public fields. Subclasses then pick from these
 * fields when setting the whole view's typeface or building spans.
 */
package com.torrodex.decathlonconnect.views.textviews;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.torrodex.decathlonconnect.R;

import unnamed.FontUtils;

public class KlavikaTextView extends AppCompatTextView {

    /**
     * Filled once per instance by loadFonts; each holds whatever FontUtils.getFont returned for
     * its resource.
     */
    public Typeface boldFont;
    public Typeface boldItalicFont;
    public Typeface lightFont;
    public Typeface lightItalicFont;
    public Typeface mediumFont;
    public Typeface mediumItalicFont;
    public Typeface regularFont;
    public Typeface regularItalicFont;

    public KlavikaTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before any subclass constructor body, so subclasses can use the font fields from
        // their own constructors.
        loadFonts();
    }


    public final void loadFonts() {
        boldFont = FontUtils.getFont(getContext(), R.font.klavika_basic_bold);
        boldItalicFont = FontUtils.getFont(getContext(), R.font.klavika_basic_bold_italic);
        lightFont = FontUtils.getFont(getContext(), R.font.klavika_basic_light);
        lightItalicFont = FontUtils.getFont(getContext(), R.font.klavika_basic_light_italic);
        mediumFont = FontUtils.getFont(getContext(), R.font.klavika_basic_medium);
        mediumItalicFont = FontUtils.getFont(getContext(), R.font.klavika_basic_medium_italic);
        regularFont = FontUtils.getFont(getContext(), R.font.klavika_basic_regular);
        regularItalicFont = FontUtils.getFont(getContext(), R.font.klavika_basic_regular_italic);
    }

}
