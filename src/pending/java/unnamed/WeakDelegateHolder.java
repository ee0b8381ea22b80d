/*
 * Holds its delegate through the inherited reference and, on start, forwards to it only while the
 * referent can still be reached.
 */
package unnamed;

import java.lang.ref.Reference;

public class WeakDelegateHolder extends DelegateHolder {

    public WeakDelegateHolder(Delegate delegate) {
        super(delegate);
    }

    @Override
    public void notifyStarted() {
        Reference reference = this.reference;
        if (reference == null) {
            return;
        }
        // A cleared reference yields null, and then neither call is made. When the delegate is
        // present, it first receives onStopped through releaseDelegate and then notifyStarted, in
        // that order.
        Delegate delegate = (Delegate) reference.get();
        if (delegate != null) {
            releaseDelegate();
            delegate.notifyStarted();
        }
    }

    @Override
    public void onStopped() {
    }

    private void releaseDelegate() {
        Reference reference = this.reference;
        if (reference == null) {
            return;
        }
        Delegate delegate = (Delegate) reference.get();
        if (delegate != null) {
            delegate.onStopped();
        }
    }
}
