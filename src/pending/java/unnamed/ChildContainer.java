/*
 * Implements TreeNode by passing every child operation to a single ChildrenMap, so ordering and
 * index rules are those of ChildrenMap.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.util.List;

public final class ChildContainer implements TreeNode {
    public final ChildrenMap children = new ChildrenMap();

    @Override
    public List getChildren() {
        return this.children.getChildren();
    }

    @Override
    public void addChild(Screen child) {
        // A null child is rejected with an exception before the map is touched.
        Intrinsics.checkNotNullParameter(child, "child");
        this.children.addChild(child);
    }

    @Override
    public Screen getChild(int index) {
        return this.children.getChild(index);
    }

    @Override
    public void removeChild(int index) {
        this.children.removeChild(index);
    }
}
