/*
 * Checks that a dispatch started on a worker thread doesn't run the listeners there. They run only
 * when the Robolectric main looper is idled, on the main thread, and a listener removed beforehand
 * never runs.
 */
package com.vallelia.ble.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The IDO SDK's callback registry: a dispatch from any thread reaches the registered listeners on the main thread. */
@RunWith(RobolectricTestRunner.class)
public class CallBackDispatcherTest {

    @Test
    public void dispatchFromAWorkerThreadRunsTheRegisteredListenersOnTheMainThread() throws InterruptedException {
        List<Thread> calls = new ArrayList<>();
        CallBackDispatcher.DispatchListener kept = () -> calls.add(Thread.currentThread());
        // Records null, so any call to this removed listener would add a second entry and fail the
        // size check.
        CallBackDispatcher.DispatchListener removed = () -> calls.add(null);
        CallBackManager.getInstance().addDispatchListener(kept);
        CallBackManager.getInstance().addDispatchListener(removed);
        CallBackManager.getInstance().removeDispatchListener(removed);

        Thread worker = new Thread(CallBackDispatcher::dispatchToListeners);
        worker.start();
        worker.join();
        // join ensures the worker has finished, so an empty list here shows the listeners did not
        // run on the worker thread.
        assertTrue(calls.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, calls.size());
        assertEquals(Looper.getMainLooper().getThread(), calls.get(0));
        // The manager is a shared singleton, so the kept listener is removed to leave no listener
        // behind for other tests.
        CallBackManager.getInstance().removeDispatchListener(kept);
    }
}
