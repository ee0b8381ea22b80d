package unnamed;

public final class NullTargetNameProvider implements TargetNameProvider {
    @Override
    public String describeTarget(Object target) {
        // Rejects a null target, but the result is always null.
        Checks.checkParameter(target, "target");
        return null;
    }
}
