/*
 * Copies the coroutine producer pattern: produceImpl builds a channel, starts a ProducerCoroutine
 * over it and returns it as the ReceiveChannel. awaitClose2 suspends the producer until its
 * channel is closed and runs a cleanup block on every exit path.
 */
package unnamed

import kotlinx.coroutines.CompletionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.resume

suspend fun ProducerScope<*>.awaitClose2(block: () -> Unit) {
    // Fails with IllegalStateException unless the caller's Job is this producer scope.
    if (kotlin.coroutines.coroutineContext[Job] !== this) error("awaitClose() can only be invoked from the producer context")
    try {
        // invokeOnClose resumes the suspended coroutine once the channel closes.
        suspendCancellableCoroutine<Unit> { cont ->
            invokeOnClose { cont.resume(Unit) }
        }
    }
    catch (e: Throwable) {
        // On cancellation or failure the cleanup still runs before the exception is rethrown, so
        // block runs once whichever way the wait ends.
        block()
        throw e
    }
    block()
}

public fun <E> CoroutineScope.produce2(
    context: CoroutineContext,
    capacity: Int,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> = produceImpl(this, context, capacity, block = block)

fun <E> produceImpl(
    scope: CoroutineScope,
    context: CoroutineContext = EmptyCoroutineContext,
    capacity: Int = Channel.RENDEZVOUS,
    onBufferOverflow: BufferOverflow = BufferOverflow.SUSPEND,
    start: CoroutineStart = CoroutineStart.DEFAULT,
    onCompletion: CompletionHandler? = null,
    block: suspend ProducerScope<E>.() -> Unit
): ReceiveChannel<E> {
    val channel = Channel<E>(capacity, onBufferOverflow)
    val newContext = scope.newCoroutineContext(context)
    val coroutine = ProducerCoroutine(newContext, channel)
    // The handler is registered before start so an early completion is not missed.
    if (onCompletion != null) coroutine.invokeOnCompletion(onCompletion)
    // The coroutine itself is the receiver, so block's sends go into channel.
    coroutine.start(start, coroutine, block)
    return coroutine
}
