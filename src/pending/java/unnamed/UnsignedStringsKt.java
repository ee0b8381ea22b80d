/*
 * Parses strings in a given radix, or radix 10 by default, into unsigned byte, short, int and long
 * values. The int and long parsers do the digit work, with an optional leading '+' and unsigned
 * overflow checks. The byte and short parsers parse as unsigned int and reject results above 255
 * or 65535. OrNull variants return null for empty, malformed or out-of-range text, and OrThrow
 * variants pass the text to ed8.l and throw KotlinNothingValueException if that call returns.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.KotlinNothingValueException;

public final class UnsignedStringsKt {
    public static final byte toUByteOrThrow(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        f29 toUByteOrNull = toUByteOrNull(str);
        if (toUByteOrNull != null) {
            return toUByteOrNull.n();
        }
        ed8.l(str);
        throw new KotlinNothingValueException();
    }

    public static final f29 toUByteOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return toUByteOrNullRadix(str, 10);
    }

    public static final f29 toUByteOrNullRadix(String str, int radix) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        n29 uIntOrNullRadix = toUIntOrNullRadix(str, radix);
        if (uIntOrNullRadix != null) {
            int n = uIntOrNullRadix.n();
            // Compared unsigned, so "300" yields null, while "255" passes and the byte cast gives
            // -1 in signed form.
            if (Integer.compareUnsigned(n, n29.b(255)) > 0) {
                return null;
            }
            return f29.a(f29.b((byte) n));
        }
        return null;
    }

    public static final int toUIntOrThrow(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        n29 uIntOrNull = toUIntOrNull(str);
        if (uIntOrNull != null) {
            return uIntOrNull.n();
        }
        ed8.l(str);
        throw new KotlinNothingValueException();
    }

    public static final n29 toUIntOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return toUIntOrNullRadix(str, 10);
    }

    public static final n29 toUIntOrNullRadix(String str, int radix) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        nj0.a(radix);
        int length = str.length();
        if (length != 0) {
            int result = 0;
            char firstChar = str.charAt(0);
            int index = 1;
            // A first char at or above '0' (code 48) means there is no sign. A lower char is
            // allowed only as '+' followed by more text, so "-5", "+" and " 7" all return null.
            if (Intrinsics.compare(firstChar, 48) >= 0) {
                index = 0;
            } else if (length == 1 || firstChar != '+') {
                return null;
            }
            int uRadix = n29.b(radix);
            // overflow limit for radix 36, recomputed for the actual radix when exceeded
            int limit = 119304647;
            while (index < length) {
                int digit = kotlin.text.a.b(str.charAt(index), radix);
                if (digit < 0) {
                    return null;
                }
                // This check runs before the multiply. The first excess swaps in the exact limit
                // for this radix, and any later excess means the multiply would overflow.
                if (Integer.compareUnsigned(result, limit) > 0) {
                    if (limit != 119304647) {
                        return null;
                    }
                    // 4294967295 divided by the radix, for example 429496729 for radix 10.
                    limit = Integer.divideUnsigned(-1, uRadix);
                    if (Integer.compareUnsigned(result, limit) > 0) {
                        return null;
                    }
                }
                int shifted = n29.b(uRadix * result);
                result = n29.b(n29.b(digit) + shifted);
                // The multiply cannot wrap after the limit check, but adding the digit can. A
                // wrapped sum comes out below shifted: "4294967295" passes, while "4294967296"
                // adds 6 to 4294967290, wraps to 0 and returns null.
                if (Integer.compareUnsigned(result, shifted) >= 0) {
                    index++;
                } else {
                    return null;
                }
            }
            return n29.a(result);
        }
        return null;
    }

    public static final long toULongOrThrow(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        s29 uLongOrNull = toULongOrNull(str);
        if (uLongOrNull != null) {
            return uLongOrNull.n();
        }
        ed8.l(str);
        throw new KotlinNothingValueException();
    }

    public static final s29 toULongOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return toULongOrNullRadix(str, 10);
    }

    public static final s29 toULongOrNullRadix(String str, int radix) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        nj0.a(radix);
        int length = str.length();
        if (length != 0) {
            char firstChar = str.charAt(0);
            int index = 0;
            // The same sign rule as the int parser, with the test written the other way round.
            if (Intrinsics.compare(firstChar, 48) < 0) {
                if (length == 1 || firstChar != '+') {
                    return null;
                }
                index = 1;
            }
            long uRadix = s29.b(radix);
            long result = 0L;
            // overflow limit for radix 36, recomputed for the actual radix when exceeded
            long limit = 512409557603043100L;
            while (index < length) {
                int digit = kotlin.text.a.b(str.charAt(index), radix);
                if (digit < 0) {
                    return null;
                }
                if (Long.compareUnsigned(result, limit) > 0) {
                    if (limit != 512409557603043100L) {
                        return null;
                    }
                    limit = Long.divideUnsigned(-1L, uRadix);
                    if (Long.compareUnsigned(result, limit) > 0) {
                        return null;
                    }
                }
                long shifted = s29.b(result * uRadix);
                // Masking with 4294967295L zero-extends the digit, so it is added as an unsigned
                // value.
                result = s29.b(s29.b(n29.b(digit) & 4294967295L) + shifted);
                // A wrapped sum is detected as in the int parser: "18446744073709551616" adds 6 to
                // 18446744073709551610, wraps to 0 and returns null.
                if (Long.compareUnsigned(result, shifted) >= 0) {
                    index++;
                } else {
                    return null;
                }
            }
            return s29.a(result);
        }
        return null;
    }

    public static final short toUShortOrThrow(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        g39 uShortOrNull = toUShortOrNull(str);
        if (uShortOrNull != null) {
            return uShortOrNull.n();
        }
        ed8.l(str);
        throw new KotlinNothingValueException();
    }

    public static final g39 toUShortOrNull(String str) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        return toUShortOrNullRadix(str, 10);
    }

    public static final g39 toUShortOrNullRadix(String str, int radix) {
        Intrinsics.checkNotNullParameter(str, "<this>");
        n29 uIntOrNullRadix = toUIntOrNullRadix(str, radix);
        if (uIntOrNullRadix != null) {
            int n = uIntOrNullRadix.n();
            // "65536" yields null, while "65535" passes and the short cast gives -1 in signed
            // form.
            if (Integer.compareUnsigned(n, n29.b(65535)) > 0) {
                return null;
            }
            return g39.a(g39.b((short) n));
        }
        return null;
    }
}
