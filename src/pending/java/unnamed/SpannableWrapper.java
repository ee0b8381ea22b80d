/*
 * Spannable that forwards every read to a delegate and makes sure of a private copy before the
 * first write. Before the first setSpan or removeSpan, ensureCopied asks a checker whether the
 * current delegate type must be copied and, if so, swaps in a new SpannableString. The checker
 * depends on the platform level: from API 28 PrecomputedText also needs a copy. The CharSequence
 * constructor copies right away; the Spannable constructor wraps the given object until the first
 * write.
 */
package unnamed;

import android.os.Build;
import android.text.PrecomputedText;
import android.text.Spannable;
import android.text.SpannableString;

import java.util.stream.IntStream;

public class SpannableWrapper implements Spannable {

    public static class CopyChecker {

        public boolean needsCopy(CharSequence text) {
            // Base rule: only an id6 instance needs copying.
            return text instanceof id6;
        }
    }

    public static class PrecomputedTextChecker extends CopyChecker {

        @Override
        public boolean needsCopy(CharSequence text) {
            // Adds PrecomputedText to the types that need copying.
            return text instanceof PrecomputedText ||
                super.needsCopy(text);
        }
    }

    public static class StreamHelper {

        public static IntStream charsOf(CharSequence text) {
            return z49.a(text);
        }

        public static IntStream codePointsOf(CharSequence text) {
            return a59.a(text);
        }
    }

    public Spannable delegate;
    /**
     * Set after the first write, whether or not a copy was made, so the check runs once and later
     * writes go straight to the delegate.
     */
    public boolean copied = false;

    public SpannableWrapper(final CharSequence text) {
        // Copies the text into a new SpannableString, which can take spans.
        delegate = new SpannableString(text);
    }

    public SpannableWrapper(final Spannable text) {
        // Wraps the given object as-is; any copy is deferred until the first write.
        delegate = text;
    }

    public final void ensureCopied() {
        if (!copied) {
            Spannable s = delegate;
            if (createChecker().needsCopy(s)) {
                // The new SpannableString copies both the text and its spans, so nothing already
                // set is lost.
                delegate = new SpannableString(s);
            }
            copied = true;
        }
    }

    public Spannable getDelegate() {
        return delegate;
    }

    @Override
    public char charAt(int i) {
        return delegate.charAt(i);
    }

    @Override
    public int getSpanEnd(final Object obj) {
        return delegate.getSpanEnd(obj);
    }

    @Override
    public int getSpanFlags(final Object obj) {
        return delegate.getSpanFlags(obj);
    }

    @Override
    public int getSpanStart(final Object obj) {
        return delegate.getSpanStart(obj);
    }

    @Override
    public <T> T[] getSpans(final int i, final int j, final Class<T> type) {
        return delegate.getSpans(i, j, type);
    }

    @Override
    public int length() {
        return delegate.length();
    }

    @Override
    public int nextSpanTransition(final int i, final int j, final Class type) {
        return delegate.nextSpanTransition(i, j, type);
    }

    @Override
    public void removeSpan(final Object obj) {
        // Writes go through ensureCopied first so they never land on a delegate type the checker
        // marks for copying.
        ensureCopied();

        delegate.removeSpan(obj);
    }

    @Override
    public void setSpan(final Object what, final int start, final int end, final int flags) {
        ensureCopied();

        delegate.setSpan(what, start, end, flags);
    }

    @Override
    public CharSequence subSequence(final int start, final int end) {
        return delegate.subSequence(start, end);
    }

    @Override
    public IntStream chars() {
        // Streams are built by StreamHelper from the current delegate.
        return StreamHelper.charsOf(delegate);
    }

    @Override
    public IntStream codePoints() {
        return StreamHelper.codePointsOf(delegate);
    }

    @Override
    public String toString() {
        return delegate.toString();
    }

    public static CopyChecker createChecker() {
        // Below API 28 the plain checker is used, because the PrecomputedText class only exists
        // from API 28.
        if (Build.VERSION.SDK_INT < 28) {
            return new CopyChecker();
        } else {
            return new PrecomputedTextChecker();
        }
    }
}
