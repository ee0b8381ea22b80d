/*
 * Error callback that builds an error Completable with a fixed message.
 */
package unnamed


import io.reactivex.Completable
object RequestFailureHandler: (Throwable) -> Unit {
  override fun invoke(t: Throwable) {
        Completable.error(Throwable("One of the requests failed"))
  }

}
