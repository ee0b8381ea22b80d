/*
 * Keeps a single subchannel for all resolved addresses. The first address update creates it
 * through the helper, hooks a state listener to it and reports CONNECTING with a picker bound to
 * it; later updates pass the new address list to that same subchannel. Each state change of the
 * subchannel becomes a picker reported to the helper with that state, apart from SHUTDOWN, which
 * is ignored. A resolution error calls f on the subchannel, drops it and reports TRANSIENT_FAILURE
 * with a picker holding the error status.
 */
package unnamed;

import dagger.internal.Preconditions;
import io.grpc.ConnectivityState;
import io.grpc.Status;
import io.grpc.o;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

public final class PickFirstLoadBalancer extends o {

    public final o.d helper;
    /**
     * Null until the first address update and again after a resolution error.
     */
    public o.h subchannel;

    public PickFirstLoadBalancer(o.d helper) {
        this.helper = (o.d) Preconditions.checkNotNull(helper, "helper");
    }

    @Override
    public void b(Status status) {
        o.h current = this.subchannel;
        if (current != null) {
            current.f();
            // Dropping the reference makes the next address update build a new subchannel.
            this.subchannel = null;
        }
        this.helper.d(ConnectivityState.TRANSIENT_FAILURE, new ResultPicker(o.e.f(status)));
    }

    @Override
    public void c(final o.g resolvedAddresses) {
        List<io.grpc.h> addresses = resolvedAddresses.a();
        final o.h current = this.subchannel;
        if (current == null) {
            // The new subchannel is built from the whole resolved address list.
            final o.h created = this.helper.a(o.b.c().c(addresses).a());
            // Routes this subchannel's state changes into processSubchannelState.
            created.g(new o.j() {
                @Override
                public void a(ConnectivityStateInfo stateInfo) {
                    PickFirstLoadBalancer.this.processSubchannelState(created, stateInfo);
                }
            });
            this.subchannel = created;
            // CONNECTING is reported with a picker bound to the new subchannel before e is called
            // on it.
            this.helper.d(ConnectivityState.CONNECTING, new ResultPicker(o.e.h(created)));
            created.e();
            return;
        }
        // Existing subchannel: only the address list is handed over, and no state is reported
        // here.
        current.h(addresses);
    }

    @Override
    public void d() {
        o.h current = this.subchannel;
        if (current != null) {
            current.f();
        }
    }

    public final void processSubchannelState(o.h subchannel, ConnectivityStateInfo stateInfo) {
        ConnectivityState state = stateInfo.getState();
        // SHUTDOWN reports nothing to the helper.
        if (state != ConnectivityState.SHUTDOWN) {
            o.i picker = null;
            switch (state) {
                case IDLE:
                    // IDLE: the picker calls e on this subchannel the first time a pick is made.
                    picker = new RequestConnectionPicker(subchannel);
                    break;
                case CONNECTING:
                    picker = new ResultPicker(o.e.g());
                    break;
                case READY:
                    picker = new ResultPicker(o.e.h(subchannel));
                    break;
                case TRANSIENT_FAILURE:
                    picker = new ResultPicker(o.e.f(stateInfo.getStatus()));
                    break;
                default:
                    throw new IllegalArgumentException("Unsupported state:" + state);
            }
            // The reported state always matches the picker chosen for it.
            this.helper.d(state, picker);
        }
    }

    /* Always returns the same pick result. */
    public static final class ResultPicker extends o.i {

        public final o.e result;

        public ResultPicker(o.e result) {
            this.result = (o.e) Preconditions.checkNotNull(result, "result");
        }

        @Override
        public o.e a(o.f args) {
            // Ignores the pick arguments and returns the stored result for every call.
            return this.result;
        }

        @Override
        public String toString() {
            return MoreObjects.toStringHelper(ResultPicker.class).add("result", this.result).toString();
        }
    }

    /* Asks the idle subchannel to connect once, on the helper's executor. */
    public final class RequestConnectionPicker extends o.i {
        /**
         * Guards the single request; later picks only return the fixed result.
         */
        public final AtomicBoolean requested = new AtomicBoolean(false);
        public final o.h subchannel;

        public RequestConnectionPicker(o.h subchannel) {
            this.subchannel = (o.h) Preconditions.checkNotNull(subchannel, "subchannel");
        }

        @Override
        public o.e a(o.f args) {
            // compareAndSet lets exactly one of several concurrent picks schedule the call.
            if (this.requested.compareAndSet(false, true)) {
                PickFirstLoadBalancer.this.helper.c().execute(new Runnable() {
                    @Override
                    public void run() {
                        RequestConnectionPicker.this.subchannel.e();
                    }
                });
            }
            // Every pick, including the one that schedules the request, returns o.e.g(), the same
            // result used for CONNECTING.
            return o.e.g();
        }
    }
}
