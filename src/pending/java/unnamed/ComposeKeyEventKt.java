package unnamed;

import android.view.KeyEvent;

public final class ComposeKeyEventKt {

    public static KeyEvent toPlatformKeyEvent(KeyEvent nativeKeyEvent) {
        u44.g(nativeKeyEvent, "nativeKeyEvent");
        return nativeKeyEvent;
    }
}
