/*
 * Immutable-style value holding a list of CharSequence plus an isText flag, with a JSON round trip
 * through toJson and Factory.fromJson. toJson writes {"value":[...],"isText":...}, and fromJson
 * reads that shape back. equals and hashCode cover both fields, so two arrays with equal lists but
 * different flags are not equal.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class StringArray {
    public static final Factory Companion = new Factory(null);
    public final boolean isText;
    public final List<CharSequence> value;

    public StringArray(List<? extends CharSequence> value, boolean isText) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.value = (List<CharSequence>) value;
        this.isText = isText;
    }

    public final List<CharSequence> getValue() {
        return this.value;
    }

    public final String toJson() {
        try {
            JSONObject json = new JSONObject();
            Collection collection;
            // When isText is set, each entry is converted with toString first, so styling spans
            // are dropped from the JSON. Otherwise the list is passed to JSONArray unchanged.
            if (this.isText) {
                Iterable values = this.value;
                collection = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(values, 10));
                for (CharSequence sequence : (Iterable<CharSequence>) values) {
                    collection.add(sequence.toString());
                }
            } else {
                collection = this.value;
            }
            json.put("value", new JSONArray(collection));
            json.put("isText", this.isText);
            String jsonString = json.toString();
            Intrinsics.checkNotNullExpressionValue(jsonString, "JSONObject().run {\n     \u2026\n        toString()\n    }");
            return jsonString;
        } catch (Throwable thrown) {
            // Any failure, including the checked JSONException, is rethrown unchanged rather than
            // wrapped, so callers see the original exception type.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof StringArray)) {
            return false;
        }
        StringArray stringArray = (StringArray) obj;
        return Intrinsics.areEqual(this.value, stringArray.value) && this.isText == stringArray.isText;
    }

    @Override
    public int hashCode() {
        // Combines the list hash with a 31 multiplier; for equal lists, isText true makes the hash
        // exactly one larger than false.
        return (this.value.hashCode() * 31) + (this.isText ? 1 : 0);
    }

    @Override
    public String toString() {
        return "StringArray(value=" + this.value + ", isText=" + this.isText + ")";
    }

    // Rethrows checked JSON exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static final class Factory {
        public Factory() {
        }

        public final StringArray fromJson(String jsonString) {
            try {
                Intrinsics.checkNotNullParameter(jsonString, "jsonString");
                JSONObject json = new JSONObject(jsonString);
                // getJSONArray and getBoolean throw when a key is missing or has the wrong type,
                // and that exception leaves through sneakyThrow.
                JSONArray array = json.getJSONArray("value");
                boolean isText = json.getBoolean("isText");
                ArrayList list = new ArrayList();
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    String string = array.getString(i);
                    Object text = string;
                    // Only when isText is true is a stored string such as "<b>x</b>" parsed as
                    // HTML into styled text; otherwise the raw string is kept as it is.
                    if (isText) {
                        text = HtmlUtil.fromHtml(string, 63);
                    }
                    Intrinsics.checkNotNullExpressionValue(text, "text");
                    list.add(text);
                }
                return new StringArray(list, isText);
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        public Factory(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            throw (T) thrown;
        }
    }
}
