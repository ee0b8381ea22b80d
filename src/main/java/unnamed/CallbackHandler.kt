/*
 * Being a fun interface, it can be given as a Kotlin lambda.
 */
package unnamed

/**
 * Runs a login callback where the caller wants it (for example on the main thread). Returns null
 * when it did not take the callback, in which case the caller runs it directly.
 */
fun interface CallbackHandler {
    fun handle(callback: () -> Unit): Unit?
}
