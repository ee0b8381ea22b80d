/*
 * Provides two flow operators that limit what reaches the downstream collector: drop skips a
 * leading number of items, and takeWhile passes items until its predicate first fails and then
 * stops the upstream. The suppression gives access to internal kotlinx abort helpers.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.AbortFlowException
import kotlinx.coroutines.flow.internal.checkOwnership

public fun <T> Flow<T>.drop(count: Int): Flow<T> {
    require(count >= 0) { "Drop count should be non-negative, but had $count" }
    return object : Flow<T> {
        override suspend fun collect(collector: FlowCollector<T>) {
            // The counter lives inside collect, so every new collection skips the first count
            // items again; with count 2 and upstream 1, 2, 3 only 3 is emitted.
            var skipped = 0
            this@drop.collect {
                if (skipped >= count) collector.emit(it) else skipped++
            }
        }
    }
}

public fun <T> Flow<T>.takeWhile(predicate: suspend (T) -> Boolean): Flow<T> = object : Flow<T> {
    override suspend fun collect(collector: FlowCollector<T>) {
        val whileCollector = object : FlowCollector<T> {
            override suspend fun emit(value: T) {
                val keepCollecting = if (predicate(value)) {
                    collector.emit(value)
                    true
                } else {
                    false
                }
                // Stops the upstream collection once the predicate fails
                if (!keepCollecting) throw AbortFlowException(this)
            }
        }
        try {
            this@takeWhile.collect(whileCollector)
        } catch (e: AbortFlowException) {
            // checkOwnership rethrows an abort raised by some other collector, so only this
            // operator's own stop is swallowed.
            e.checkOwnership(whileCollector)
        }
    }
}
