/*
 * Checks numeric data types against a fixed allow-list, given as one int, a comma-separated string
 * or a list. Every path ends in allAllowed, which requires each entry to match. The two injected
 * services are only stored and exposed through getters.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DataTypeFilter {

    public final ApiService linkData;
    public final BodyMeasuresApi apiBody;

    /**
     * This is a fixed allow-list, and each checked type is tested against it by value with a
     * linear scan.
     */
    public final Integer[] allowedTypes = new Integer[]{3, 181, 22, 27, 28, 182, 184, 185, 186};

    public DataTypeFilter(ApiService linkDataV2, BodyMeasuresApi apiBody) {
        Intrinsics.checkNotNullParameter(linkDataV2, "linkDataV2");
        Intrinsics.checkNotNullParameter(apiBody, "apiBody");
        this.linkData = linkDataV2;
        this.apiBody = apiBody;
    }

    public final boolean isAllowedType(int dataType) {
        // Wraps the single type in a one-element list so that it goes through the same check.
        return this.allAllowed(CollectionsKt.listOf(dataType));
    }

    public final boolean isAllowedTypeList(String dataTypes) {
        Intrinsics.checkNotNullParameter(dataTypes, "dataTypes");

        ArrayList<Integer> types = new ArrayList<>();

        // entries that do not parse as an int are skipped
        for (String part : StringsKt.split(dataTypes, new String[]{","}, false, 0)) {
            // Spaces are not trimmed, so in "3, 22" the entry " 22" fails to parse and is dropped,
            // leaving [3].
            Integer type = StringsKt.toIntOrNull(part);
            if (type != null) {
                types.add(type);
            }
        }

        return this.allAllowed(types);
    }

    // true when every given type is one of allowedTypes
    public final boolean allAllowed(List<Integer> dataTypes) {
        Intrinsics.checkNotNullParameter(dataTypes, "dataTypes");

        Iterator<Integer> iterator = dataTypes.iterator();

        boolean allowed;
        nextType:
        while (true) {
            // Running out of entries means none failed, so an empty list, such as one from an
            // unparseable string, yields true.
            if (!iterator.hasNext()) {
                allowed = true;
                break;
            }

            int dataType = iterator.next();

            // Each allowed value is unboxed for the comparison, and a match jumps on to the next
            // given type.
            for (Integer allowedType : this.allowedTypes) {
                if (allowedType == dataType) {
                    continue nextType;
                }
            }

            // This is reached only when a type matched nothing, so one unlisted type fails the
            // whole list; for example, [3, 5] returns false.
            allowed = false;
            break;
        }

        return allowed;
    }

    public final BodyMeasuresApi getApiBody() {
        return this.apiBody;
    }

    public final ApiService getLinkData() {
        return this.linkData;
    }

}
