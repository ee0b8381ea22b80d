/*
 * Attaches a FullyDrawnReporterOwner to a View by storing it as a view tag under the
 * ViewTagIds.fullyDrawnReporterOwner key; both arguments must be non-null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;

public final class FullyDrawnViewKt {
    public static final void setFullyDrawnOwner(View view, FullyDrawnReporterOwner fullyDrawnReporterOwner) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(fullyDrawnReporterOwner, "fullyDrawnReporterOwner");
        view.setTag(ViewTagIds.fullyDrawnReporterOwner, fullyDrawnReporterOwner);
    }
}
