/*
 * Creates a new PagesPresenter on each call and returns it as a PagesContract.
 */
package unnamed;

public class DefaultEventFactory {

    public PagesContract createEvent() {
        return new PagesPresenter();
    }
}
