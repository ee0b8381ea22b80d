/*
 * Runs a recursive suspend block as a loop instead of nested calls. Each call to a stores the
 * caller's continuation and new argument and then suspends. runLoop then starts block again with
 * that argument and resumes the waiting caller with its return value or thrown error. The instance
 * is itself the outermost continuation, so resumeWith clearing continuation marks the end, and
 * runLoop returns the stored result.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

internal class ScopedContinuation<T, R>(
    private var block: suspend lk1<T, R>.(T) -> R,
    private var value: T
) : lk1<T, R>(), Continuation<R> {
    @Suppress("UNCHECKED_CAST")
    private var continuation: Continuation<Any?>? = this as Continuation<Any?>
    private var result: Result<Any?> = kk1.a()

    override suspend fun a(value: T): R = suspendCoroutineUninterceptedOrReturn { cont ->
        @Suppress("UNCHECKED_CAST")
        this.continuation = cont as Continuation<Any?>
        this.value = value
        COROUTINE_SUSPENDED
    }

    fun runLoop(): R {
        while (true) {
            val result = this.result
            val cont = this.continuation
            if (cont == null) {
                @Suppress("UNCHECKED_CAST")
                return (result as Result<R>).getOrThrow()
            }
            // When result equals kk1.a(), no result is pending, so block is started again for the
            // latest value and cont.
            if (result == kk1.a()) {
                val marker = try {
                    @Suppress("UNCHECKED_CAST")
                    (block as suspend lk1<*, *>.(Any?) -> Any?).startCoroutineUninterceptedOrReturn(
                        this, value, cont
                    )
                } catch (e: Throwable) {
                    cont.resumeWith(Result.failure(e))
                    // The failure resumes cont. If cont is this instance, the next pass rethrows
                    // the failure through getOrThrow.
                    continue
                }
                if (marker !== COROUTINE_SUSPENDED) {
                    cont.resumeWith(Result.success(marker))
                }
            } else {
                this.result = kk1.a()
                cont.resumeWith(result)
            }
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<R>) {
        continuation = null
        this.result = result
    }

}
