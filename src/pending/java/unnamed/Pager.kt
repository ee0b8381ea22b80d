package unnamed

import androidx.paging.ExperimentalPagingApi
import androidx.paging.RemoteMediator
import androidx.paging.m
import androidx.paging.q
import androidx.paging.s

/**
 * Loads pages of data as a stream.
 *
 * One constructor takes an optional [RemoteMediator], the other one works without it.
 *
 * @param config The paging configuration.
 * @param initialKey The key of the first page to load.
 * @param remoteMediator An optional [RemoteMediator].
 * @param pagingSourceFactory The factory used to instantiate the paging sources.
 */
@OptIn(
    ExperimentalPagingApi::class,
)
class Pager<Key : Any, Value : Any>(
    config: m26,
    initialKey: Key?,
    remoteMediator: RemoteMediator<Key, Value>?,
    pagingSourceFactory: () -> s<Key, Value>,
) {
    val pagingFlow: km2<q<Value>> = run {
        // Factories that are a SuspendingSourceFactory are called through their suspending
        // create(). Any other factory is invoked directly. The cast is unchecked.
        val pagingSourceCreator: suspend () -> s<Key, Value> =
            if (pagingSourceFactory is SuspendingSourceFactory<*, *>) {
                { (pagingSourceFactory as SuspendingSourceFactory<Key, Value>).create() }
            } else {
                { pagingSourceFactory.invoke() }
            }
        // The flow is built once, when the Pager is constructed, and pagingFlow always returns
        // that same instance.
        m(pagingSourceCreator, initialKey, config, remoteMediator).i()
    }

    /**
     * Creates a [Pager] without a [RemoteMediator].
     *
     * @param config The paging configuration.
     * @param initialKey The key of the first page to load.
     * @param pagingSourceFactory The factory used to instantiate the paging sources.
     */
    constructor(
        config: m26,
        initialKey: Key?,
        pagingSourceFactory: () -> s<Key, Value>,
    ) : this(config, initialKey, null, pagingSourceFactory)
}
