/*
 * Static helpers that pass list scroll queries and scroll requests through a nested class to the
 * ListView methods of the same name.
 */
package unnamed;

import android.widget.ListView;

public final class ListViewScrollCompat {

    public static class ListViewScrollImpl {
        /**
         * A negative direction checks scrolling up, a positive one scrolling down.
         */
        public static boolean canScrollList(ListView listView, int direction) {
            return listView.canScrollList(direction);
        }

        public static void scrollListBy(ListView listView, int y) {
            listView.scrollListBy(y);
        }
    }

    public static boolean canScrollList(ListView listView, int direction) {
        return ListViewScrollImpl.canScrollList(listView, direction);
    }

    public static void scrollListBy(ListView listView, int y) {
        ListViewScrollImpl.scrollListBy(listView, y);
    }

}
