/*
 * Yields chars from first to last inclusive, moving by step, as a Kotlin CharIterator. The
 * constructor decides once whether the range is empty, and nextChar stops after it returns the
 * char equal to last.
 */
package unnamed;

import kotlin.collections.CharIterator;
import kotlin.jvm.internal.Intrinsics;
import java.util.NoSuchElementException;

/**
 * Iterates over chars from first towards last, moving by step each time.
 */
public final class CharRangeIterator extends CharIterator {
    public final int step;
    public final int finalElement;
    public boolean hasNext;
    public int next;

    public CharRangeIterator(char first, char last, int step) {
        this.step = step;
        this.finalElement = last;
        boolean hasNext = true;
        // With a positive step the range is empty when first comes after last; with a zero or
        // negative step it is empty when first comes before last.
        if (step > 0 ? Intrinsics.compare(first, last) > 0 : Intrinsics.compare(first, last) < 0) {
            hasNext = false;
        }
        this.hasNext = hasNext;
        // An empty range parks next on last, so calling nextChar finds last with hasNext already
        // false and throws.
        next = !hasNext ? (int) last : (int) first;
    }

    @Override
    public char nextChar() {
        int value = this.next;
        // For 'a' to 'c' with step 1 this returns a, b and c; returning c clears hasNext.
        if (value == finalElement) {
            if (!hasNext) {
                throw new NoSuchElementException();
            }
            hasNext = false;
        } else {
            this.next = step + value;
        }
        return (char) value;
    }

    @Override
    public boolean hasNext() {
        return hasNext;
    }
}
