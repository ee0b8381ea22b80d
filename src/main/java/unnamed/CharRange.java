package unnamed;

import kotlin.ranges.CharProgression;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlin.jvm.internal.Intrinsics;

/**
 * A range of values of type `Char`.
 */
public final class CharRange extends CharProgression implements BoundedRange<Character> {
    
    public static final Companion Companion = new Companion(null);
    
    public static final CharRange EMPTY = new CharRange('\u0001', '\u0000');


    public CharRange(char start, char endInclusive) {
        super(start, endInclusive, 1);
    }

    @Override
    public Character getUpper() {
        return Character.valueOf(getLast());
    }

    @Override
    public Character getLower() {
        return Character.valueOf(getFirst());
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CharRange)) {
            return false;
        }
        if (isEmpty() && ((CharRange) other).isEmpty()) {
            return true;
        }
        char first = getFirst();
        CharRange charRange = (CharRange) other;
        return first == charRange.getFirst() && getLast() == charRange.getLast();
    }

    @Override
    public int hashCode() {
        if (isEmpty()) {
            return -1;
        }
        return (getFirst() * 31) + getLast();
    }

    @Override
    public boolean isEmpty() {
        return Intrinsics.compare(getFirst(), getLast()) > 0;
    }

    public boolean contains(char value) {
        return Intrinsics.compare(getFirst(), value) <= 0 && Intrinsics.compare(value, getLast()) <= 0;
    }

    @Override
    public String toString() {
        return getFirst() + ".." + getLast();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
