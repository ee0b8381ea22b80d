/*
 * Holds factories for one registry: a HashMap of InstanceFactory keyed by the bean definition's
 * class, qualifier and scope name, a set of SingleFactory objects, eager scope definitions and a
 * list of child registries. Identity rests only on the generated scopeId, so two registries are
 * equal only when their ids match, whatever they contain.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

/**
 * Registry holding instance factories
 */
public final class InstanceRegistry {

    public final boolean scoped;

    /**
     * generated id, used by equals and hashCode
     */
    public final String scopeId;

    /**
     * single factories
     */
    public HashSet<SingleFactory<?>> singleFactories;

    /**
     * factories
     */
    public final HashMap<String, InstanceFactory<?>> factories;

    public final HashSet<ScopeDefinition> eagerTypes;

    /**
     * children
     */
    public final List<InstanceRegistry> children;

    public final HashSet<SingleFactory<?>> getSingleFactories() {
        return this.singleFactories;
    }

    public final List<InstanceRegistry> getChildren() {
        return this.children;
    }

    public final HashMap<String, InstanceFactory<?>> getFactories() {
        return this.factories;
    }

    public final HashSet<ScopeDefinition> getEagerTypes() {
        return this.eagerTypes;
    }

    public final boolean isScoped() {
        return this.scoped;
    }

    /**
     * Default-argument form: when bit 1 of the mask is set, scoped becomes false and the passed
     * value is ignored. Example: mask 1 with true still gives an unscoped registry.
     */
    public InstanceRegistry(boolean scoped, int $mask, DefaultConstructorMarker marker) {
        this(($mask & 1) != 0 ? false : scoped);
    }

    public InstanceRegistry(boolean scoped) {
        this.scoped = scoped;
        // The id is fixed at construction, so adding factories or children never changes hashCode,
        // and a registry stays findable in hash-based collections.
        this.scopeId = IdGenerator.INSTANCE.generate();
        this.singleFactories = new HashSet<>();
        this.factories = new HashMap<>();
        this.eagerTypes = new HashSet<>();
        this.children = new ArrayList<>();
    }

    public InstanceRegistry() {
        // Goes through the mask constructor with bit 1 set, so scoped ends up false.
        this(false, 1, null);
    }

    @Override
    public int hashCode() {
        return this.scopeId.hashCode();
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other == null || InstanceRegistry.class != other.getClass()) {
            return false;
        } else {
            InstanceRegistry that = (InstanceRegistry) other;
            return Intrinsics.areEqual(this.scopeId, that.scopeId);
        }
    }

    public final void registerFactory(InstanceFactory<?> instanceFactory) {
        Intrinsics.checkNotNullParameter(instanceFactory, "instanceFactory");
        BeanDefinition factoryDef = instanceFactory.getBeanDefinition();
        // Definitions with the same class, qualifier and scope name share one key, so a later
        // registration replaces the earlier factory in the map.
        String mapping = KeyUtils.createKey(factoryDef.getClazz(), factoryDef.getQualifier(), factoryDef.getScopeName());
        this.putFactory(mapping, instanceFactory);
    }

    public final void addSingleFactory(SingleFactory<?> instanceFactory) {
        Intrinsics.checkNotNullParameter(instanceFactory, "instanceFactory");
        // A duplicate is dropped according to the SingleFactory's own equals and hashCode.
        this.singleFactories.add(instanceFactory);
    }

    public final void putFactory(String mapping, InstanceFactory<?> factory) {
        Intrinsics.checkNotNullParameter(mapping, "mapping");
        Intrinsics.checkNotNullParameter(factory, "factory");
        this.factories.put(mapping, factory);
    }
}
