/*
 * Helpers that turn ids, interactions and views into readable strings: resource entry names with a
 * hex fallback, interaction names, and class names.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.res.Resources;
import android.view.View;

public final class ViewDebugUtils {
    /**
     * A null context, a null entry name or an unknown id all fall back to toHexString(i), so the
     * result is never null.
     */
    public static final String getResourceName(Context context, int i) {
        String resourceEntryName;
        try {
            Resources resources = context != null ? context.getResources() : null;
            if (resources != null) {
                resourceEntryName = resources.getResourceEntryName(i);
            } else {
                resourceEntryName = null;
            }
            return resourceEntryName == null ? toHexString(i) : resourceEntryName;
        } catch (Resources.NotFoundException e) {
            return toHexString(i);
        }
    }

    public static final String describeInteraction(InteractionNameProvider interactionPredicate, Object target) {
        Intrinsics.checkNotNullParameter(interactionPredicate, "interactionPredicate");
        Intrinsics.checkNotNullParameter(target, "target");
        String name = interactionPredicate.nameOf(target);
        // Null and empty names both become the empty string.
        return name == null || name.length() == 0 ? "" : name;
    }

    public static final String getViewClassName(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // getCanonicalName is null for local and anonymous classes, so the simple name is used;
        // for an anonymous class that is the empty string.
        String canonicalName = view.getClass().getCanonicalName();
        if (canonicalName == null) {
            canonicalName = view.getClass().getSimpleName();
            Intrinsics.checkNotNullExpressionValue(canonicalName, "this.javaClass.simpleName");
        }
        return canonicalName;
    }

    public static final String toHexString(int i) {
        return "0x" + HexEncoding.encode(i);
    }
}
