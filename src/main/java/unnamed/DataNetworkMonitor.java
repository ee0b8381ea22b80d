/*
 * Shares one live internet-connectivity stream among many observers through a PublishSubject of
 * booleans. When monitor subscribes the first observer, checkConnectivity starts a ReactiveNetwork
 * observation and forwards its values and errors into the subject. Its upstream handle is kept in
 * disposable. unsubscribe disposes one observer and, once none remain, disposes the upstream as
 * well. LOCK is held in monitor and unsubscribe, so the observer count each of them reads stays in
 * step with starting and stopping the upstream.
 */
package unnamed;

import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings;
import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.strategy.WalledGardenInternetObservingStrategy;

import io.reactivex.Observer;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.content.Context;

import com.torrodex.decathlonconnect.R;
import com.torrodex.decathlonconnect.log.Logger;

public class DataNetworkMonitor {
    public static final Object LOCK = new Object();
    public static DataNetworkMonitor sInstance;
    /**
     * Handle of the running connectivity observation; it is replaced in checkConnectivity's
     * onSubscribe and disposed by disposeCurrent.
     */
    public Disposable disposable;
    public PublishSubject<Boolean> subject;

    public DataNetworkMonitor() {
        this.subject = PublishSubject.create();
    }

    public static DataNetworkMonitor getInstance() {
        if (sInstance == null) {
            sInstance = new DataNetworkMonitor();
        }
        return sInstance;
    }

    /**
     * Makes a one-shot check with the same host resource and strategy as checkConnectivity, apart
     * from the subject and its observers.
     */
    public static Single<Boolean> hasInternetAccess(Context context) {
        return ReactiveNetwork.checkInternetConnectivity(InternetObservingSettings.builder().host(context.getString(R.string.generate_204_fallback_url)).strategy(new WalledGardenInternetObservingStrategy()).build());
    }

    public final void disposeIfActive(Disposable disposable2) {
        if (disposable2 != null && !disposable2.isDisposed()) {
            disposable2.dispose();
        }
    }

    public final void disposeCurrent() {
        disposeIfActive(this.disposable);
    }

    public Disposable monitor(final Context context, DisposableObserver<Boolean> observer) {
        synchronized (LOCK) {
            // The count is read before subscribing; after this observer joins, the count would
            // always be true, and handleSubscribe could not tell whether this is the first
            // observer.
            final boolean hasObservers = this.subject.hasObservers();
            // Returns the observer itself, as subscribeWith hands it back, for a later
            // unsubscribe. Values reach the observer on the main thread.
            return this.subject.doOnSubscribe(disposable2 -> handleSubscribe(hasObservers, context, disposable2))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribeWith(observer);
        }
    }

    public void unsubscribe(Disposable disposable2) {
        synchronized (LOCK) {
            disposeIfActive(disposable2);
            // Disposing the observer removes it from the subject, so an empty subject here means
            // the last observer has left.
            if (!this.subject.hasObservers()) {
                disposeCurrent();
            }
        }
    }

    // Starts the connectivity check only when nobody was observing the subject yet
    public final void handleSubscribe(boolean hasObservers, Context context, Disposable disposable2) throws Exception {
        if (!hasObservers) {
            checkConnectivity(context);
        }
    }

    public final void checkConnectivity(Context context) {
        ReactiveNetwork.observeInternetConnectivity(InternetObservingSettings.builder().host(context.getString(R.string.generate_204_fallback_url)).strategy(new WalledGardenInternetObservingStrategy()).build()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onError(Throwable th) {
                DataNetworkMonitor.this.subject.onError(th);
            }

            // Completion is not passed on, so the subject stays open for later observers.
            @Override
            public void onComplete() {
            }

            @Override
            public void onSubscribe(Disposable disposable) {
                // Disposes any earlier observation before storing the new handle, so a repeated
                // start leaves one running.
                DataNetworkMonitor.this.disposeIfActive(DataNetworkMonitor.this.disposable);
                DataNetworkMonitor.this.disposable = disposable;
            }

            @Override
            public void onNext(Boolean bool) {
                Logger.debug("DataNetworkMonitor", "hasObservers=" + DataNetworkMonitor.this.subject.hasObservers());
                DataNetworkMonitor.this.subject.onNext(bool);
            }
        });
    }
}
