/*
 * Bridges Realm's asynchronous open callback to an RxJava Single, sending either the opened Realm
 * or the failure to the emitter.
 */
package unnamed

import io.reactivex.SingleEmitter
import io.realm.Realm

class RealmTransactionCallback(private val emitter: SingleEmitter<Realm>) : Realm.Callback() {

    override fun onSuccess(realm: Realm) {
        emitter.onSuccess(realm)
    }

    override fun onError(exception: Throwable) {
        emitter.onError(exception)
    }
}
