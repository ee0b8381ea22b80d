/*
 * Holds six shared NamedSymbol markers, each labelled with its own name, for an empty state and
 * the outcomes of offer, poll, enqueue and close-handler steps.
 */
package unnamed;

public final class ChannelResults {
    public static final NamedSymbol emptyState = new NamedSymbol("EMPTY");
    public static final NamedSymbol offerSuccess = new NamedSymbol("OFFER_SUCCESS");
    public static final NamedSymbol offerFailed = new NamedSymbol("OFFER_FAILED");
    public static final NamedSymbol pollFailed = new NamedSymbol("POLL_FAILED");
    public static final NamedSymbol enqueueFailed = new NamedSymbol("ENQUEUE_FAILED");
    public static final NamedSymbol onCloseHandlerInvoked = new NamedSymbol("ON_CLOSE_HANDLER_INVOKED");
}
