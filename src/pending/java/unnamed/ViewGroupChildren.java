/*
 * Exposes a ViewGroup's children as an iterable. Each iterator reads the group live by position,
 * so children added or removed during a walk change what is visited.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;

/**
 * Support for view group child iteration. Takes care of iterator
 * creation as well as handling of view removal for iterator#remove calls.
 */
public final class ViewGroupChildren {

    public static final IterableSource<View> children(ViewGroup viewGroup) {
        return new IterableSource<View>() {
            @Override
            public Iterator<View> iterator() {
                return ViewGroupChildren.childIterator(viewGroup);
            }

        };
    }

    public static final Iterator<View> childIterator(final ViewGroup viewGroup) {
        class ChildViewIterator implements Iterator<View>, IteratorMarker  {
            /**
             * Position of the next child to return; next moves it forward and remove moves it back
             * one.
             */
            public int index;

            @Override
            public boolean hasNext() {
                // The child count is read on every call, so removals shorten the walk.
                return index < viewGroup.getChildCount();
            }

            @Override
            public View next() {
                View child = viewGroup.getChildAt(index++);
                if (child == null) {
                    // getChildAt returns null for a position outside the group, which surfaces
                    // here as IndexOutOfBoundsException.
                    throw new IndexOutOfBoundsException();
                } else {
                    return child;
                }
            }

            @Override
            public void remove() {
                // Steps back to the child last returned and removes it, and later children shift
                // down. So after returning child 1 and removing it, next returns what was child 2.
                viewGroup.removeViewAt(--index);
            }
        }
        return new ChildViewIterator();
    }
}
