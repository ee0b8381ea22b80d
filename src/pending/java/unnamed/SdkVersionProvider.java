package unnamed;

public final class SdkVersionProvider {
    public static String getSdkVersion() {
        try {
            return SdkVersion.CURRENT.toString();
        } catch (NoClassDefFoundError ignored) {
            // the version class may be missing at runtime
        }
        return null;
    }
}
