/*
 * Handler that posts to the Looper given at construction and adds nothing else.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public final class LooperHandler2 extends Handler {
    public LooperHandler2(Looper looper) {
        super(looper);
    }
}
