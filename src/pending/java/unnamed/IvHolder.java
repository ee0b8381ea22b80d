/*
 * Keeps one process-wide initialization vector in a static field. ensureIv fills it lazily from
 * IvStorage or from StaticIVProvider, and getIv reads it back.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.encryption.iv.StaticIVProvider;

public final class IvHolder {
    public static final IvHolder INSTANCE = new IvHolder();
    public static byte[] iv;

    public final byte[] getIv() {
        byte[] value = IvHolder.iv;
        if (value != null) {
            return value;
        }
        // Reading before any value has been set throws UninitializedPropertyAccessException.
        Intrinsics.throwUninitializedPropertyAccessException("iv");
        return null;
    }

    public final void setIv(byte[] iv) {
        Intrinsics.checkNotNullParameter(iv, "<set-?>");
        IvHolder.iv = iv;
    }

    // Uses the stored IV when present, otherwise falls back to the static one.
    public static final byte[] ensureIv() {
        // Only a call that finds the field empty touches storage; later calls return the cached
        // array.
        if (iv == null) {
            IvHolder ivHolder = INSTANCE;
            byte[] storedIv = IvStorage.loadIv();
            if (storedIv == null) {
                storedIv = StaticIVProvider.a();
            }
            ivHolder.setIv(storedIv);
        }
        return INSTANCE.getIv();
    }
}
