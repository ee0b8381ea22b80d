/*
 * BaseException subclass that adds no fields, constructors or behaviour.
 */
package unnamed;

public class Placeholder2 extends BaseException {
}
