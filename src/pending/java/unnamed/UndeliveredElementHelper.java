package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import kotlinx.coroutines.internal.UndeliveredElementException;

public final class UndeliveredElementHelper {

/**
 * Returns a handler that, when invoked, passes the element to the undelivered-element callback.
 */
public static final <E> Function1<Throwable, Unit> bindCancellationFun(
        Function1<? super E, Unit> onUndeliveredElement, final E element, final Dispatcher2 context) {

    // The cancellation cause is ignored. Only the bound element and context are used.
    class CancelHandler extends Lambda implements Function1 {
        CancelHandler() {
            super(1);
        }

        public final void onCancel(Throwable cause) {
            callUndeliveredElement(onUndeliveredElement, element, context);
        }

        @Override
        public Object invoke(Object o) {
            onCancel((Throwable) o);
            return Unit.INSTANCE;
        }
    }

    return new CancelHandler();
}

/**
 * Invokes the callback and hands a failure to the context's exception handling.
 */
public static final <E> void callUndeliveredElement(
        Function1<? super E, Unit> onUndeliveredElement, E element, Dispatcher2 context) {

    // With no earlier exception passed in, any failure of the callback becomes a new exception.
    UndeliveredElementException undeliveredElementException = callUndeliveredElementCatching(onUndeliveredElement,
            element, null);

    if (undeliveredElementException != null) {
        // The failure goes to the context's exception handling instead of being thrown to the
        // caller.
        ThrowableUtils.handleCoroutineException(context, undeliveredElementException);
    }
}

/**
 * Invokes the callback; a failure is returned as a new exception, or added as suppressed
 * to the given one unless it is already that exception's cause.
 */
public static final <E> UndeliveredElementException callUndeliveredElementCatching(
        Function1<? super E, Unit> onUndeliveredElement,
        E element,
        UndeliveredElementException caught) {
    try {
        onUndeliveredElement.invoke(element);
    } catch (Throwable ex) {
        // A failure that is already caught's cause is not added to it. Instead a new exception is
        // returned and caught is dropped.
        if ((caught != null) && (caught.getCause() != ex)) {
            Exceptions.addSuppressedException(caught, ex);
        } else {
            return new UndeliveredElementException("Exception in undelivered element handler for " + element, ex);
        }
    }
    // With no failure, caught is returned as given, possibly null.
    return caught;
}

public static UndeliveredElementException callUndeliveredElementCatching$default(
        Function1 onUndeliveredElement,
        Object element,
        UndeliveredElementException caught,
        int mask,
        Object marker) {
    // Mask bit 2 drops caught, so a failure of the callback yields a new exception.
    return callUndeliveredElementCatching(onUndeliveredElement, element, (mask & 2) != 0 ? null : caught);
}
}
