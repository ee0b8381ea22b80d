/*
 * When accepted with a service and a completion, gets a handle from the provider and runs
 * service.execute with a ResultCallback bound to the scope and that completion.
 */
package unnamed;

import android.os.RemoteException;

public final class ResultDispatcher extends RemoteCall {
    public final Provider provider;
    public final Scope scope;

    public ResultDispatcher(Scope scope, Provider provider) {
        this.scope = scope;
        this.provider = provider;
    }

    @Override
    public final void accept(Object serviceObject, Object completionObject) throws RemoteException {
        Service service = (Service) serviceObject;
        TaskCompletion taskCompletion = (TaskCompletion) completionObject;
        // When inactive, or when the handle is null, nothing touches the completion; a
        // RuntimeException from get or execute is set on the completion instead of being thrown.
        if (isActive()) {
            Scope scope = this.scope;
            ResultCallback resultCallback = new ResultCallback(scope, taskCompletion);
            try {
                Provider.Handle handle = this.provider.get();
                if (handle != null) {
                    service.execute(handle, resultCallback);
                    return;
                }
            } catch (RuntimeException e) {
                taskCompletion.setException(e);
            }
        }
    }
}
