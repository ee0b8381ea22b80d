/*
 * Wraps Realm work in RxJava types. Each transaction helper first opens the default Realm
 * asynchronously from the main thread. It then runs the caller's block inside an asynchronous
 * write transaction, passing the block that transaction's own Realm and the emitter; the block
 * must signal the result itself. A throw from the block and a failure of the transaction both end
 * up as onError on that emitter. The query helper instead works synchronously on the subscribing
 * thread and emits detached copies of every matching object.
 */
@file:JvmName("RealmUtilsKt")

package unnamed

import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.Maybe
import io.reactivex.MaybeEmitter
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.realm.Realm
import io.realm.RealmObject
import io.realm.RealmQuery

/**
 * The create block is subscribed only after the empty Completable's signal is delivered on the
 * main thread, so the asynchronous open starts from a thread with a Looper, which Realm's async
 * APIs require.
 */
fun getDefaultRealmSingle(): Single<Realm> =
    Completable.complete()
        .observeOn(AndroidSchedulers.mainThread())
        .andThen(Single.create { emitter -> openDefaultRealm(emitter) })

fun openDefaultRealm(emitter: SingleEmitter<Realm>) {
    val config = Realm.getDefaultConfiguration()

    // A missing default configuration is reported through the Single instead of being thrown on
    // the subscribing thread.
    if (config == null) {
        emitter.onError(IllegalStateException("Set default configuration by using `Realm.setDefaultConfiguration(RealmConfiguration)`."))
        return
    }

    Realm.getInstanceAsync(config, RealmTransactionCallback(emitter))
}

/**
 * If the block never calls onComplete or onError, the returned Completable never terminates.
 */
fun transactionCompletable(transaction: (Realm, CompletableEmitter) -> Unit): Completable =
    getDefaultRealmSingle()
        .flatMapCompletable { realm ->
            Completable.create { emitter ->
                runTransactionCompletable(realm, transaction, emitter)
            }
        }

fun runTransactionCompletable(realm: Realm, transaction: (Realm, CompletableEmitter) -> Unit, emitter: CompletableEmitter) {
    // The first lambda runs on Realm's background thread with a Realm opened for that thread; the
    // second receives failures of the transaction itself.
    realm.executeTransactionAsync(
        { r -> executeTransactionCompletable(transaction, emitter, r) },
        { e -> emitter.onError(e) }
    )
}

fun executeTransactionCompletable(transaction: (Realm, CompletableEmitter) -> Unit, emitter: CompletableEmitter, r: Realm) {
    // Any throw from the block is turned into an error signal on the emitter instead of leaving
    // this function.
    try {
        transaction(r, emitter)
    } catch (thr: Throwable) {
        emitter.onError(thr)
    }
}

fun <T> transactionMaybe(transaction: (Realm, MaybeEmitter<T>) -> Unit): Maybe<T> =
    getDefaultRealmSingle()
        .flatMapMaybe { realm ->
            Maybe.create { emitter ->
                runTransactionMaybe(realm, transaction, emitter)
            }
        }

fun <T> runTransactionMaybe(realm: Realm, transaction: (Realm, MaybeEmitter<T>) -> Unit, emitter: MaybeEmitter<T>) {
    realm.executeTransactionAsync(
        { r -> executeTransactionMaybe(transaction, emitter, r) },
        { e -> emitter.onError(e) }
    )
}

fun <T> executeTransactionMaybe(transaction: (Realm, MaybeEmitter<T>) -> Unit, emitter: MaybeEmitter<T>, r: Realm) {
    try {
        transaction(r, emitter)
    } catch (thr: Throwable) {
        emitter.onError(thr)
    }
}

/**
 * Same flow as transactionCompletable; the block must call onSuccess with its value or call
 * onError, or the Single never finishes.
 */
fun <T> transactionSingle(transaction: (Realm, SingleEmitter<T>) -> Unit): Single<T> =
    getDefaultRealmSingle()
        .flatMap { realm ->
            Single.create { emitter ->
                runTransactionSingle(realm, transaction, emitter)
            }
        }

fun <T> runTransactionSingle(realm: Realm, transaction: (Realm, SingleEmitter<T>) -> Unit, emitter: SingleEmitter<T>) {
    realm.executeTransactionAsync(
        { r -> executeTransactionSingle(transaction, emitter, r) },
        { e -> emitter.onError(e) }
    )
}

fun <T> executeTransactionSingle(transaction: (Realm, SingleEmitter<T>) -> Unit, emitter: SingleEmitter<T>, r: Realm) {
    try {
        transaction(r, emitter)
    } catch (thr: Throwable) {
        emitter.onError(thr)
    }
}

/**
 * Nothing runs until subscription; then the open, query, copy and close all happen on the
 * subscribing thread.
 */
fun <E : RealmObject> toSingleAll(realmQuery: (Realm) -> RealmQuery<E>): Single<List<E>> =
    Single.create { emitter ->
        runQueryOnEmitter(realmQuery, emitter)
    }

fun <E : RealmObject> runQueryOnEmitter(realmQuery: (Realm) -> RealmQuery<E>, emitter: SingleEmitter<List<E>>) {
    try {
        // use closes this instance once the transaction returns, and onSuccess has already been
        // called inside the transaction before that close.
        Realm.getDefaultInstance().use { realm ->
            realm.executeTransaction { r -> emitQueryResults(emitter, realmQuery, r) }
        }
    } catch (e: Exception) {
        emitter.onError(e)
    }
}

fun <E : RealmObject> emitQueryResults(emitter: SingleEmitter<List<E>>, realmQuery: (Realm) -> RealmQuery<E>, realm: Realm) {
    // A query with no matches yields an empty list, not an error.
    val result = realmQuery(realm).findAll()
    // Detached copies stay usable after the realm is closed
    emitter.onSuccess(realm.copyFromRealm(result))
}
