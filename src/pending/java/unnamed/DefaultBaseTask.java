/*
 * Empty subclass of BaseException, adding no members of its own.
 */
package unnamed;

public class DefaultBaseTask extends BaseException {}
