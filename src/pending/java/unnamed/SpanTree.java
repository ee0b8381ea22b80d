/*
 * Holds a root span node, a current node that starts as a clone of the root and not the root
 * itself, and a list of event nodes. reset and the root constructor both set current that way and
 * start with no events. clone builds a new tree from a cloned root and cloned events; the new
 * tree's current comes from the cloned root, so this tree's current is not carried over.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class SpanTree {

    public SpanNode current;

    public final List<SpanNode> events;

    public SpanNode root;

    public SpanTree() {
        // The default root and current are two separate nodes, each with an empty name, time 0 and
        // a null map.
        this.root = new SpanNode("", 0L, null);
        this.current = new SpanNode("", 0L, null);
        this.events = new ArrayList<>();
    }

    public final SpanNode getRoot() {
        return this.root;
    }

    public final void reset(SpanNode newRoot) {
        this.root = newRoot;
        this.current = newRoot.clone();
        // Events recorded under the old root are dropped along with it.
        this.events.clear();
    }

    public final SpanNode getCurrent() {
        return this.current;
    }

    @Override
    public final Object clone() throws CloneNotSupportedException {
        SpanTree spanTree = new SpanTree(this.root.clone());
        for (SpanNode event : this.events) {
            spanTree.events.add(event.clone());
        }
        // The copy's current is a fresh clone of the copied root, so any setCurrent done on this
        // tree is lost in the copy.
        return spanTree;
    }

    public final void setCurrent(SpanNode current) {
        this.current = current;
    }

    public final void addEvent(String name, long j, Map<String, Object> map) {
        // Each event becomes a new SpanNode with the given name, number and map, added in call
        // order.
        this.events.add(new SpanNode(name, j, map));
    }

    public final List<SpanNode> getEvents() {
        // Returns the live list, so changes made by callers affect this tree.
        return this.events;
    }

    public SpanTree(SpanNode root) {
        this.root = root;
        this.current = root.clone();
        this.events = new ArrayList<>();
    }
}
