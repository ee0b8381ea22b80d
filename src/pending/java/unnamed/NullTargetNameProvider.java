/*
 * Implements TargetNameProvider by rejecting a null target and otherwise always returning null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class NullTargetNameProvider implements TargetNameProvider {
    @Override
    public String describeTarget(Object target) {
        Intrinsics.checkNotNullParameter(target, "target");
        return null;
    }
}
