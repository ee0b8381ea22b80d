package unnamed;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * This observer is created, so that an action is taken on a listener
 * when the content of interest is changed.
 * <p>
 * The purpose is to invalidate the store related to that listener
 * whenever the content of interest is updated.
 */
public final class ContentChangeObserver extends ContentObserver {
    public final ContentFlagStore listener;

    /**
     * @param listener interface to invalidate the store when the content is updated.
     */
    public ContentChangeObserver(ContentFlagStore listener, Handler handler) {
        super(null);
        this.listener = listener;
    }

    @Override
    public final void onChange(boolean selfChange) {
        // Any change invalidates the store. selfChange is not checked.
        listener.invalidate();
    }
}
