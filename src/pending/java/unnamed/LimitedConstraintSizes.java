/*
 * Size limits computed by passing fixed base values through the supplied Scalable: 200 for both
 * maximum width and height, and 100 for the minimum size, so the final numbers depend entirely on
 * applyLimit.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class LimitedConstraintSizes implements SizeConstraints {
    public final Scalable applier;

    public LimitedConstraintSizes(Scalable limitConstraintApplier) {
        Intrinsics.checkNotNullParameter(limitConstraintApplier, "limitConstraintApplier");
        this.applier = limitConstraintApplier;
    }

    @Override
    public int getMaxWidth() {
        return this.applier.applyLimit(200);
    }

    @Override
    public int getMaxHeight() {
        return this.applier.applyLimit(200);
    }

    @Override
    public int getMinSize() {
        return this.applier.applyLimit(100);
    }
}
