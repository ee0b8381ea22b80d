/*
 * Describes a node whose Screen children can be read, added and removed, and provides a
 * breadth-first walk over such a tree. Traversal seeds a queue, then repeatedly takes its head and
 * calls action on it. When that element is a TreeNode, its children that satisfy criteria are
 * appended to the queue. A node rejected by criteria is never visited, so its whole subtree is
 * skipped.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

/*
 * Requirements
 * - Can query children
 * - Can alter children
 * - Can traverse
 * */
public interface TreeNode {

    Screen getChild(int index);
    List getChildren();

    void addChild(Screen child);
    void removeChild(int index);

    final class Traversal {

        /**
         * Stateless shared instance; traverse keeps its queue local, so separate calls do not
         * share state.
         */
        public static final Traversal INSTANCE = new Traversal();

        public final void traverse(TreeNode startNode, Function1 criteria, Function1 action) {
            Intrinsics.checkNotNullParameter(startNode,  "startNode");
            Intrinsics.checkNotNullParameter(criteria,   "criteria");
            Intrinsics.checkNotNullParameter(action,     "action");

            Collection examinationQueue;


            /* --------------------------------- Populate the examination Queue */
            {
                Collection subviews;
                // A matching start node is visited first; otherwise its matching children are.
                Screen localViewRef = (startNode instanceof Screen? (Screen) startNode: null);

                // When this branch is not taken, the start node itself is never passed to action,
                // only its matching direct children.
                if (localViewRef != null && ((Boolean) criteria.invoke(localViewRef)).booleanValue() &&
                    (subviews = CollectionUtils3.childrenOf(localViewRef)) != null) {

                    examinationQueue = subviews;
                } else {
                    subviews = (List) startNode.getChildren();
                    examinationQueue = new ArrayList();
                    Iterator iterator = subviews.iterator();

                    while (iterator.hasNext()) {
                        Object psiElement = iterator.next();
                        if (((Boolean) criteria.invoke(psiElement)).booleanValue())
                            examinationQueue.add(psiElement);
                    }
                }
            }

            // Copying into a LinkedList lets pop consume the queue without changing the collection
            // it came from. pop takes from the head and add appends at the tail, which makes the
            // order breadth-first. For example, with start children A (accepted) and B (rejected),
            // and an accepted child C under A, action sees A then C, and B's subtree is skipped.
            LinkedList queue = new LinkedList((Collection) examinationQueue);
            /* --------------------------------- Traverse */
            while (!queue.isEmpty()){
                Object o = queue.pop();
                Intrinsics.checkNotNullExpressionValue(o, "examinationQueue.pop()");
                // Every queued element must be a Screen; any other accepted child makes this cast
                // throw.
                Screen curr = (Screen) o;
                action.invoke(curr);

                TreeNode node;
                node =
                    curr instanceof TreeNode? (TreeNode) curr:null;

                // A Screen that is not a TreeNode is a leaf here: action runs on it, but its
                // children are not examined.
                if(node != null) {
                    List children = node.getChildren();
                    if (children != null) {
                        for (Object e : children) {
                            if (((Boolean) criteria.invoke(e)).booleanValue())
                                queue.add(e);
                        }
                    }
                }
            }
        }
    }
}
