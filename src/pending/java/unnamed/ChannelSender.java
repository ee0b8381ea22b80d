/*
 * Adapts a MessageChannel into a SuspendProcessor that sends each processed item into that
 * channel.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public final class ChannelSender<T> implements SuspendProcessor<T> {
    public final MessageChannel<T> channel;

    public ChannelSender(MessageChannel<? super T> channel) {
        Intrinsics.checkNotNullParameter(channel, "channel");
        this.channel = (MessageChannel<T>) channel;
    }

    @Override
    public Object process(T data, Continuation<? super Unit> cont) {
        Object result = this.channel.sendSuspend(data, cont);
        // If the send suspended, the marker is passed up so the caller suspends too; otherwise the
        // send already finished and Unit is returned.
        return result == CoroutineUtilsKt.getSuspendedMarker() ? result : Unit.INSTANCE;
    }
}
