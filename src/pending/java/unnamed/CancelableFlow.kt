package unnamed

fun <T> cancelableChannelFlow(
    controller: w64,
    block: suspend pw7<T>.() -> Unit
): km2<T> =
    nw7.a {
        // Close the channel once the controlling job completes.
        controller.e0 {
            a()
        }
        // The block starts only after the completion handler has been registered.
        block()
    }
