/*
 * Concrete subclass of Component that declares no members of its own.
 */
package unnamed;

public class BaseComponent extends Component {

}
