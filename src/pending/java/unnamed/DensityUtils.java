/*
 * Builds a DensityConfig from the context's display density and font scale, read from its current
 * resources on each call.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;

public final class DensityUtils {
    public static final DensityConfig getDensityConfig(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return DensityConfigFactory.create(context.getResources().getDisplayMetrics().density, context.getResources().getConfiguration().fontScale);
    }
}
