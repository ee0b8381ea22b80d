/*
 * Reads either a Tink Keyset or an encrypted keyset form; both reads may fail with IOException.
 */
package unnamed;

import java.io.IOException;

public interface KeysetReader {

   com.google.crypto.tink.proto.Keyset readKeyset() throws IOException;

    EncryptedKeysetData readKeysetHandle() throws IOException;
}
