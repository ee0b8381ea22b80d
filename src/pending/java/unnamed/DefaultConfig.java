/*
 * Concrete configuration that adds nothing to BaseConfig and keeps all of its behaviour.
 */
package unnamed;

public class DefaultConfig extends BaseConfig {
}
