package unnamed;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * A value whose identifying information can be written into a message digest.
 */
public interface Key {
    /** Charset for converting strings to bytes. */
    Charset CHARSET_UTF8 = Charset.forName("UTF-8");

    /**
     * Adds all uniquely identifying information to the given digest.
     */
    void updateDigest(MessageDigest messageDigest);

    @Override
    boolean equals(Object o);

    @Override int hashCode();
}
