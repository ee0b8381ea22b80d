/*
 * Defers a presenter tick: seekTo schedules dispatchTick on the main looper after the given
 * milliseconds, and dispatchTick calls onTick on the presenter most recently stored by
 * attachSource.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

public class DelayedPresenterHolder implements SeekableControls {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    public TickPresenter presenter;

    @Override
    public void onDestroy() {
        // Nothing TBD
    }

    @Override
    public void attachSource(TickPresenter tickPresenter) {
        this.presenter = tickPresenter;
    }

    @Override
    public void seekTo(long millis) {
        this.mainHandler.postDelayed(this::dispatchTick, millis);
    }

    /**
     * Requires attachSource beforehand, since a null presenter throws NullPointerException.
     */
    public final void dispatchTick() {
        presenter.onTick();
    }
}
