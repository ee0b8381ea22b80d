/*
 * Subclasses read config directly; the constructor stores whatever it is given, null included,
 * without checking.
 */
package unnamed;

/**
 * Base for components that keep the ComponentConfig given at construction; the field is final.
 */
public abstract class ComponentConfigHolder extends ComponentBase {
    public final ComponentConfig config;

    public ComponentConfigHolder(ComponentConfig componentConfig) {
        this.config = componentConfig;
    }
}
