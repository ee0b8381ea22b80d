/*
 * Activity-result contract that asks for several runtime permissions and reports a map from each
 * permission to whether it was granted. createIntent puts the permission array into the standard
 * request intent. getSynchronousResult answers without launching when nothing needs asking, and
 * otherwise returns null so the request goes through the intent. parseResult pairs the returned
 * permission names with their grant results, and it falls back to an empty map on a non-OK result
 * or missing extras.
 */
package unnamed;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

public final class RequestMultiplePermissions extends ActivityContract<String[], Map<String, Boolean>> {
    public static final Companion COMPANION = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final Intent createRequestIntent(String[] strArr) {
            Intrinsics.checkNotNullParameter(strArr, "input");
            // The action and extra keys must match the ones parseResult reads back for the
            // permission names.
            Intent putExtra = new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS").putExtra("androidx.activity.result.contract.extra.PERMISSIONS", strArr);
            Intrinsics.checkNotNullExpressionValue(putExtra, "Intent(ACTION_REQUEST_PE…EXTRA_PERMISSIONS, input)");
            return putExtra;
        }

        public Companion() {
        }
    }

    @Override
    public Intent createIntent(Context context, String[] strArr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(strArr, "input");
        return COMPANION.createRequestIntent(strArr);
    }

    @Override
    public SynchronousResult<Map<String, Boolean>> getSynchronousResult(Context context, String[] strArr) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(strArr, "input");
        // An empty request yields an empty map at once and nothing is launched.
        if (strArr.length == 0) {
            return new SynchronousResult<>(MapUtils2.emptyMap());
        }
        // Only answer synchronously when every permission is already granted
        for (String checkSelfPermission : strArr) {
            // A single non-zero check result is enough to return null and fall through to the
            // launched request.
            if (ColorUtils.checkSelfPermission(context, checkSelfPermission) != 0) {
                return null;
            }
        }
        int coerceAtLeast = MapUtils.coerceAtLeast(MapUtils2.mapCapacity(strArr.length), 16);
        Map linkedHashMap = new LinkedHashMap(coerceAtLeast);
        // Each requested permission maps to true here, and a name repeated in the input becomes a
        // single key.
        for (String str : strArr) {
            Pair obj = PairFactory.to(str, Boolean.valueOf(true));
            linkedHashMap.put(obj.getFirst(), obj.getSecond());
        }
        return new SynchronousResult<>(linkedHashMap);
    }

    @Override
    public Map<String, Boolean> parseResult(int i, Intent intent) {
        // -1 is Activity.RESULT_OK, so a cancelled or failed request gives an empty map.
        if (i != -1) {
            return MapUtils2.emptyMap();
        }
        if (intent == null) {
            return MapUtils2.emptyMap();
        }
        String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
        int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
        if (intArrayExtra == null || stringArrayExtra == null) {
            return MapUtils2.emptyMap();
        }
        Collection grantedList = new ArrayList(intArrayExtra.length);
        for (int grantResult : intArrayExtra) {
            // A grant result of 0 (PERMISSION_GRANTED) maps to true and any other value maps to
            // false.
            grantedList.add(Boolean.valueOf(grantResult == 0));
        }
        // zip stops at the shorter array. Names [A, B] with results [0, -1], for example, give
        // {A=true, B=false}.
        return MapUtils2.toMap(CollectionsKt.zip(Arrays2.asList(stringArrayExtra), grantedList));
    }
}
