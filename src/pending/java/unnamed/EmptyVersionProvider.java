package unnamed;

public final class EmptyVersionProvider implements VersionProvider {
    @Override
    public void setVersion(String value) {
        Intrinsics.g(value, "value");
    }

    @Override
    public String getVersion() {
        return "";
    }
}
