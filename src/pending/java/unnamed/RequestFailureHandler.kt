package unnamed

object RequestFailureHandler: (Throwable) -> Unit {
  override fun invoke(t: Throwable) {
        // Creates an error Completable that is never subscribed.
        Completable.x(Throwable("One of the requests failed"))
  }

}
