/*
 * Runs every DispatchListener registered with CallBackManager on the Android main thread, taking
 * the listener snapshot inside the Runnable so it reflects registrations present at run time.
 */
package com.vallelia.ble.callback;

/**
 * desc: 回调分发器
 */
public class CallBackDispatcher {
    public interface DispatchListener {
        void onDispatch();
    }

    public final static void dispatchToListeners() {
        CallBackManager.getInstance().runOnMainThread(new Runnable() {
            @Override
            public void run() {
                for (DispatchListener listener : CallBackManager.getInstance().getDispatchListeners()) {
                    listener.onDispatch();
                }
            }
        });
    }
}
