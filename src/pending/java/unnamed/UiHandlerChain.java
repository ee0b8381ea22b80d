/*
 * Forms a singly linked list of nodes, each holding at most one RefreshUiHandler, and implements
 * the same interface. Each callback is forwarded to every non-empty node in order, starting at the
 * node it was called on. The head node is filled first, and addHandler appends further handlers at
 * the tail unless the same instance is already present.
 */
package unnamed;

import in.srain.cube.views.ptr.PtrFrameLayout;

/**
 * Linked list of UI handlers that forwards every callback to each handler in turn.
 */
public class UiHandlerChain implements RefreshUiHandler {

    /**
     * Handler at this node; it may be null only on an empty head.
     */
    public RefreshUiHandler handler;
    /**
     * Next node, or null at the tail.
     */
    public UiHandlerChain next;

    public static UiHandlerChain create() {
        return new UiHandlerChain();
    }

    /**
     * A null handler or a null header is ignored.
     */
    public static void addHandler(UiHandlerChain header, RefreshUiHandler handler) {
        if (handler == null) {
            return;
        }
        if (header == null) {
            return;
        }
        if (header.handler == null) {
            header.handler = handler;
        } else {
            UiHandlerChain currentChain = header;
            // Stops on reaching a node that holds the same instance, so duplicates are never
            // added. For example, in a chain A then B, adding B stops at the second node, while
            // adding C appends a third node after B.
            while (!currentChain.containsHandler(handler)) {
                if (currentChain.next == null) {
                    // add to last chain
                    UiHandlerChain newChain = new UiHandlerChain();
                    newChain.handler = handler;
                    currentChain.next = newChain;
                    break;
                }
                currentChain = currentChain.next;
            }
        }
    }

    public boolean hasHandler() {
        return handler != null;
    }

    @Override
    public void onReset(PtrFrameLayout frame) {
        // The do-while always visits this node first and skips nodes whose handler is null.
        UiHandlerChain current = this;
        do {
            final RefreshUiHandler handler = current.getHandler();
            if (handler != null) {
                handler.onReset(frame);
            }

            current = current.next;
        } while (current != null);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        // When the head node holds no handler, this method returns without notifying any node.
        if (!hasHandler()) return;

        UiHandlerChain current = this;
        do {
            final RefreshUiHandler handler = current.getHandler();
            if (handler != null) {
                handler.onRefreshBegin(frame);
            }

            current = current.next;
        } while (current != null);
    }

    @Override
    public void onRefreshComplete(PtrFrameLayout frame) {
        UiHandlerChain current = this;
        do {
            final RefreshUiHandler handler = current.getHandler();
            if (handler != null) {
                handler.onRefreshComplete(frame);
            }

            current = current.next;
        } while (current != null);
    }

    @Override
    public void onRefreshPrepare(PtrFrameLayout frame) {
        UiHandlerChain current = this;
        do {
            final RefreshUiHandler handler = current.getHandler();
            if (handler != null) {
                handler.onRefreshPrepare(frame);
            }

            current = current.next;
        } while (current != null);
    }

    @Override
    public void onPositionChanged(PtrFrameLayout frame, boolean isUnderTouch, byte status, RefreshIndicator indicator) {
        UiHandlerChain current = this;
        do {
            final RefreshUiHandler handler = current.getHandler();
            if (handler != null) {
                handler.onPositionChanged(frame, isUnderTouch, status, indicator);
            }

            current = current.next;
        } while (current != null);
    }

    public final boolean containsHandler(RefreshUiHandler otherHandler) {
        // Compares by identity, so an equal but distinct handler object counts as absent.
        return handler != null && handler == otherHandler;
    }

    public final RefreshUiHandler getHandler() {
        return handler;
    }
}
