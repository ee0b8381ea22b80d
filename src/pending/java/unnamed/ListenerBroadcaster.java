package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ListenerBroadcaster
implements StateNotifier {
    public final List<StateListener> listeners = new ArrayList();

    @Override
    public synchronized void addListener(StateListener listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        List<StateListener> list = this.listeners;
        // Adding is idempotent, so a listener is never added twice.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    @Override
    public void notifyListeners(boolean state) {
        // This iterates over a copy taken under the lock that addListener takes, so an add
        // running at the same time does not disturb the iteration.
        List<StateListener> snapshot;
        synchronized (this) {
            snapshot = new ArrayList<StateListener>(this.listeners);
        }
        Iterator<StateListener> iterator = snapshot.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStateChanged(state);
        }
    }
}
