/*
 * Singleton zero-argument supplier of a UI scheduler: MainScheduler when Looper.getMainLooper()
 * returns a looper, otherwise ImmediateScheduler, for environments where no main looper has been
 * prepared.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import android.os.Looper;

public final class MainSchedulerSupplier extends Lambda<UiScheduler> implements Function0<UiScheduler> {

    public static final MainSchedulerSupplier instance = new MainSchedulerSupplier();

    public MainSchedulerSupplier() {
        super(0);
    }

    @Override
    public final UiScheduler invoke() {
        return b();
    }

    public final UiScheduler b() {
        return Looper.getMainLooper() != null ? MainScheduler.INSTANCE : ImmediateScheduler.INSTANCE;
    }
}
