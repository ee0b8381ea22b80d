/*
 * Holds four int constants; SECOND_ID, THIRD_ID and FOURTH_ID are consecutive, and FIRST_ID lies
 * well below them.
 */
package unnamed;

public final class SetupResourceIds {
    public static final int FIRST_ID = 2131952069;
    public static final int FOURTH_ID = 2131953567;
    public static final int SECOND_ID = 2131953565;
    public static final int THIRD_ID = 2131953566;
}
