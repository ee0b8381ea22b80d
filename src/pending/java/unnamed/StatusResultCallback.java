/*
 * An abstract base for an API call carrying an integer status code. Subclasses run the call on a
 * connection and report the outcome through an exception, a Status or a tracker. The static
 * helpers turn a RemoteException into a Status with code 19 and the message SimpleName: message.
 */
package unnamed;

import android.os.DeadObjectException;
import android.os.RemoteException;

import com.google.android.gms.common.api.Status;

public abstract class StatusResultCallback
{
    public final int statusCode;
    
    public StatusResultCallback(final int statusCode) {
        this.statusCode = statusCode;
    }
    
    public static Status createStatusFromException(final RemoteException ex) {
        final String simpleName = ex.getClass().getSimpleName();
        final String localizedMessage = ex.getLocalizedMessage();
        // Presizes the buffer from the two parts plus the two separator characters. String.valueOf
        // counts a null message as four characters, which matches how append writes null. For
        // example, DeadObjectException with message x gives 19 + 2 + 1 = 22.
        final StringBuilder sb = new StringBuilder(String.valueOf(simpleName).length() + 2 + String.valueOf(localizedMessage).length());
        sb.append(simpleName);
        sb.append(": ");
        sb.append(localizedMessage);
        return new Status(19, sb.toString());
    }
    
    public static Status getStatusFromRemoteException(final RemoteException ex) {
        // Delegates directly, so both helpers return the same kind of Status.
        return createStatusFromException(ex);
    }
    
    public abstract void execute(final ApiConnectionManager.Connection<?> connection) throws DeadObjectException;
    
    public abstract void finishWithException(final Exception exception);
    
    public abstract void finishWithStatus(final Status status);
    
    public abstract void notifyListener(final PendingCallTracker tracker, final boolean flag);
}
