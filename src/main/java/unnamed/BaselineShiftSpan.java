/*
 * Shifts the baseline of spanned text by the midpoint of the paint's ascent and descent plus a
 * fixed offset, and applies the same shift when the text is drawn and when it is measured.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.text.TextPaint;
import android.text.style.MetricAffectingSpan;

public class BaselineShiftSpan extends MetricAffectingSpan {
    public final int shift;

    public BaselineShiftSpan(int shift) {
        this.shift = shift;
    }

    public final int computeShift(TextPaint p) {
        // Ascent is usually negative. For example, ascent -20 and descent 6 give -14 / 2 = -7, and
        // a shift of 3 then yields -4.
        return (int) ((p.ascent() + p.descent()) / 2) + shift;
    }

    @Override
    public void updateDrawState(TextPaint p) {
        if (p != null) {
            p.baselineShift += computeShift(p);
        }
    }

    @Override
    public void updateMeasureState(TextPaint textPaint) {
        Intrinsics.checkNotNullParameter(textPaint, "textPaint");
        textPaint.baselineShift += computeShift(textPaint);
    }
}
