/*
 * Cancellation callback. When cancelled, it passes the value rf0.y computes from the job to rf0.J
 * on the held object; invoke adapts the function-call form to onCancelled.
 */
package unnamed;

import kotlin.Unit;

public final class ResumeOnCancel extends BaseCallbackTask {

    public final rf0<?> continuation;

    public ResumeOnCancel(rf0<?> continuation) {
        this.continuation = continuation;
    }

    @Override
    public void onCancelled(Throwable cause) {
        rf0<?> target = this.continuation;
        target.J(target.y(getJob()));
    }

    @Override
    public Object invoke(Object obj) {
        // The argument is cast to Throwable, but onCancelled does not read the cause.
        onCancelled((Throwable) obj);
        return Unit.INSTANCE;
    }
}
