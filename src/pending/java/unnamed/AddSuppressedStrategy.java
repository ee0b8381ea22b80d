/*
 * Attaches a suppressed exception to a cause. It uses Throwable.addSuppressed when the platform
 * SDK level is at least 19 or can't be determined, and falls back to the parent strategy
 * otherwise. The SDK level is read once, through reflection, into a static holder.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.lang.reflect.Field;

public class AddSuppressedStrategy extends DefaultSuppressedStrategy {
    
    public static final class SdkIntHolder {

        public static final SdkIntHolder instance = new SdkIntHolder();
        public static final Integer sdkInt = getSdkInt();

        public SdkIntHolder() {
            
        }

        private static Integer getSdkInt() {
            Integer sdkint = null;
            
            try {
                // Reflection keeps this class loadable where android.os.Build is absent. Any
                // failure to load or read the field yields null rather than an exception.
                Field SDK_INT = Class.forName("android.os.Build$VERSION").getField("SDK_INT");
                Object SDK_INTObject = SDK_INT.get((Object) null);
                if (SDK_INTObject instanceof Integer) {
                    sdkint = (Integer) SDK_INTObject;
                } else {
                    sdkint = null;
                }
            } catch (Throwable e) {
                sdkint = null;
            }

            // Only positive values count as a known SDK level.
            Integer result = (Integer) sdkint;
            if (((Integer) sdkint) != null && ((Integer) sdkint).intValue() <= 0) {
                result = null;
            }

            return result;
        }
    }

    private boolean isAtLeastSdk(int sdkInt) {
        Integer sdkIntObj = SdkIntHolder.sdkInt;
        // An unknown level (null) counts as new enough. Off Android, or when the field can't be
        // read, the call therefore goes straight to Throwable.addSuppressed.
        return sdkIntObj == null || sdkIntObj.intValue() >= sdkInt;
    }

    @Override
    public void addSuppressed(Throwable cause, Throwable exception) {
        Intrinsics.checkNotNullParameter(cause, "cause");
        Intrinsics.checkNotNullParameter(exception, "exception");
        // Both parameters were checked non-null above, so neither branch receives null.
        if (isAtLeastSdk(19)) {
            cause.addSuppressed(exception);
        } else {
            super.addSuppressed(cause, exception);
        }
    }
}
