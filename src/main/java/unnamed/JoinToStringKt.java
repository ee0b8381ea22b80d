package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.List;

public final class JoinToStringKt {
    public static final <T> void appendElement(Appendable appendable, T t, Function1<? super T, ? extends CharSequence> function1) throws IOException {
        if (function1 != null) {
            // A supplied transform always wins, even for CharSequence or Character elements.
            appendable.append(function1.invoke(t));
            return;
        }
        // A null element goes through append(CharSequence), which writes "null".
        if (t == null ? true : t instanceof CharSequence) {
            appendable.append((CharSequence) t);
        } else if (t instanceof Character) {
            appendable.append(((Character) t).charValue());
        } else {
            appendable.append(String.valueOf(t));
        }
    }

    public static final <T, A extends Appendable> A joinTo(List<? extends T> list, A a, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, Function1<? super T, ? extends CharSequence> function1) {
        try {
            a.append(charSequence2);
            int size = list.size();
            int i2 = 0;
            for (int index = 0; index < size; index++) {
                T element = list.get(index);
                i2++;
                // The separator is written before the limit check, so a truncated result ends with
                // the separator and then the marker.
                if (i2 > 1) {
                    a.append(charSequence);
                }
                // A negative limit means no limit. Example: [a, b, c], limit 2, defaults give "a,
                // b, ...".
                if (i >= 0 && i2 > i) {
                    break;
                }
                appendElement(a, element, function1);
            }
            if (i >= 0 && i2 > i) {
                a.append(charSequence4);
            }
            a.append(charSequence3);
            return a;
        } catch (Throwable throwable) {
            // Appendable declares IOException; it is passed on unchecked
            throw sneakyThrow(throwable);
        }
    }

    public static String joinToStringWithDefaults(List list, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, Function1 function1, int i2, Object obj) {
        // Each bit of i2 selects a default: 1 separator, 2 prefix, 4 postfix, 8 no limit, 16
        // truncation marker, 32 no transform.
        if ((i2 & 1) != 0) {
            charSequence = ", ";
        }
        CharSequence charSequence5 = charSequence;
        if ((i2 & 2) != 0) {
            charSequence2 = "";
        }
        CharSequence charSequence6 = charSequence2;
        if ((i2 & 4) != 0) {
            charSequence3 = "";
        }
        CharSequence charSequence7 = charSequence3;
        int i3 = (i2 & 8) != 0 ? -1 : i;
        if ((i2 & 16) != 0) {
            charSequence4 = "...";
        }
        CharSequence charSequence8 = charSequence4;
        if ((i2 & 32) != 0) {
            function1 = null;
        }
        return joinToString(list, charSequence5, charSequence6, charSequence7, i3, charSequence8, function1);
    }

    public static final <T> String joinToString(List<? extends T> list, CharSequence charSequence, CharSequence charSequence2, CharSequence charSequence3, int i, CharSequence charSequence4, Function1<? super T, ? extends CharSequence> function1) {
        Intrinsics.checkNotNullParameter(list, "<this>");
        Intrinsics.checkNotNullParameter(charSequence, "separator");
        Intrinsics.checkNotNullParameter(charSequence2, "prefix");
        Intrinsics.checkNotNullParameter(charSequence3, "postfix");
        Intrinsics.checkNotNullParameter(charSequence4, "truncated");
        String sb = joinTo(list, new StringBuilder(), charSequence, charSequence2, charSequence3, i, charSequence4, function1).toString();
        Intrinsics.checkNotNullExpressionValue(sb, "fastJoinTo(StringBuilder…form)\n        .toString()");
        return sb;
    }

    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable throwable) throws E {
        throw (E) throwable;
    }
}
