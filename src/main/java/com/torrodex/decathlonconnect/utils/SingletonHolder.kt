/*
 * Uses double-checked locking: the volatile instance is read without a lock first, and only the
 * first caller builds it under the lock.
 */
package com.torrodex.decathlonconnect.utils

/**
 * Holds one instance per process of the class whose companion extends it, built on first use from the argument of
 * that first call; later calls return the same instance whatever their argument.
 */
open class SingletonHolder<T, A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        instance?.let { return it }
        return synchronized(this) {
            instance ?: creator!!(arg).also {
                instance = it
                // Once dropped, the creator and what it captures can be released; it is never
                // called again.
                creator = null
            }
        }
    }
}
