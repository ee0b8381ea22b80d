/*
 * A channel that accepts messages by suspending send or by offer, reports when it is full, and can
 * be closed with a cause.
 */
package unnamed;

public interface MessageChannel<E> {

    Object sendSuspend(E message, ResumeHandle<? super VoidValue> continuation);

    Object offerItem(E message);

    boolean isFull();

    void invokeOnClose(UnaryFunction<? super Throwable, VoidValue> handler);

    boolean close(Throwable cause);

    final class Defaults {

        /**
         * A non-null superMarker is rejected. If bit 0 of mask is set, cause is replaced by null
         * before delegating to close.
         */
        public static boolean close$default(MessageChannel channel, Throwable cause, int mask, Object superMarker) {
            if (superMarker != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: close");
            }
            if ((mask & 1) != 0) {
                cause = null;
            }
            return channel.close(cause);
        }
    }
}
