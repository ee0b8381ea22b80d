/*
 * Upload-progress callback that turns the upload's own percentage into the overall scale and
 * pushes it to the emitter, adding it to the progress the download already reached, which it reads
 * from the shared counter.
 */
package unnamed;

import kotlin.jvm.internal.Ref;

import io.reactivex.Emitter;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ProgressReporter extends Lambda implements Function1 {
    public final Emitter<Integer> emitter;
    public final Ref.IntRef currentProgress;

    public ProgressReporter(Emitter<Integer> emitter, Ref.IntRef currentProgress) {
        super(1);
        this.emitter = emitter;
        this.currentProgress = currentProgress;
    }

    /**
     * With the counter at 25 after a full download, upload progress 40 gives 25 + 40*75/100 = 55,
     * and 100 gives 100.
     */
    public final void emitScaledProgress(Integer progress) {
        // the download filled the first quarter; this step fills the remaining three quarters
        emitter.onNext(currentProgress.element + progress.intValue() * 75 / 100);
    }

    @Override
    public Object invoke(Object o) {
        emitScaledProgress((Integer) o);
        return Unit.INSTANCE;
    }
}
