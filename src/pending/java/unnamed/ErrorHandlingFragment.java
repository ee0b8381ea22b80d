package unnamed;

import kotlin.Unit;

public final class ErrorHandlingFragment<E> extends BaseFragment<E> implements ErrorHandler<E> {

    public ErrorHandlingFragment(Dispatcher2 context, ChannelConfig<E> channel) {
        super(context, channel, true, true);
    }

    @Override
    public void handleError(Throwable throwable, boolean retriable) {
        // report only when the channel was not closed with this error and it was not handled yet
        if (!getChannel().close(throwable) && !retriable) {
            ThrowableUtils.report(getContext(), throwable);
        }
    }

    @Override
    public void cancelJob(Unit unit) {
        // The unit argument is unused; the channel is closed through Defaults.closeDefault with a
        // null cause.
        Defaults.closeDefault(getChannel(), null, 1, null);
    }

    @Override
    public boolean isDisposed() {
        return super.isDisposed();
    }
}
