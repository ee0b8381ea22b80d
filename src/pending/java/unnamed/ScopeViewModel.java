/*
 * A ViewModel that holds an optional Scope and closes it, with a log line, when the ViewModel is
 * cleared.
 */
package unnamed;

public final class ScopeViewModel extends BaseViewModel {

    public Scope scope;

    public final Scope getScope() {
        return this.scope;
    }

    public final void setScope(Scope scope) {
        this.scope = scope;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        Scope scope1 = this.scope;
        // Only an open scope is closed, and the message goes to the scope's own logger.
        if (scope1 != null && scope1.isOpen()) {
            Logger logger = scope1.getLogger();
            String message = "Closing scope " + this.scope;
            logger.info(message);
            scope1.close();
        }

        // The reference is dropped even when nothing was closed, so getScope returns null
        // afterwards.
        this.scope = null;
    }
}
