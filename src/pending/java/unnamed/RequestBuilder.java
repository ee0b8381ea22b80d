/*
 * Builder contract with config-and-callback setup, a readiness check and a build step.
 */
package unnamed;

public interface RequestBuilder {
    RequestBuilder withConfig(ConfigHolder config,
                              Callback4<Object> callback);

    BuildResult build();

    boolean isReady();
}
