/*
 * Abstract JobHolder subtype that adds no members of its own.
 */
package unnamed;

public abstract class BaseCallbackTask extends JobHolder {

}
