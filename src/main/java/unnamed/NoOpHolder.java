/*
 * Empty class with no fields, constructors or methods declared.
 */
package unnamed;

public class NoOpHolder {
}
