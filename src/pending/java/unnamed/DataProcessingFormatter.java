/*
 * Turns lists of strings into newline-separated text, optionally prefixing each line with a marker
 * and a space. The $default variants follow Kotlin's default-argument convention and supply the
 * bullet prefix when bit 2 of the mask is set. describeProcessings translates each item's name and
 * joins them through the deduplicating variant.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class DataProcessingFormatter {
    public static final DataProcessingFormatter INSTANCE = new DataProcessingFormatter();

    public static final String describeProcessings(LocalizedTextManager languagesHelper, Collection<? extends ItemDetails> dataProcessings) {
        Intrinsics.checkNotNullParameter(languagesHelper, "languagesHelper");
        Intrinsics.checkNotNullParameter(dataProcessings, "dataProcessings");
        // Sized to the number of input items.
        ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(dataProcessings, 10));
        Iterator<? extends ItemDetails> it = dataProcessings.iterator();
        while (it.hasNext()) {
            // Mask 14 marks the three trailing arguments as omitted, so only the item's name is
            // passed explicitly.
            arrayList.add(LocalizedTextManager.translate$default(languagesHelper, it.next().getName(), null, null, null, 14, null));
        }
        // Mask 2 marks the prefix as omitted, so each translated name gets the bullet prefix and
        // duplicate lines are dropped.
        return joinPrefixed$default(arrayList, null, 2, null);
    }

    public static final String joinPrefixed(List<String> list, String str) {
        Intrinsics.checkNotNullParameter(list, "list");
        List list2;
        // A null prefix leaves the list as given; otherwise each element becomes prefix, space,
        // element.
        if (str != null) {
            list2 = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                list2.add(str + " " + ((String) iterator.next()));
            }
        } else {
            list2 = list;
        }
        // distinct runs after prefixing and keeps the first occurrence in order, so [a, a, b] with
        // prefix • becomes the two lines • a and • b.
        return CollectionUtils3.joinToString$default(CollectionsKt.distinct(list2), "\n", null, null, 0, null, null, 62, null);
    }

    public static String joinPrefixed$default(List list, String str, int i, Object obj) {
        // Only an omitted prefix is replaced by the bullet, so an explicit null passed with bit 2
        // clear still means no prefix.
        if ((i & 2) != 0) {
            str = "•";
        }
        return joinPrefixed(list, str);
    }

    /**
     * Same prefixing as joinPrefixed, but duplicates are kept, so [a, a] yields two lines.
     */
    public static final String joinPrefixedLines(List<String> list, String str) {
        Intrinsics.checkNotNullParameter(list, "list");
        String joined;
        List arrayList;
        if (str == null) {
            arrayList = list;
        } else {
            arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
            Iterator<String> iterator = list.iterator();
            while (iterator.hasNext()) {
                arrayList.add(str + " " + ((String) iterator.next()));
            }
        }
        joined = CollectionUtils3.joinToString$default(arrayList, "\n", null, null, 0, null, null, 62, null);
        return joined;
    }

    public static String joinPrefixedLines$default(List list, String str, int i, Object obj) {
        if ((i & 2) != 0) {
            str = "•";
        }
        return joinPrefixedLines(list, str);
    }
}
