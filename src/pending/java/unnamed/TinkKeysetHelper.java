/*
 * Writes the result of h() on the given object to a KeysetWriter. The read method returns e()
 * applied to the keyset a KeysetReader returns. IO and security exceptions pass through to the
 * caller.
 */
package unnamed;

import java.io.IOException;
import java.security.GeneralSecurityException;

public final class TinkKeysetHelper {

    public static void writeKeysetHandle(com.google.crypto.tink.a handle, KeysetWriter writer) throws IOException {
        writer.write(handle.h());
    }

    public static com.google.crypto.tink.a readKeysetHandle(KeysetReader keysetReader) throws GeneralSecurityException, IOException {
        return com.google.crypto.tink.a.e(keysetReader.readKeyset());
    }
}
