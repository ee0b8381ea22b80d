/*
 * Deferred lookup of EventTracker with a stored qualifier and parameter supplier, run when the
 * lazy value that owns it is first read.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

public final class KoinResolveAction extends Lambda implements Action3 {
    public final ContainerComponent component;
    public final Action3 parameters;
    public final DefinitionQualifier qualifier;

    public KoinResolveAction(ContainerComponent component, DefinitionQualifier qualifier, Action3 parameters) {
        super(0);
        this.component = component;
        this.qualifier = qualifier;
        this.parameters = parameters;
    }

    @Override
    public final Object invoke() {
        ContainerComponent component = this.component;
        // A scoped component resolves from its own scope; any other component falls back to the
        // root scope of its container.
        DependencyScope scope = component instanceof ScopedComponent ? ((ScopedComponent) component).getScope() : component.getContainer().getScopeRegistry().getRootScope();
        return scope.get(Reflection.getOrCreateKotlinClass(EventTracker.class), this.qualifier, this.parameters);
    }
}
