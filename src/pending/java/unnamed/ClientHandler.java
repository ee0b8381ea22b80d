/*
 * Runs on a looper and processes connection messages for a RemoteServiceClient, each carrying the
 * connection generation in arg1. Messages from another generation are dropped, except that codes
 * 1, 2 and 7 have their CallbackHolder cleaned up. A current message is acted on if its code is
 * not 1, 5 or 7, or is 4 with fallback on, or the client is connecting; otherwise runCallback
 * cleans up its obj. Codes 3, 4 and 5 report a failure, 6 reports a suspension, and callback codes
 * deliver their holder.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

public final class ClientHandler extends LooperHandler {

    public final RemoteServiceClient client;

    /**
     * Cancels and then releases the holder without delivering it. It is used for stale messages
     * and for messages the client cannot act on now.
     */
    public static final void runCallback(Message message) {
        CallbackHolder cb = (CallbackHolder) message.obj;
        cb.cancel();
        cb.release();
    }

    /**
     * Codes 1, 2 and 7 carry a CallbackHolder in obj.
     */
    public static final boolean isCallbackMessage(Message message) {
        switch (message.what) {
            case 1:
            case 2:
            case 7:
                return true;
            default:
                return false;
        }
    }

    @Override
    public final void handleMessage(Message message) {
        PendingIntent pendingIntent;
        StatusDetails createStatusDetail;
        // Messages tagged with another connection generation are only cleaned up
        if (client.generation.get() != message.arg1) {
            if (isCallbackMessage(message)) {
                runCallback(message);
                return;
            }
            return;
        }
        // Codes 1, 5 and 7, and code 4 with fallback off, are handled only while the client is
        // connecting; every other code is handled in any state.
        boolean handled = false;
        switch (message.what) {
            case 1:
            case 7:
            case 5:
                break;
            case 4:
                if (client.isFallbackEnabled()) {
                    handled = true;
                }
                break;
            default:
                handled = true;
                break;
        }
        if (!handled) {
            handled = client.isConnecting();
        }
        if (handled) {

            switch (message.what) {
                case 4:
                    // arg2 holds the status code, which is stored as the last result.
                    RemoteServiceClient.setLastResult(client, new StatusDetails(message.arg2));
                    // When a retry is allowed and none is running, the state moves to 3 and no
                    // failure is reported; otherwise control goes on to report the failure.
                    if (RemoteServiceClient.canRetryConnection(client)
                            && !RemoteServiceClient.isRetryInProgress(client)) {
                        RemoteServiceClient.updateState(client, 3, null);
                        return;
                    }
                    // falls through
                case 5:
                    // Reports the stored last result, or a StatusDetails with code 8 when none is
                    // stored, first to the listener and then to the client.
                    if (RemoteServiceClient.getLastResult(client) != null) {
                        createStatusDetail = RemoteServiceClient.getLastResult(client);
                    } else {
                        createStatusDetail = new StatusDetails(8);
                    }
                    client.connectionListener.onConnectionFailed(createStatusDetail);
                    client.onConnectionFailed(createStatusDetail);
                    return;
                case 3:
                    Object obj = message.obj;
                    // The PendingIntent is optional; an obj of any other type becomes null instead
                    // of causing a cast error.
                    pendingIntent = obj instanceof PendingIntent ? (PendingIntent) obj : null;
                    StatusDetails createStatusDetail2 = new StatusDetails(message.arg2, pendingIntent);
                    client.connectionListener.onConnectionFailed(createStatusDetail2);
                    client.onConnectionFailed(createStatusDetail2);
                    return;
                case 6:
                    RemoteServiceClient.updateState(client, 5, null);
                    // The connection callbacks are skipped when absent, while
                    // client.onConnectionSuspended always runs; both receive arg2.
                    if (RemoteServiceClient.getConnectionCallbacks(client) != null) {
                        RemoteServiceClient.getConnectionCallbacks(client).onSuspended(message.arg2);
                    }
                    client.onConnectionSuspended(message.arg2);
                    RemoteServiceClient.replaceState(client, 5, 1, null);
                    return;
                case 2:
                    // A code-2 callback is dropped through runCallback unless the client is
                    // connected; when connected, it falls into default and is delivered.
                    if (!client.isConnected()) {
                        runCallback(message);
                        return;
                    }
                default:
                    // Only callback codes are delivered here; any other code is logged with
                    // Log.wtf and a new Exception to capture a stack trace.
                    if (isCallbackMessage(message)) {
                        ((CallbackHolder) message.obj).deliver();
                        return;
                    }
                    int i2 = message.what;
                    StringBuilder sb = new StringBuilder(31);
                    sb.append("Don't know how to handle message: ");
                    sb.append(i2);
                    Log.wtf("GmsClient", sb.toString(), new Exception());
                    return;
            }
        } else {
            runCallback(message);
        }
    }

    public ClientHandler(RemoteServiceClient client, Looper looper) {
        super(looper);
        this.client = client;
    }
}
