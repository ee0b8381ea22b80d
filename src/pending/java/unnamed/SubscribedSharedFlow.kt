/*
 * A SharedFlow that hands every member to upstream except collect, which wraps each downstream
 * collector together with the stored suspend block in SubscribedCollector.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharedFlow

class SubscribedSharedFlow<T>(
    private val upstream: SharedFlow<T>,
    private val collector: suspend (FlowCollector<in T>) -> Unit
) : SharedFlow<T> by upstream {

    override suspend fun collect(collector: FlowCollector<T>): Nothing {
        upstream.collect(SubscribedCollector(collector, this.collector))
    }
}
