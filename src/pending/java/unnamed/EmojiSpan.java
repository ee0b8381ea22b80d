/*
 * Replacement span that sizes an emoji glyph to the surrounding text. getSize scales the glyph's
 * metadata dimensions to the paint's font height, caches width, height and scale in fields, and
 * copies the paint's font metrics into the caller's metrics so the line keeps its normal height.
 */
package unnamed;

import android.graphics.Paint;
import android.text.style.ReplacementSpan;

public abstract class EmojiSpan extends ReplacementSpan {

    public final GlyphMetadata metadata;

    public final Paint.FontMetricsInt fontMetrics = new Paint.FontMetricsInt();

    /**
     * Stays -1, like height, until getSize has run.
     */
    public short width = -1;

    public short height = -1;

    public float scale = 1.0f;

    public EmojiSpan(GlyphMetadata metadata) {
        Guards.checkNotNull(metadata, "metadata cannot be null");
        this.metadata = metadata;
    }

    /**
     * @return the metadata that backs this span
     */
    public final GlyphMetadata getMetadata() {
        return metadata;
    }

    public final int getWidth() {
        return width;
    }

    @Override
    public int getSize(Paint paint, CharSequence text,
            int start,
            int end,
            Paint.FontMetricsInt fm) {

        paint.getFontMetricsInt(fontMetrics);

        final short emojiHeight = metadata.getHeight();
        final int fontHeight = Math.abs(fontMetrics.descent - fontMetrics.ascent);
        // For example, ascent -40 and descent 10 give a font height of 50; a 100-pixel-high glyph
        // gets scale 0.5, so a 120-pixel width becomes 60.
        scale = fontHeight * 1.0f / emojiHeight;

        height = (short) (this.metadata.getHeight() * scale);
        width = (short) (this.metadata.getWidth() * scale);

        if (fm != null) {
            fm.ascent = fontMetrics.ascent;
            fm.descent = fontMetrics.descent;
            fm.top = fontMetrics.top;
            fm.bottom = fontMetrics.bottom;
        }

        return width;
    }
}
