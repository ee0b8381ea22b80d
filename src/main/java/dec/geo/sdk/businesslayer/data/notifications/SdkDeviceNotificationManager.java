/*
 * Sends a notification to a device as a two-phase RxJava exchange. sendNotification first sends
 * the short SEND_NOTIFICATION header and collects each validated response frame in a list shared
 * by both methods. The first data object of the last frame is the device's NotificationQuery. It
 * then repeats replyToNotificationQuery, which sends one SEND_REPLY_NOTIFICATION frame per round
 * and decides whether to wait for the device's next query. The rounds end normally once the reply
 * payload can no longer be built while the device is asking for DATE, and each emitted AttributeID
 * is the attribute of the device's latest query.
 */
package dec.geo.sdk.businesslayer.data.notifications;

import dec.geo.sdk.businesslayer.config.data.ConfigCommand;
import dec.geo.sdk.businesslayer.config.data.ConfigCommandIdentifier;
import dec.geo.sdk.businesslayer.config.data.ConfigDevice;
import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.ResponseFrame;
import dec.geo.sdk.generic.exceptions.NotificationEndException;
import dec.geo.sdk.sdklayer.SdkGenericDevice;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.HashMap;
import java.util.LinkedList;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class SdkDeviceNotificationManager {

    //--- Constants ----------------------------------------------------------------------------------------------------
    private static final String TAG = SdkDeviceNotificationManager.class.getSimpleName();

    //--- Members ------------------------------------------------------------------------------------------------------
    private LinkedList<ResponseFrame> notificationsFrameFlow = new LinkedList<>();

    /**
     * Injected operators do the actual sending, payload validation and frame bookkeeping; this
     * class only orders the calls.
     */
    private ValidatePayloadsOperator validatePayloadsOperator;
    private ConfigDevice configDevice;
    private ResponseFrameOperator responseFrameOperator;
    private SendCommandOperator sendCommandOperator;

    //--- Constructor --------------------------------------------------------------------------------------------------
    public SdkDeviceNotificationManager(ConfigDevice configDevice, SendCommandOperator sendCommandOperator, ValidatePayloadsOperator validatePayloadsOperator, ResponseFrameOperator responseFrameOperator) {
        this.sendCommandOperator = sendCommandOperator;
        this.validatePayloadsOperator = validatePayloadsOperator;
        this.responseFrameOperator = responseFrameOperator;
        this.configDevice = configDevice;
    }

    //--- Methods ------------------------------------------------------------------------------------------------------
    private Observable<AttributeID> replyToNotificationQuery(SdkGenericDevice genericDevice, NotificationData notificationData, NotificationQuery[] notificationQuery) {
        // Runs one reply round. It fetches the reply command, builds the payload from the
        // notification, chooses whether to wait for the device's answer, sends, and emits the
        // attribute of the last query received once the send completes.
        return Observable.create(emitter -> {
            ConfigCommand configCommand = configDevice.getProtocolCommandById(ConfigCommandIdentifier.SEND_REPLY_NOTIFICATION);

            HashMap<String, Object> hmDataToSend;
            try {
                // An ArrayIndexOutOfBoundsException from building the payload is treated as having
                // run past the available data.
                hmDataToSend = notificationData.getHmValues(ConfigCommandIdentifier.SEND_REPLY_NOTIFICATION);
            } catch (ArrayIndexOutOfBoundsException e) {
                // If the latest query was for DATE, running out means the whole notification was
                // sent, so the round ends with NotificationEndException, which sendNotification
                // turns into normal completion. In any other case the exception is passed on as an
                // error.
                if (notificationQuery[0].getAttributeID() == AttributeID.DATE){
                    emitter.onError(new NotificationEndException("End of notification reached"));
                }else emitter.onError(e);
                return;
            }

            SdkLog.d(TAG, "notificationQuery: " + notificationQuery[0].toString());

            SdkLog.d(TAG, "hmDataToSend: " + hmDataToSend.toString());

            // The values are read by payload name and cast to Integer, so the reply payload must
            // provide all three entries.
            AttributeID attributeQueried = AttributeID.getAttributeIDByID((Integer) hmDataToSend.get(ConfigPayloadIdentifier.ATTRIBUTE_ID.name()));
            Integer byte_id = (Integer) hmDataToSend.get(ConfigPayloadIdentifier.FRAME_NUMBER.name());
            Integer maxLength = (Integer) hmDataToSend.get(ConfigPayloadIdentifier.ATTRIBUTE_LENGTH.name());
            SdkLog.d(TAG, "from " + (byte_id * NotificationAttribute.MAX_ATTRIBUTE_SIZE_PER_FRAME) + " to " + ((byte_id + 1) * NotificationAttribute.MAX_ATTRIBUTE_SIZE_PER_FRAME) + " maxLength=" + maxLength);

            // Take a per-frame size S and an attribute length of 2.5S. Frames 0 and 1 give 1S and
            // 2S, both below 2.5S, so they are sent without waiting. Frame 2 gives 3S, so the
            // device's next query is awaited unless the attribute is DATE.
            if ((byte_id + 1) * NotificationAttribute.MAX_ATTRIBUTE_SIZE_PER_FRAME < maxLength) {
                configCommand.getResponse().setWaitForResponse(false);
                SdkLog.d(TAG, "Continue!!!!");
            } else if (attributeQueried == AttributeID.DATE) {
                SdkLog.d(TAG, "It's the last response of the last Attribute DATE. After it, it's over.");
                configCommand.getResponse().setWaitForResponse(false);
            } else {
                configCommand.getResponse().setWaitForResponse(true);
                SdkLog.d(TAG, "Wait for response!!!!");
            }

            sendCommandOperator.apply(configCommand, hmDataToSend)
            .flatMap(response -> validatePayloadsOperator.apply())
            .subscribe(responseFromValidatePayload -> {
                ResponseFrame responseFrame = ResponseFrame.getResponseFrameInstance();
                // Each validated response adds its frame here; sendNotification reads the last one
                // after the round and then clears the list.
                notificationsFrameFlow.add(responseFrame);
                responseFrameOperator.validated(configCommand);

            }, throwable -> {
                emitter.onError(throwable);

            }, () -> {
                // If no frame came back this round, nothing is emitted and the round simply
                // completes.
                if (!notificationsFrameFlow.isEmpty()) {
                    AttributeID attribute = ((NotificationQuery) notificationsFrameFlow.getLast().getDataObjects().get(0)).getAttributeID();
                    SdkLog.d(TAG, "LOG : sent attribute : " + attribute.name());
                    emitter.onNext(attribute);
                }
                // Completing the round is what lets repeat() in sendNotification start the next
                // one.
                emitter.onComplete();
            });
        });
    }

    /**
     * Returns the attributes the device asked for. The stream completes once the DATE attribute is
     * exhausted and errors on any other failure. Disposing it disposes the inner subscriptions
     * held in the CompositeDisposable.
     */
    public Observable<AttributeID> sendNotification(SdkGenericDevice genericDevice, NotificationData notificationData) {
        return Observable.<AttributeID>create(emitter -> {
            // Drops frames left from an earlier notification, since the list belongs to this
            // manager and is shared by every call on it.
            notificationsFrameFlow.clear();
            ConfigCommand configCommand = configDevice.getProtocolCommandById(ConfigCommandIdentifier.SEND_NOTIFICATION);
            HashMap<String, Object> hmDataToSend = notificationData.getHmValues(ConfigCommandIdentifier.SEND_NOTIFICATION);
            CompositeDisposable disposables = new CompositeDisposable();
            emitter.setDisposable(disposables);

            // concatMap validates responses one at a time, in arrival order.
            disposables.add(sendCommandOperator.apply(configCommand, hmDataToSend)
            .concatMap(response -> validatePayloadsOperator.apply())
            .subscribe(responseFromValidatePayload -> {
                SdkLog.d(TAG, "LOG : onnext : " + responseFromValidatePayload);
                // The frame is fetched only after this response's validation has emitted.
                ResponseFrame responseFrame = ResponseFrame.getResponseFrameInstance();
                notificationsFrameFlow.add(responseFrame);
                responseFrameOperator.validated(configCommand);
                
            }, throwable -> {
                SdkLog.d(TAG, "LOG : onError : \n" + throwable.getMessage());
                emitter.onError(throwable);

            }, () -> {
                SdkLog.d(TAG, "LOG : send notification data ended.");
                // A one-element array acts as a mutable holder, because lambdas can only capture
                // effectively final locals; the reply rounds update it in place.
                NotificationQuery[] notificationQuery = new NotificationQuery[1];
                // With no frame there is no query to answer, so the exchange fails instead of
                // starting reply rounds.
                if (notificationsFrameFlow.isEmpty()) {
                    emitter.onError(new IllegalStateException("No response frame received"));
                    return;
                }
                // Assumes the first data object of the last response frame is a
                // NotificationQuery. Otherwise the cast throws.
                notificationQuery[0] = (NotificationQuery) notificationsFrameFlow.getLast().getDataObjects().get(0);

                disposables.add(replyToNotificationQuery(genericDevice, notificationData, notificationQuery).flatMap(attributeQuery -> {
                    if (!notificationsFrameFlow.isEmpty()) {
                        // Moves to the latest query so that the next round's end-of-data check
                        // looks at the attribute the device most recently asked for.
                        notificationQuery[0] = (NotificationQuery) notificationsFrameFlow.getLast().getDataObjects().get(0);
                    }
                    // Cleared after each round, so a round with no response leaves the previous
                    // query in place.
                    notificationsFrameFlow.clear();
                    // repeat() starts a new round after each completed one, so the chain stops
                    // only on an error, including NotificationEndException.
                    return Observable.just(attributeQuery);
                }).repeat()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(attributeQuery -> {
                    // Rounds run on an io scheduler, while their results reach this emitter on the
                    // Android main thread.
                    emitter.onNext(attributeQuery);
                }, throwable -> {
                    SdkLog.e(TAG, "", new Exception(throwable));

                    // NotificationEndException marks the normal end of the reply phase, not a
                    // failure.
                    if (throwable instanceof NotificationEndException){
                        SdkLog.d(TAG, "LOG : notification sent !");
                        emitter.onComplete();
                    }else{
                        emitter.onError(throwable);
                    }
                }, () -> {
                    // Reached only if the repeated chain completes, which repeat() does not do on
                    // its own.
                    emitter.onComplete();
                }));
            }));
        });
    }

    //--- Inner classes ------------------------------------------------------------------------------------------------
    public interface SendCommandOperator {
        /**
         * Sends a command with its payload map and emits one String per response; completion of
         * this stream ends the header phase in sendNotification.
         */
        Observable<String> apply(ConfigCommand configCommand, HashMap<String, Object> hmDataToSend);
    }

    public interface ValidatePayloadsOperator {
        /**
         * Called once for each response; each of its emissions records one frame.
         */
        Observable<String> apply();
    }

    public interface ResponseFrameOperator {
        /**
         * Called after each response frame is recorded, with the command that produced it.
         */
        void validated(ConfigCommand configCommand);
    }

}
