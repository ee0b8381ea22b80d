/*
 * Registers gRPC's "pick_first" load-balancing policy. It reports the provider as always available
 * at priority 5 and creates a `PickFirstLoadBalancer` for each channel helper.
 */
package unnamed;

import io.grpc.LoadBalancer;
import io.grpc.LoadBalancerProvider;
import io.grpc.NameResolver;

import java.util.Map;

public final class PickFirstProvider
extends LoadBalancerProvider {
    public static final int DEFAULT_WEIGHT = 0;

    @Override
    public LoadBalancer newLoadBalancer(LoadBalancer.Helper helper) {
        return new PickFirstLoadBalancer(helper);
    }

    @Override
    public String getPolicyName() {
        return "pick_first";
    }

    @Override
    public int getPriority() {
        // Among registered providers with the same policy name, gRPC uses the one with the highest
        // priority.
        return 5;
    }

    @Override
    public boolean isAvailable() {
        return true;
    }

    @Override
    public NameResolver.ConfigOrError parseLoadBalancingPolicyConfig(Map<String, ?> map) {
        // Ignores the map it is given and always returns the same fixed config object, the string
        // "no service config".
        return NameResolver.ConfigOrError.fromConfig("no service config");
    }
}
