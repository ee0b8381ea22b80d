package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProgressReporter extends Lambda implements Function1 {
    public final zo2<Integer> emitter;
    public final t27 currentProgress;

    public ProgressReporter(zo2<Integer> emitter, t27 currentProgress) {
        super(1);
        this.emitter = emitter;
        this.currentProgress = currentProgress;
    }

    /**
     * Progress values are expected in the range 0 to 100.
     */
    public final void emitScaledProgress(Integer progress) {
        // the download filled the first quarter; this step fills the remaining three quarters
        emitter.onNext(currentProgress.a + progress.intValue() * 75 / 100);
    }

    @Override
    public Object invoke(Object o) {
        emitScaledProgress((Integer) o);
        return Unit.INSTANCE;
    }
}
