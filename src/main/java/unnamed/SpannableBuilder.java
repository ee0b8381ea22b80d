/*
 * Fluent builder whose setters store a value and return the builder. A null text or unit becomes
 * an empty string, so build never meets null. build joins the text and unit with one space and
 * then lays the spans over the result.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.text.style.TextAppearanceSpan;

/**
 * Builds a value followed by its unit ("12.5 km"): the unit can be bold, and a text appearance
 * can be laid over the whole text.
 */
public final class SpannableBuilder {

    public String text = "";
    public String unit = "";
    public boolean bold;
    public int textAppearance;

    public SpannableBuilder setTextAppearance(int textAppearance) {
        this.textAppearance = textAppearance;
        return this;
    }

    public SpannableBuilder setText(String text) {
        this.text = text == null ? "" : text;
        return this;
    }

    public SpannableBuilder setUnit(String unit) {
        this.unit = unit == null ? "" : unit;
        return this;
    }

    public SpannableBuilder setBold(boolean bold) {
        this.bold = bold;
        return this;
    }

    public Spannable build(Context context) {
        // An empty unit gives the text alone with no trailing space. "12.5" and "km" give "12.5
        // km", seven characters long.
        String full = unit.isEmpty() ? text : text + " " + unit;
        SpannableString spannable = new SpannableString(full);
        // A textAppearance of 0, the field's default, means no appearance span is added.
        if (textAppearance != 0) {
            spannable.setSpan(new TextAppearanceSpan(context, textAppearance), 0, full.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        // The bold span covers only the unit: for "12.5 km" it runs from 7 - 2 = 5 to 7. Bold with
        // an empty unit adds nothing.
        if (bold && !unit.isEmpty()) {
            spannable.setSpan(new StyleSpan(Typeface.BOLD), full.length() - unit.length(), full.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return spannable;
    }
}
