/*
 * Returns the given key event unchanged, throwing NullPointerException first if it is null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.view.KeyEvent;

public final class ComposeKeyEventKt {

    public static KeyEvent toPlatformKeyEvent(KeyEvent nativeKeyEvent) {
        Intrinsics.checkNotNullParameter(nativeKeyEvent, "nativeKeyEvent");
        return nativeKeyEvent;
    }
}
