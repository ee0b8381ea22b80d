/*
 * Tracks a view's nested-scrolling parents and forwards scroll and fling events to them.
 * startNestedScroll walks up the ancestors until one accepts and stores it per scroll type; the
 * dispatch methods send deltas and flings only to that stored parent while scrolling is enabled;
 * stopNestedScroll notifies and clears it. Type 0 uses touchParent, type 1 uses nonTouchParent,
 * and other types have no parent.
 */
package unnamed;

import android.view.View;
import android.view.ViewParent;

public class NestedScrollingHelper {
    public ViewParent nonTouchParent;
    public boolean nestedScrollingEnabled;
    public ViewParent touchParent;
    public final View view;
    /**
     * Lazily allocated two-int scratch array, reused by every dispatch whose caller passes no
     * consumed array.
     */
    public int[] tempOffsetArray;

    public NestedScrollingHelper(View view) {
        this.view = view;
    }

    public boolean hasNestedScrollingParent() {
        return hasNestedScrollingParentForType(0);
    }

    public boolean hasNestedScrollingParentForType(int type) {
        return getParentForType(type) != null;
    }

    public boolean isNestedScrollingEnabled() {
        return nestedScrollingEnabled;
    }

    public void setNestedScrollingEnabled(boolean enabled) {
        // Stops any current nested scroll before the flag changes, but only when the flag was
        // already on; this also runs when enabled stays true.
        if (nestedScrollingEnabled) {
            ViewScrolling.stopNestedScroll(view);
        }
        nestedScrollingEnabled = enabled;
    }

    public boolean startNestedScroll(int axes) {
        return startNestedScrollInternal(axes, 0);
    }

    /**
     * Returns true at once when a parent of this type is already stored, without asking ancestors
     * again. Otherwise currentView tracks the ancestor that is the direct child of parent, so each
     * parent is asked with its own child plus the original target; the first parent to accept is
     * stored, then notified via onNestedScrollAccepted.
     */
    public boolean startNestedScrollInternal(int axes, int type) {
        if (hasNestedScrollingParentForType(type)) {
            return true;
        }
        if (isNestedScrollingEnabled()) {
            ViewParent parent = view.getParent();
            View currentView = view;
            while (parent != null) {
                if (NestedScrollParents.onStartNestedScroll(parent, currentView, view, axes, type)) {
                    setParentForType(type, parent);
                    NestedScrollParents.onNestedScrollAccepted(parent, currentView, view, axes, type);
                    return true;
                }
                // A parent that is not a View leaves currentView unchanged while the walk
                // continues upward.
                if (parent instanceof View) {
                    currentView = (View) parent;
                }
                parent = parent.getParent();
            }
        }
        return false;
    }

    public void stopNestedScroll() {
        stopNestedScrollForType(0);
    }

    /**
     * Notifies the stored parent before clearing it; does nothing when no parent of this type is
     * stored.
     */
    public void stopNestedScrollForType(int type) {
        ViewParent parent = getParentForType(type);
        if (parent != null) {
            NestedScrollParents.onStopNestedScroll(parent, view, type);
            setParentForType(type, null);
        }
    }

    public boolean dispatchNestedScroll(
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int[] offsetInWindow) {
        return dispatchNestedScrollInternal(
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, 0, null);
    }

    public void dispatchNestedScrollForType(
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int[] offsetInWindow,
            int type,
            int[] consumedOut) {
        dispatchNestedScrollInternal(
                dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow, type, consumedOut);
    }

    /**
     * Returns true only when enabled, a parent is stored and at least one delta is nonzero;
     * all-zero deltas skip the parent and just zero offsetInWindow.
     */
    public final boolean dispatchNestedScrollInternal(
            int dxConsumed,
            int dyConsumed,
            int dxUnconsumed,
            int dyUnconsumed,
            int[] offsetInWindow,
            int type,
            int[] consumedOut) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getParentForType(type);
            if (parent == null) {
                return false;
            }
            if (dxConsumed != 0
                    || dyConsumed != 0
                    || dxUnconsumed != 0
                    || dyUnconsumed != 0) {
                int startX = 0;
                int startY = 0;
                // offsetInWindow first holds the window position before the parent reacts;
                // afterwards the position is read again and the start subtracted, so it ends as
                // the view's movement. Example: y=100 before and y=80 after gives
                // offsetInWindow[1] = -20.
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                // A caller's consumedOut is passed through as is, while the shared scratch array
                // is zeroed first because an earlier dispatch may have left values in it.
                int[] consumed = consumedOut;
                if (consumed == null) {
                    consumed = getTempOffset();
                    consumed[0] = 0;
                    consumed[1] = 0;
                }
                NestedScrollParents.onNestedScroll(
                        parent,
                        view,
                        dxConsumed,
                        dyConsumed,
                        dxUnconsumed,
                        dyUnconsumed,
                        type,
                        consumed);
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return true;
            }
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return dispatchNestedPreScrollForType(dx, dy, consumed, offsetInWindow, 0);
    }

    /**
     * Same gating as scroll dispatch, but the result tells whether the parent consumed anything.
     */
    public boolean dispatchNestedPreScrollForType(
            int dx, int dy, int[] consumed, int[] offsetInWindow, int type) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getParentForType(type);
            if (parent == null) {
                return false;
            }
            if (dx != 0 || dy != 0) {
                int startX = 0;
                int startY = 0;
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    startX = offsetInWindow[0];
                    startY = offsetInWindow[1];
                }
                int[] consumedSpace = consumed;
                if (consumedSpace == null) {
                    consumedSpace = getTempOffset();
                }
                // Zeroed in both cases, a caller's array included, so only the parent's writes
                // decide the result. Example: dy=30 with the parent taking 12 leaves
                // consumed[1]=12 and returns true.
                consumedSpace[0] = 0;
                consumedSpace[1] = 0;
                NestedScrollParents.onNestedPreScroll(parent, view, dx, dy, consumedSpace, type);
                if (offsetInWindow != null) {
                    view.getLocationInWindow(offsetInWindow);
                    offsetInWindow[0] -= startX;
                    offsetInWindow[1] -= startY;
                }
                return consumedSpace[0] != 0 || consumedSpace[1] != 0;
            }
            if (offsetInWindow != null) {
                offsetInWindow[0] = 0;
                offsetInWindow[1] = 0;
            }
        }
        return false;
    }

    /**
     * Flings go only to the type 0 parent; its answer is returned, and false when disabled or no
     * parent is stored.
     */
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getParentForType(0);
            if (parent != null) {
                return NestedScrollParents.onNestedFling(parent, view, velocityX, velocityY, consumed);
            }
        }
        return false;
    }

    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        if (isNestedScrollingEnabled()) {
            ViewParent parent = getParentForType(0);
            if (parent != null) {
                return NestedScrollParents.onNestedPreFling(parent, view, velocityX, velocityY);
            }
        }
        return false;
    }

    /**
     * Types other than 0 and 1 read as null, so has-parent checks and dispatches find no parent
     * for them, and setParentForType ignores them.
     */
    public final ViewParent getParentForType(int type) {
        if (type == 0) {
            return touchParent;
        } else if (type != 1) {
            return null;
        }
        return nonTouchParent;
    }

    public final void setParentForType(int type, ViewParent parent) {
        if (type == 0) {
            touchParent = parent;
        } else if (type == 1) {
            nonTouchParent = parent;
        }
    }

    public final int[] getTempOffset() {
        if (tempOffsetArray == null) {
            tempOffsetArray = new int[2];
        }
        return tempOffsetArray;
    }
}
