/*
 * Holds one boolean that starts false; the getter, the setter and the public field all read or
 * write the same value, with no other logic.
 */
package unnamed;

/**
 * Whether the dashboard's widget page is still loading: set while it waits for its data, cleared
 * once it scrolled to the widget it was asked to show.
 */
public class LoadingController {

    public boolean loading;

    public boolean isLoading() {
        return loading;
    }

    public void setLoading(boolean loading) {
        this.loading = loading;
    }
}
