package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.internal.ChannelFlow
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

/**
 * Read-only view with no sharing job attached.
 */
fun <T> MutableSharedFlow<T>.asSharedFlow(): SharedFlow<T> {
    return ReadonlySharedFlow(this, null)
}

/**
 * Read-only view with no sharing job attached.
 */
public fun <T> MutableStateFlow<T>.asStateFlow(): StateFlow<T> {
    return ReadonlyStateFlow(this, null)
}

/**
 * Returns the sharing settings for this upstream flow; a channel flow whose channel operators
 * can be dropped hands over its capacity, overflow strategy and context.
 */
internal fun <T> Flow<T>.sharingConfig(replay: Int): SharingConfig<T> {
    var upstream = this
    // Tops the replay buffer up to the default channel capacity. With a default of 64 and replay
    // 1, this gives 63; a replay at or above the default gives 0.
    var extraBufferCapacity = maxOf(replay, Channel.CHANNEL_DEFAULT_CAPACITY) - replay
    var onBufferOverflow = BufferOverflow.SUSPEND
    var context: CoroutineContext = EmptyCoroutineContext
    // A channel flow without its channel operators is used as the upstream directly.
    if (upstream is ChannelFlow<T>) {
        val dropChannelOperators = upstream.dropChannelOperators()
        if (dropChannelOperators != null) {
            // Special capacity values keep the default extra buffer. An explicit upstream capacity
            // becomes the extra buffer instead.
            extraBufferCapacity = when (upstream.capacity) {
                Channel.OPTIONAL_CHANNEL, Channel.BUFFERED, Channel.RENDEZVOUS -> when {
                    upstream.onBufferOverflow == BufferOverflow.SUSPEND ->
                        if (upstream.capacity == 0) 0 else extraBufferCapacity // no need in extra for rendezvous upstream
                    replay == 0 -> 1 // need to have at least one element buffered for this strategy
                    else -> 0
                }
                else -> upstream.capacity // use upstream capacity to buffer
            }
            // These are read from the channel flow before upstream is replaced by its
            // operator-free form.
            onBufferOverflow = upstream.onBufferOverflow
            context = upstream.context
            upstream = dropChannelOperators
        }
    }
    return SharingConfig(
        upstream,
        extraBufferCapacity,
        onBufferOverflow,
        context
    )
}

fun <T> launchSharing(
    scope: CoroutineScope,
    context: CoroutineContext,
    upstream: Flow<T>,
    sharedFlow: MutableSharedFlow<T>,
    started: SharingStarted,
    initialValue: Any?
): Job {
    // Non-eager modes start undispatched, so they run up to their first suspension before launch
    // returns.
    return scope.launch(
            context, start = if (started == SharingStarted.Eagerly) CoroutineStart.DEFAULT else CoroutineStart.UNDISPATCHED)
    {
        when (started) {
            SharingStarted.Eagerly -> {
                // collect immediately & forever
                upstream.collect(sharedFlow)
            }
            SharingStarted.Lazily -> {
                // start collecting on the first subscriber
                sharedFlow.subscriptionCount.first { it > 0 }
                upstream.collect(sharedFlow)
            }
            else -> {
                // collectLatest cancels the running branch when the command changes, so STOP and
                // reset stop an active upstream collection.
                started.command(sharedFlow.subscriptionCount)
                    .distinctUntilChanged() // only changes in command have effect
                    .collectLatest { // cancels block on new emission
                        when (it) {
                            SharingCommand.START -> upstream.collect(sharedFlow)
                            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                                // NO_VALUE means there is no initial value, so the replay cache is
                                // cleared. Otherwise the initial value is emitted in its place.
                                if (initialValue === NO_VALUE) sharedFlow.resetReplayCache()
                                else sharedFlow.tryEmit(initialValue as T)
                            }
                            // Upstream collection is cancelled, but the replay cache is kept.
                            SharingCommand.STOP -> { /* just suspend */ }
                        }
                    }
            }
        }
    }
}

// Wraps this shared flow together with an action run by its collectors on subscription
fun <T> SharedFlow<T>.withSubscriptionAction(
    action: suspend FlowCollector<T>.() -> Unit
): SharedFlow<T> = SubscribedSharedFlow(this, action)

fun <T> Flow<T>.shareIn(
    scope: CoroutineScope, started: SharingStarted, replay: Int
): SharedFlow<T> {
    val config = sharingConfig(replay)
    val sharedFlow = MutableSharedFlow<T>(
        replay = replay,
        extraBufferCapacity = config.extraBufferCapacity,
        onBufferOverflow = config.onBufferOverflow
    )
    val job = launchSharing(scope, config.context, config.upstream, sharedFlow, started, NO_VALUE)
    // The returned flow carries the sharing job.
    return ReadonlySharedFlow(sharedFlow, job)
}
