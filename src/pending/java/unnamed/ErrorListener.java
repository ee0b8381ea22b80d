/*
 * A Dispatcher2 element that handles a throwable along with its dispatcher. FACTORY is the shared
 * ElementKey singleton for this element type.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public interface ErrorListener extends Dispatcher2.Element {
    
    void handleError(Dispatcher2 dispatcher, Throwable throwable) throws IllegalAccessException, InvocationTargetException;
    
    ErrorListenerFactory FACTORY = ErrorListenerFactory.INSTANCE;

    final class ErrorListenerFactory implements Dispatcher2.ElementKey<ErrorListener> {
        public static final ErrorListenerFactory INSTANCE = new ErrorListenerFactory();
    }
}
