/*
 * Tracks which child checkables of a group are checked, keyed by their integer ids, and keeps the
 * checked-id set in step with each child's own checked state. addChild registers a child and
 * installs an internal listener, so user toggles go through checkChild or uncheckChild. checkById
 * and uncheckAll drive the same two methods from code. In single-selection mode, checkChild first
 * unchecks the current single checked child, so a new check replaces the old one. Each change to
 * the set is reported to the listener with a copy of the ids.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class CheckableGroupController<T extends CheckableWithId<T>> {

    /**
     * When true, getSingleCheckedId returns a checked id and checkChild displaces that child.
     * Changing it through setSingleSelection clears every check.
     */
    public boolean singleSelection;

    /**
     * When true, a user toggle that would uncheck the only checked child is reverted, so the group
     * keeps one checked child.
     */
    public boolean preserveChecked;

    public CheckedIdsListener listener;
    /**
     * Children by view id. Adding a second child with the same id replaces the first in this map.
     */
    public final Map<Integer, T> childrenById = new HashMap();
    /**
     * Ids currently checked. Only checkChild, uncheckChild and removeChild change it.
     */
    public final Set<Integer> checkedIds = new HashSet();

    /**
     * The listener gets a fresh copy from getCheckedIds, so it cannot alter the internal set.
     */
    public final void notifyCheckedIds() {
        CheckedIdsListener checkedIdsListener = listener;
        if (checkedIdsListener != null) {
            checkedIdsListener.onCheckedIdsChanged(getCheckedIds());
        }
    }

    /**
     * Returns true only if the id was really removed from the set. With preserve on and the child
     * as the sole checked id, the view is set back to checked and no change is reported.
     */
    public final boolean uncheckChild(CheckableWithId<T> child, boolean preserve) {
        int id = child.getId();
        if (!checkedIds.contains(Integer.valueOf(id))) {
            return false;
        }
        // Example: checkedIds is {5} and the user unchecks child 5 with preserveChecked on. The
        // view is re-checked, false is returned and no notification follows.
        if (preserve && checkedIds.size() == 1 && checkedIds.contains(Integer.valueOf(id))) {
            child.setChecked(true);
            return false;
        }
        boolean remove = checkedIds.remove(Integer.valueOf(id));
        // setChecked is called only when the view's state differs from the target state.
        if (child.isChecked()) {
            child.setChecked(false);
        }
        return remove;
    }

    /**
     * A child that is already checked is recorded through checkChild, which in single mode
     * unchecks the previous child. No notification is sent for this.
     */
    public void addChild(T child) {
        childrenById.put(Integer.valueOf(child.getId()), child);
        if (child.isChecked()) {
            checkChild(child);
        }
        child.setInternalOnCheckedChangeListener(new CheckableWithId.OnCheckedChangeListener<T>() {
            @Override
            public void onCheckedChanged(T changedChild, boolean isChecked) {
                // A check goes to checkChild and an uncheck goes to uncheckChild, which honours
                // preserveChecked. The listener hears only when the set actually changed.
                boolean changed = isChecked ? CheckableGroupController.this.checkChild(changedChild) : CheckableGroupController.this.uncheckChild(changedChild, CheckableGroupController.this.preserveChecked);
                if (changed) {
                    CheckableGroupController.this.notifyCheckedIds();
                }
            }
        });
    }

    /**
     * An id with no registered child does nothing and sends no notification.
     */
    public void checkById(int id) {
        CheckableWithId checkableWithId = (CheckableWithId) childrenById.get(Integer.valueOf(id));
        if (checkableWithId == null) {
            return;
        }
        if (checkChild(checkableWithId)) {
            notifyCheckedIds();
        }
    }

    /**
     * Returns false when the id is already checked. In single mode, the currently checked child is
     * unchecked without preserve before the new id is added. Example: checked {3}, checkChild(7)
     * unchecks 3, adds 7, leaves {7} and returns true.
     */
    public final boolean checkChild(CheckableWithId<T> child) {
        int id = child.getId();
        if (checkedIds.contains(Integer.valueOf(id))) {
            return false;
        }
        CheckableWithId checkableWithId = (CheckableWithId) childrenById.get(Integer.valueOf(getSingleCheckedId()));
        if (checkableWithId != null) {
            uncheckChild(checkableWithId, false);
        }
        boolean add = checkedIds.add(Integer.valueOf(id));
        if (!child.isChecked()) {
            child.setChecked(true);
        }
        return add;
    }

    /**
     * Sends at most one notification, and only if something was checked beforehand.
     */
    public void uncheckAll() {
        boolean hadChecked = !checkedIds.isEmpty();
        for (T child : childrenById.values()) {
            uncheckChild(child, false);
        }
        if (hadChecked) {
            notifyCheckedIds();
        }
    }

    public Set<Integer> getCheckedIds() {
        return new HashSet(checkedIds);
    }

    /**
     * The result follows the children's order in viewGroup. Children that are not CheckableWithId,
     * or whose ids are not checked, are skipped.
     */
    public List<Integer> getCheckedIdsIn(ViewGroup viewGroup) {
        Set<Integer> checkedIds = getCheckedIds();
        ArrayList checkedChildIds = new ArrayList();
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View child = viewGroup.getChildAt(i);
            if ((child instanceof CheckableWithId) && checkedIds.contains(Integer.valueOf(child.getId()))) {
                checkedChildIds.add(Integer.valueOf(child.getId()));
            }
        }
        return checkedChildIds;
    }

    /**
     * Returns -1 outside single mode or when nothing is checked. Otherwise it returns the first id
     * in HashSet iteration order.
     */
    public int getSingleCheckedId() {
        if (!singleSelection || checkedIds.isEmpty()) {
            return -1;
        }
        return checkedIds.iterator().next().intValue();
    }

    public boolean isSingleSelection() {
        return singleSelection;
    }

    /**
     * The internal listener is detached first. Removing a checked child drops its id without
     * notifying the listener.
     */
    public void removeChild(T child) {
        child.setInternalOnCheckedChangeListener(null);
        childrenById.remove(Integer.valueOf(child.getId()));
        checkedIds.remove(Integer.valueOf(child.getId()));
    }

    public void setOnCheckedIdsChangeListener(CheckedIdsListener checkedIdsListener) {
        listener = checkedIdsListener;
    }

    public void setPreserveChecked(boolean preserveChecked) {
        this.preserveChecked = preserveChecked;
    }

    /**
     * Setting the same value does nothing. A real change clears all checks through uncheckAll,
     * which notifies if anything was checked.
     */
    public void setSingleSelection(boolean singleSelection) {
        if (this.singleSelection != singleSelection) {
            this.singleSelection = singleSelection;
            uncheckAll();
        }
    }

    public interface CheckedIdsListener {
        void onCheckedIdsChanged(Set<Integer> set);
    }
}
