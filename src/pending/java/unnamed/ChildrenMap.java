/*
 * Keeps screens keyed by their id in insertion order. Adding a screen whose id is already present
 * replaces the old screen but keeps the original position, and getChildren returns the values as a
 * list in that order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;

public final class ChildrenMap implements TreeNode {

    public final LinkedHashMap<Integer, Screen> children = new LinkedHashMap<>();

    @Override
    public List<Screen> getChildren() {
        Collection<Screen> values = this.children.values();
        Intrinsics.checkNotNullExpressionValue(values, "_children.values");
        return CollectionUtils.toList(values);
    }

    @Override
    public void removeChild(int id) {
        // Removing an id that is not present leaves the map unchanged.
        this.children.remove(id);
    }

    @Override
    public void addChild(Screen child) {
        Intrinsics.checkNotNullParameter(child, "child");
        this.children.put(child.getId(), child);
    }

    @Override
    public Screen getChild(int id) {
        return this.children.get(id);
    }
}
