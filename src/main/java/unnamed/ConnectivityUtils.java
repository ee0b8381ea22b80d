/*
 * isConnected reads the active network once from ConnectivityManager, and observeConnectivity
 * wraps that read in an RxJava Observable. observeConnectivityChanges registers a
 * CONNECTIVITY_ACTION receiver that pushes a fresh isConnected value on every broadcast. Disposing
 * the observer it returns unregisters the receiver.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

/**
 * Tells whether the phone has a network connection, now and when it changes.
 */
public final class ConnectivityUtils {
    public static final ConnectivityUtils instance = new ConnectivityUtils();

    public static ConnectivityUtils getInstance() {
        return instance;
    }

    public static boolean isConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing manager and a missing active network both give false.
        NetworkInfo networkInfo = manager != null ? manager.getActiveNetworkInfo() : null;
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * Emits the current connection state once.
     */
    public static Observable<Boolean> observeConnectivity(Context context) {
        // fromCallable defers the read until subscription, so each subscriber gets the state at
        // that moment rather than when the Observable was made.
        return Observable.fromCallable(() -> isConnected(context));
    }

    /**
     * Hands each later change of the connection state to the observer until it is disposed.
     */
    public Disposable observeConnectivityChanges(Context context, DisposableObserver<Boolean> observer) {
        // The subscription happens right here, so the receiver is registered before this method
        // returns.
        Observable.<Boolean>create(emitter -> {
            BroadcastReceiver receiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context receiverContext, Intent intent) {
                    emitter.onNext(isConnected(receiverContext));
                }
            };
            context.registerReceiver(receiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            // When the observer is disposed, the cancellable unregisters the receiver through the
            // same context that registered it.
            emitter.setCancellable(() -> context.unregisterReceiver(receiver));
        }).subscribe(observer);
        // A DisposableObserver is its own Disposable, so returning it lets the caller stop the
        // updates.
        return observer;
    }
}
