/*
 * Maps a type code of 0, 1 or 2 to that code plus one, and anything else to 1.
 */
package unnamed;

public final class IndexMatcher {

    public static int findMatching(int type) {
        int[] all = {1, 2, 3};
        for (int index = 0; index < 3; index++) {
            int element = all[index];
            if ((element - 1) == type) {
                return element;
            }
        }
        // For example, type 1 returns 2, while type 5 or -1 falls through to here.
        return 1;
    }
}
