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
        // This iterates without the lock that addListener takes. An add running at the same time
        // can make the iterator throw ConcurrentModificationException.
        Iterator<StateListener> iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            iterator.next().onStateChanged(state);
        }
    }
}
