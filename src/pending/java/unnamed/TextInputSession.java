/*
 * Pairs a required platform text input service with an atomically replaceable reference to the
 * active session object, which begins as null until something stores a session.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.concurrent.atomic.AtomicReference;

public class TextInputSession {
    /**
     * Starts empty and holds the active session object, swapped atomically.
     */
    public final AtomicReference<Object> currentSession = new AtomicReference<>(null);
    public final PlatformTextInputService platformService;

    public TextInputSession(PlatformTextInputService platformTextInputService) {
        // A null service is rejected here at construction, so platformService is never null.
        Intrinsics.checkNotNullParameter(platformTextInputService, "platformTextInputService");
        this.platformService = platformTextInputService;
    }
}
