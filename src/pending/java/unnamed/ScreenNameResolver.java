/*
 * Formats a screen tree as the name of the screen a subclass picks via findScreen, falling back to
 * "NA" when none is found or its name is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class ScreenNameResolver implements Formatter {
    @Override
    public final String format(TreeNode screensRoot) {
        Intrinsics.checkNotNullParameter(screensRoot, "screensRoot");
        Screen screen = findScreen(screensRoot);
        String s = screen == null ? null : screen.getName();
        if (s == null) s = "NA";
        return s;
    }

    public abstract Screen findScreen(TreeNode screensRoot);
}
