package dec.geo.sdk.utils.logger;

import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;

import java.util.HashMap;
import java.util.Map;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.Scheduler;

/**
 * Listen to the rx log {@link LogEvent}.
 *
 */
public class RxLogBus {
    /**
     * One subject per command, made lazily. ALL holds a copy of every event. These static maps
     * have no locking, so calls are expected on one thread.
     */
    private static Map<ConfigCommandIdentifier, PublishSubject<LogEvent>> subjectMap = new HashMap<>();

    /**
     * Groups subscriptions by owner so that unregister can dispose all of them at once. A null
     * owner is a valid HashMap key and shares one group.
     */
    private static Map<Object, CompositeDisposable> subscriptionsMap = new HashMap<>();

    /**
     * The NO_COMMAND key doubles as the catch-all channel. Publishing to ALL itself sends each
     * event to that subject twice.
     */
    public static final ConfigCommandIdentifier ALL = ConfigCommandIdentifier.NO_COMMAND;

    private RxLogBus() {
    }

    private static CompositeDisposable getCompositeDisposable(Object object) {
        CompositeDisposable compositeDisposable = subscriptionsMap.get(object);
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
            subscriptionsMap.put(object, compositeDisposable);
        }
        return compositeDisposable;
    }

    private static PublishSubject<LogEvent> getSubject(ConfigCommandIdentifier configCommandIdentifier) {
        PublishSubject<LogEvent> subject = subjectMap.get(configCommandIdentifier);
        if (subject == null) {
            subject = PublishSubject.create();
            // The result of subscribeOn is discarded, so the stored subject has no scheduler set.
            subject.subscribeOn(AndroidSchedulers.mainThread());
            subjectMap.put(configCommandIdentifier, subject);
        }
        return subject;
    }

    /**
     * Publish a log event.
     * The event is sent to the subject of the given command and to the {@link #ALL} subject.
     *
     * @param artifact A CommandIdentifier to keep per group.
     * @param event    the log event to publish.
     */
    static public void publish(ConfigCommandIdentifier artifact, LogEvent event) {
        // The command subject comes first, then ALL. Subscribers of the command see an event
        // before subscribers of ALL do.
        getSubject(artifact).onNext(event);
        getSubject(ALL).onNext(event);
    }

    /**
     * subscribe to all registered RxEvent. Suscribe method with auto dispose.
     *
     * @param artifact   A CommandIdentifier to subscribe.
     * @param subscriber an arbitrary object that will help auto dispose the created subscription. (optional)
     * @param consumer   the callback one  will be done.
     */
    static public void subscribeAll(ConfigCommandIdentifier artifact, Object subscriber, Consumer<LogEvent> consumer) {
        Disposable disposable = getSubject(artifact)
                .subscribe(consumer);
        getCompositeDisposable(subscriber).add(disposable);
    }

    /**
     * subscribe to one type of event RxEvent.
     *
     * @param artifact   A CommandIdentifier to subscribe.
     * @param subscriber an arbitrary object that will help auto dispose the created subscription. (optional)
     * @param eventType  the type of granularity one want to diffuse.
     * @param consumer   the callback one  will be done.
     */
    //suppress warning because it cant detect enough.
    @SuppressWarnings("unchecked")
    static public  void subscribeForLogType(ConfigCommandIdentifier artifact, Object subscriber, @LogEvent.LogType int eventType, Consumer<Object> consumer) {
        // Only events whose type equals eventType exactly get through. This is not a minimum
        // level.
        Disposable disposable = getSubject(artifact)
                .filter(logEvent -> logEvent.getLogType() == eventType)
                .subscribe(consumer);
        getCompositeDisposable(subscriber).add(disposable);
    }

    /**
     * unregister an object.
     *
     * @param subscriber an arbitrary object that will help auto dispose the created subscription. (optional)
     */
    static public void unregister(Object subscriber) {
        // Removing before disposing means a later subscribe with the same owner starts a fresh
        // group.
        CompositeDisposable compositeDisposable = subscriptionsMap.remove(subscriber);
        if (compositeDisposable != null) {
            compositeDisposable.dispose();
        }
    }

    /**
     * subscribe to all registered RxEvent. Suscribe method with auto dispose.
     *
     * @param artifact   A CommandIdentifier to subscribe.
     * @param subscriber an arbitrary object that will help auto dispose the created subscription. (optional)
     * @param consumer   the callback one  will be done.
     */
    static public void subscribeAll(ConfigCommandIdentifier artifact, Object subscriber, Consumer<LogEvent> consumer, Scheduler subscribeOn, Scheduler observeIt) {
        // This overload applies the caller's schedulers only to the new subscription.
        Disposable disposable = getSubject(artifact).subscribeOn(subscribeOn).observeOn(observeIt)
                .subscribe(consumer);
        getCompositeDisposable(subscriber).add(disposable);
    }
}
