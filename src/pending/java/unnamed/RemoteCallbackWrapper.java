/*
 * Parcelable carrier for a binder callback. Writing it sends a binder: either the remote read from
 * an earlier parcel, or a CallbackStub created on first write whose send reports results back into
 * this object's notifyCallback. Reading it through CREATOR stores the incoming binder as remote,
 * so a wrapper that is read and then written again forwards the same binder.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

public class RemoteCallbackWrapper implements Parcelable {

    /*   -------------------------------------------------
         Class
        ------------------------------------------------- */

    public class CallbackStub extends kt3.a {

        @Override
        public void send(int resultCode, Bundle resultData) {
            final Handler handler2 = RemoteCallbackWrapper.this.handler;
            if (handler2 != null) {
                handler2.post(RemoteCallbackWrapper.this.new DispatchTask(resultCode, resultData));
            } else {
                RemoteCallbackWrapper.this.notifyCallback(resultCode, resultData);
            }
        }
    }

    /**
     * Captures one result code and bundle so they can be replayed through notifyCallback when a
     * handler runs the task.
     */
    public class DispatchTask implements Runnable {

        public final int code;

        public final Bundle data;

        public DispatchTask(int code, Bundle data) {
            this.code = code;
            this.data = data;
        }

        @Override
        public void run() {
            RemoteCallbackWrapper.this.notifyCallback(this.code, this.data);
        }
    }

    /*   -------------------------------------------------
         Statics
        ------------------------------------------------- */

    public static final Creator<RemoteCallbackWrapper> CREATOR = new Creator<RemoteCallbackWrapper>() {

        @Override
        public RemoteCallbackWrapper createFromParcel(final Parcel in) {
            return new RemoteCallbackWrapper(in);
        }

        @Override
        public RemoteCallbackWrapper[] newArray(final int size) {
            return new RemoteCallbackWrapper[size];
        }
    };

    /*   -------------------------------------------------
         Properties
        ------------------------------------------------- */

    public final boolean oneWay = false;

    public final Handler handler = null;

    public kt3 remote;

    /*   -------------------------------------------------
         Init
        ------------------------------------------------- */

    public RemoteCallbackWrapper(Parcel in) {
        // The parcel must hold, at this position, the strong binder that writeToParcel wrote.
        this.remote = kt3.a.l(in.readStrongBinder());
    }

    /*   -------------------------------------------------
         Public
        ------------------------------------------------- */

    public void notifyCallback(int resultCode, Bundle resultData) {
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are 0.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        // Locking on this stops two concurrent writes from each creating their own stub.
        synchronized (this) {
            // Lazily create the binder stub that forwards results back to this instance
            if (this.remote == null) {
                this.remote = new RemoteCallbackWrapper.CallbackStub();
            }

            out.writeStrongBinder(this.remote.asBinder());
        }
    }
}
