/*
 * Chooses ModernProvider when the platform SDK level is 34 or higher, or when the level cannot be
 * read; otherwise it falls back to the inherited provider.
 */
package unnamed;

import java.lang.reflect.Field;

public class VersionGatedFactory extends BaseFactory {

    public final boolean isSdkAtLeast(int sdkInt) {
        Integer current = SdkIntHolder.sdkInt;
        // An unknown level counts as new enough. Example: a level of 33 gives false for 34, while
        // a null level gives true.
        return current == null || current >= sdkInt;
    }

    @Override
    public ProviderBase createProvider() {
        return isSdkAtLeast(34) ? new ModernProvider() : super.createProvider();
    }

    public static final class SdkIntHolder {
        public static final SdkIntHolder instance = new SdkIntHolder();
        public static final Integer sdkInt;

        static {
            Integer resolved;
            try {
                // The level is looked up through reflection. A missing class or field, a
                // non-Integer value, or a level of zero or below all end as null.
                Class<?> versionClass = Class.forName("android.os.Build$VERSION");
                Field field = versionClass.getField("SDK_INT");
                Object sdkIntValue = field.get(null);
                if (sdkIntValue instanceof Integer) {
                    resolved = (Integer) sdkIntValue;
                } else {
                    resolved = null;
                }
            } catch (Throwable e) {
                resolved = null;
            }
            sdkInt = resolved != null && resolved > 0 ? resolved : null;
        }
    }
}
