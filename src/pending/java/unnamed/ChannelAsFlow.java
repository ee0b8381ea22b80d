/*
 * Presents a ReceiveChannel as a Flow on top of ChannelFlow, which holds the context, capacity and
 * overflow strategy. When capacity is -3, collect and produceImpl use the channel directly;
 * otherwise they use the ChannelFlow paths. When consume is set, markConsumed lets the channel be
 * handed out only once and throws on any later call; collect on the direct path and produceImpl
 * call it before they use the channel.
 */
package unnamed;

import kotlinx.coroutines.flow.Flow;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.Unit;
import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

import kotlinx.coroutines.channels.BufferOverflow;

/**
 * The general-purpose flow backed by the channel itself.
 */
public final class ChannelAsFlow<T> extends ChannelFlow<T> {
    /**
     * The updater changes the consumed field by name, so that field must stay a volatile int.
     */
    public static final AtomicIntegerFieldUpdater consumedUpdater = AtomicIntegerFieldUpdater.newUpdater(ChannelAsFlow.class, "consumed");
    public final ReceiveChannel<T> channel;
    public final boolean consume;
    private volatile int consumed;

    // Bits of mask pick the default context, capacity and overflow strategy
    public ChannelAsFlow(ReceiveChannel channel, boolean consume, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow, int mask, DefaultConstructorMarker marker) {
        // For mask 28, which is 4 plus 8 plus 0x10, all three values passed in are ignored, so
        // dropChannelOperators can pass nulls and a zero.
        this(channel, consume, (mask & 4) != 0 ? EmptyCoroutineContext.INSTANCE : context, (mask & 8) != 0 ? -3 : capacity,
                (mask & 0x10) != 0 ? BufferOverflow.SUSPEND : onBufferOverflow);
    }

    @Override
    public Object collect(FlowCollector<? super T> collector, Continuation<? super Unit> continuation) {
        // Capacity -3 means no buffer is requested, so the channel is drained directly
        if (capacity == -3) {
            markConsumed();
            Object result = FlowChannels.emitAllImpl(collector, channel, consume, continuation);
            // The suspended marker is returned so the caller can resume later; any other result is
            // reported as Unit.
            if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
                return result;
            }
            return Unit.INSTANCE;
        }
        Object result = super.collect(collector, continuation);
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public String additionalToStringProps() {
        return "channel=" + channel;
    }

    @Override
    public Object collectTo(ProducerScope<? super T> scope, Continuation<? super Unit> continuation) {
        // Channel items are sent into the producer scope through a SendingCollector.
        Object result = FlowChannels.emitAllImpl(new SendingCollector<>(scope), channel, consume, continuation);
        if (result == CoroutineIntrinsics.getCoroutineSuspended()) {
            return result;
        }
        return Unit.INSTANCE;
    }

    @Override
    public ChannelFlow<T> create(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        // The copy shares the channel and the consume setting but starts with its own consumed
        // flag at zero.
        return new ChannelAsFlow<>(channel, consume, context, capacity, onBufferOverflow);
    }

    @Override
    public Flow<T> dropChannelOperators() {
        // This gives an empty context, capacity -3 and SUSPEND, so collection reads the channel
        // directly.
        return new ChannelAsFlow<>(channel, consume, null, 0, null, 28, null);
    }

    @Override
    public ReceiveChannel<T> produceImpl(CoroutineScope scope) {
        markConsumed();
        // With capacity -3 the channel itself is returned instead of going through ChannelFlow's
        // producer.
        return capacity == -3 ? channel : super.produceImpl(scope);
    }

    public final void markConsumed() {
        // getAndSet returns the old value: the first call sees 0 and passes, and any later call
        // sees 1 and throws. With consume false the flag is neither checked nor set.
        if (consume && consumedUpdater.getAndSet(this, 1) != 0) {
            throw new IllegalStateException("ReceiveChannel.consumeAsFlow can be collected just once".toString());
        }
    }

    public ChannelAsFlow(ReceiveChannel<? extends T> channel, boolean consume, CoroutineContext context, int capacity, BufferOverflow onBufferOverflow) {
        super(context, capacity, onBufferOverflow);
        this.channel = (ReceiveChannel<T>) channel;
        this.consume = consume;
        consumed = 0;
    }
}
