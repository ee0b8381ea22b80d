/*
 * Builds and starts suspend functions at the continuation level, outside the usual coroutine
 * builders. Compiled suspend lambdas use their own create method. Other suspend functions are
 * wrapped in a small continuation whose invokeSuspend calls them once and passes their result on
 * to the given completion. Each wrapper is a ContinuationImpl carrying the completion's context,
 * or a RestrictedContinuationImpl when that context is EmptyCoroutineContext.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.jvm.internal.BaseContinuationImpl
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.coroutines.jvm.internal.RestrictedContinuationImpl
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

public fun <R, T> (suspend R.() -> T).createCoroutineUnintercepted(
    receiver: R,
    completion: Continuation<T>
): Continuation<Unit> {
    val probeCompletion = probeCoroutineCreated(completion)
    // A compiled suspend lambda extends BaseContinuationImpl and can build its own state machine
    // from the receiver. Anything else is called directly through the Function2 form that every
    // suspend function with a receiver has.
    return if (this is BaseContinuationImpl)
        create(receiver, probeCompletion)
    else createCoroutineFromSuspendFunction(probeCompletion) {
        (this as Function2<R, Continuation<T>, Any?>).invoke(receiver, it)
    }
}

// Wraps a suspend function that is not a compiled coroutine into a continuation that runs it once
private inline fun <T> createCoroutineFromSuspendFunction(
    completion: Continuation<T>,
    crossinline block: (Continuation<T>) -> Any?
): Continuation<Unit> {
    val context = completion.context
    return if (context === EmptyCoroutineContext)
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            // 0: not started, 1: started, 2: completed
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        block(this as Continuation<T>)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        } as Continuation<Unit>
    else
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            // 0: not started, 1: started, 2: completed
            private var label = 0

            override fun invokeSuspend(result: Result<Any?>): Any? =
                when (label) {
                    0 -> {
                        label = 1
                        result.getOrThrow()
                        block(this as Continuation<T>)
                    }
                    1 -> {
                        label = 2
                        result.getOrThrow()
                    }
                    else -> error("This coroutine had already completed")
                }
        } as Continuation<Unit>
}

private fun <T> createSimpleContinuation(completion: Continuation<T>): Continuation<T> {
    val context = completion.context
    return if (context === EmptyCoroutineContext)
        // A pass-through frame: whatever result it is resumed with is returned or rethrown to the
        // completion.
        object : RestrictedContinuationImpl(completion as Continuation<Any?>) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        } as Continuation<T>
    else
        object : ContinuationImpl(completion as Continuation<Any?>, context) {
            override fun invokeSuspend(result: Result<Any?>): Any? = result.getOrThrow()
        } as Continuation<T>
}

public fun <T> Continuation<T>.createWrappedContinuation(): Continuation<T> =
    ((this as? ContinuationImpl)?.intercepted() ?: this) as Continuation<T>

public fun <R, P, T> (suspend R.(P) -> T).invokeWithReceiver(
    receiver: R,
    param: P,
    completion: Continuation<T>
): Any? {
    val newCompletion = createSimpleContinuation(probeCoroutineCreated(completion))
    // The return is either the function's value or the suspension marker, in which case the result
    // arrives later through newCompletion.
    return (this as Function3<R, P, Continuation<T>, Any?>).invoke(receiver, param, newCompletion)
}
