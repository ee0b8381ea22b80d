package unnamed;


import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.content.Intent;

public abstract class ActivityContract<I, O> {
    public static final class SynchronousResult<T> {
        public final T value;

        public SynchronousResult(T t) {
            this.value = t;
        }

        public final T getValue() {
            return this.value;
        }
    }

    public abstract Intent createIntent(Context context, I i);

    public abstract O parseResult(int i, Intent intent);

    /**
     * Returns null by default, which means there is no synchronous result and the activity has to
     * be launched; subclasses override this to return one early.
     */
    public SynchronousResult<O> getSynchronousResult(Context context, I i) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }
}
