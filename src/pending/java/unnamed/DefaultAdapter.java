/*
 * Empty subclass of g8a that adds no fields or methods.
 */
package unnamed;

public class DefaultAdapter extends g8a {

}
