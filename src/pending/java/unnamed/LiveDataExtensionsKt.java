/*
 * Builds derived LiveData from a source by attaching it to a MediatorLiveData.
 * distinctUntilChanged forwards a value only when it differs from the last one forwarded, while
 * map forwards every value after passing it through a transform. Each returns the mediator, which
 * observes the source through a FunctionObserver wrapping a local lambda class that calls
 * setValue.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.lifecycle.LiveData;

public final class LiveDataExtensionsKt {

    public static final <X> LiveData<X> distinctUntilChanged(LiveData<X> source) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        MediatorLiveData result = new MediatorLiveData();
        // Tracks whether anything has been forwarded yet; it is held in a ref object so the local
        // lambda class can change it.
        BooleanRef firstTime = new BooleanRef();
        firstTime.element = true;
        // An already set source value is copied at once, so the observer's first emission is
        // compared against it instead of being passed through unconditionally.
        if (source.isInitialized()) {
            result.setValue(source.getValue());
            firstTime.element = false;
        }

        // Passes a value on only for the first emission or when it differs from the current one
        final class DistinctValueSetter extends Lambda implements Function1 {
            public DistinctValueSetter() {
                super(1);
            }

            public final void update(X value) {
                Object current = result.getValue();
                // For example, current 5 and value 5 is skipped, current null and value 7 is
                // forwarded, and current null and value null is skipped unless nothing was
                // forwarded yet.
                if (firstTime.element || current == null && value != null || current != null && !Intrinsics.areEqual(current, value)) {
                    firstTime.element = false;
                    result.setValue(value);
                }

            }

            @Override
            public Object invoke(Object value) {
                update((X) value);
                return Unit.INSTANCE;
            }
        }
        Function1 onSourceChanged = new DistinctValueSetter();
        result.addSource(source, new FunctionObserver(onSourceChanged));
        return result;
    }

    public static final <X, Y> LiveData<Y> map(LiveData<X> source, Function1<X, Y> transform) {
        Intrinsics.checkNotNullParameter(source, "<this>");
        Intrinsics.checkNotNullParameter(transform, "transform");
        MediatorLiveData result = new MediatorLiveData();
        final class MappedValueSetter extends Lambda implements Function1 {
            public MappedValueSetter() {
                super(1);
            }

            public final void update(X value) {
                // There is no equality check here, so each source emission, even a repeated one,
                // produces a new mapped value.
                result.setValue(transform.invoke(value));
            }

            @Override
            public Object invoke(Object value) {
                update((X) value);
                return Unit.INSTANCE;
            }
        }
        Function1 onSourceChanged = new MappedValueSetter();
        result.addSource(source, new FunctionObserver(onSourceChanged));
        return result;
    }
}
