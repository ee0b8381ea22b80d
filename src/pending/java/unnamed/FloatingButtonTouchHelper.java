/*
 * Reports whether a screen point lies in the area of the first floating-button invoker held by
 * InvokerRegistry.
 */
package unnamed;

import com.instabug.library.invocation.invoker.FloatingButtonInvoker;

import java.util.Iterator;
import java.util.List;

public abstract class FloatingButtonTouchHelper {
    public static boolean isFloatingButtonTouched(int x, int y) {
        List invokers = InvokerRegistry.getInstance().getInvokers();
        if (invokers != null) {
            // Iterates under the list's own lock.
            synchronized (invokers) {
                Iterator it = invokers.iterator();
                while (it.hasNext()) {
                    SelectionController selectionController = (SelectionController) it.next();
                    if (selectionController instanceof FloatingButtonInvoker) {
                        // Returns at the first FloatingButtonInvoker, so later ones are never
                        // checked.
                        return ((FloatingButtonInvoker) selectionController).j().contains(x, y);
                    }
                }
            }
        }
        return false;
    }
}
