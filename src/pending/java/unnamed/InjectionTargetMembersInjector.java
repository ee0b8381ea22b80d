/*
 * Sets the dependency field of an InjectionTarget directly, replacing any earlier value.
 */
package unnamed;

public final class InjectionTargetMembersInjector implements FieldInjector<InjectionTarget>
{
    public static void injectMember(final InjectionTarget target, final InjectedDependency dependency) {
        target.dependency = dependency;
    }
}
