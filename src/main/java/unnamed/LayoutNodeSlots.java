/*
 * Pairs one Compose LayoutNode with an active flag, true on construction, and a map from keys to
 * integer indexes that starts empty.
 */
package unnamed;

import androidx.compose.ui.node.LayoutNode;

import java.util.HashMap;
import java.util.Map;

public final class LayoutNodeSlots {
    public final LayoutNode layoutNode;

    public boolean active;

    public final Map<Object, Integer> indexByKey;

    public LayoutNodeSlots(LayoutNode layoutNode) {
        this.layoutNode = layoutNode;

        this.active = true;
        this.indexByKey = new HashMap<>();

    }
}
