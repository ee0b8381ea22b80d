/* Stand-in for RxPagingSource (androidx.paging:paging-rxjava2, not served by Maven Central): only the members the app uses. */
package androidx.paging.rxjava2

import androidx.paging.PagingSource
import io.reactivex.Single
import kotlinx.coroutines.rx2.await

/**
 * A PagingSource whose pages come from an RxJava 2 Single: load awaits the Single that
 * loadSingle returns.
 */
abstract class RxPagingSource<Key : Any, Value : Any> : PagingSource<Key, Value>() {

    abstract fun loadSingle(params: LoadParams<Key>): Single<LoadResult<Key, Value>>

    final override suspend fun load(params: LoadParams<Key>): LoadResult<Key, Value> {
        return loadSingle(params).await()
    }
}
