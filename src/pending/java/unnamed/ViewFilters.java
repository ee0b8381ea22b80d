/*
 * Provides building blocks for picking views: predicates testing visibility or whether a screen
 * point lies inside a view, collection functions that drop views by class name, visible overlap or
 * parenthood, and converters that turn a collection into a ViewObservable. The filtering functions
 * return insertion-ordered LinkedHashSets, so order is kept and repeated views collapse into one.
 * toObservable goes through fromIterator to createFromIterator, whose source emits one view per
 * subscription.
 */
package unnamed;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewParent;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public abstract class ViewFilters {
    public static ViewObservable fromIterator(Iterator<View> iterator) {
        return createFromIterator(iterator);
    }

    /**
     * Identity function that returns the same collection instance unchanged.
     */
    public static ViewFunction<Collection<View>, Collection<View>> plainCollection() {
        return new ViewFunction<Collection<View>, Collection<View>>() {
            @Override
            public Collection<View> apply(Collection<View> views) {
                return views;
            }
        };
    }

    public static ViewPredicate<View> visibleOnly() {
        return new ViewPredicate<View>() {
            @Override
            public boolean test(View view) {
                return view.getVisibility() == View.VISIBLE;
            }
        };
    }

    public static ViewPredicate<View> containsPoint(final float x, final float y) {
        return new ViewPredicate<View>() {
            @Override
            public boolean test(View view) {
                // getLocationOnScreen fills pos with the view's top-left corner in screen
                // coordinates, so x and y must be screen coordinates too.
                int[] pos = new int[2];
                view.getLocationOnScreen(pos);
                int left = pos[0];
                int top = pos[1];
                int right = left + view.getWidth();
                int bottom = top + view.getHeight();

                // Left and top edges are inclusive, right and bottom exclusive: for a view at left
                // 10 with width 20, x = 10 is inside and x = 30 is not.
                return x >= left && x < right && y >= top && y < bottom;
            }
        };
    }

    // Emits the next view of the iterator, or completes when it has none left.
    public static ViewObservable createFromIterator(final Iterator<View> iterator) {
        return ViewObservable.create(new ViewOnSubscribe() {
            @Override
            public void subscribe(ViewEmitter emitter) {
                // The iterator is shared by every subscription, so each one advances it by one
                // view; repeated subscriptions walk the views in order.
                if (iterator.hasNext()) {
                    emitter.onSuccess(iterator.next());
                } else {
                    emitter.onComplete();
                }
            }
        });
    }

    public static ViewFunction<Collection<View>, Collection<View>> excludeInstabug() {
        return new ViewFunction<Collection<View>, Collection<View>>() {
            @Override
            public Collection<View> apply(Collection<View> views) {
                Collection<View> result = new LinkedHashSet<>();

                for (View view : views) {
                    if (isNotInstabug(view)) {
                        result.add(view);
                    }
                }

                return result;
            }

            public final boolean isNotInstabug(View view) {
                // Compares the prefix of the fully qualified runtime class name, so only classes
                // declared in that package tree are removed.
                return !view.getClass().getName().startsWith("com.instabug");
            }
        };
    }

    public static ViewFunction<Collection<View>, Collection<View>> excludeOverlapped() {
        return new ViewFunction<Collection<View>, Collection<View>>() {
            @Override
            public Collection<View> apply(Collection<View> views) {
                // Copied into a List because filterList works with indices and subList.
                return filterList(CollectionUtils.toList(views));
            }

            // Keeps the views whose visible area overlaps none of the views after them.
            public final Collection<View> filterList(List<View> views) {
                Collection<View> result = new LinkedHashSet<>();

                for (int i = 0; i < views.size(); i++) {
                    View view = views.get(i);

                    // The sublist starts at the view itself, but overlaps returns false for the
                    // same reference. For example, with A, B, C where only A overlaps C, A is
                    // dropped and B and C are kept.
                    if (!isCoveredBy(view, views.subList(i, views.size()))) {
                        result.add(view);
                    }
                }

                return result;
            }

            private boolean isCoveredBy(View view, Collection<View> views) {
                for (View viewView : views) {
                    if (overlaps(view, viewView)) {
                        return true;
                    }
                }

                return false;
            }

            public final boolean overlaps(View leftView, View rightView) {
                if (leftView == rightView) {
                    return false;
                }

                Rect leftRect = globalRect(leftView);
                Rect rightRect = globalRect(rightView);
                // Rect.intersect is true only for a strictly positive shared area, so rectangles
                // that merely touch at an edge do not count; it changes leftRect, which is a fresh
                // copy.
                return leftRect.intersect(rightRect);
            }

            public final Rect globalRect(View leftView) {
                Rect leftRect = new Rect();
                // Fills the rect with the view's visible part in root-relative coordinates; the
                // boolean result is not used.
                leftView.getGlobalVisibleRect(leftRect);
                return leftRect;
            }
        };
    }

    public static ViewFunction<Collection<View>, Collection<View>> excludeParents() {
        return new ViewFunction<Collection<View>, Collection<View>>() {
            @Override
            public Collection<View> apply(Collection<View> checkedCollection) {
                Collection<View> result = new LinkedHashSet<>();

                for (View view : checkedCollection) {
                    // Only direct parents are removed: for a layout containing a button, with both
                    // in the collection, only the button remains, while a grandparent with no
                    // child of its own in the collection is kept.
                    if (!hasChildIn(view, checkedCollection)) {
                        result.add(view);
                    }
                }

                return result;
            }

            public final boolean hasChildIn(View checkedView, Collection<View> checkedCollection) {
                for (View view : checkedCollection) {
                    ViewParent viewParent = view.getParent();

                    // Identity comparison between a view's parent and the candidate view.
                    if (viewParent == checkedView) {
                        return true;
                    }
                }

                return false;
            }
        };
    }

    public static ViewFunction<Collection<View>, ViewSource> toObservable() {
        return new ViewFunction<Collection<View>, ViewSource>() {
            @Override
            public ViewSource apply(final Collection<View> views) {
                // Each subscription to the result pulls the next view from this single iterator.
                return ViewFilters.fromIterator(views.iterator());
            }
        };
    }
}
