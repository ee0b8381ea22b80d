package unnamed;

/**
 * Base for components that keep the ComponentConfig given at construction; the field is final.
 */
public abstract class ConfigHolder4 extends ComponentBase {
    public final ComponentConfig config;

    public ConfigHolder4(ComponentConfig componentConfig) {
        this.config = componentConfig;
    }
}
