/*
 * Hashes strings with MessageDigest and writes digests as lowercase hex; sha1Hex chains digest and
 * toHex.
 */
package unnamed;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;

public class HashUtils {
    /**
     * Returns an empty array when either argument has no text or the algorithm is unavailable, so
     * callers never get an exception.
     */
    public static byte[] digest(String algorithm, String message) {
        if (!TextChecks.hasText(algorithm) || !TextChecks.hasText(message)) {
            return new byte[0];
        } else {
            try {
                MessageDigest messageDigest = MessageDigest.getInstance(algorithm);
                // getBytes() with no argument uses the platform default charset, so non-ASCII text
                // can hash differently between platforms.
                messageDigest.update(message.getBytes());
                return messageDigest.digest();
            } catch (NoSuchAlgorithmException e) {
                return new byte[0];
            }
        }
    }

    public static String toHex(byte[] digest) {
        StringBuilder builder = new StringBuilder(digest.length * 2);
        int length = digest.length;

        for(int i = 0; i < length; ++i) {
            byte b = digest[i];
            // Masking with 255 turns the signed byte into 0 to 255, so a byte of -1 prints as ff
            // and not as a sign-extended value.
            String hex = String.format(Locale.US, "%02x", b & 255);
            builder.append(hex);
        }

        return builder.toString();
    }

    public static String sha1Hex(String text) {
        // Input with no text gives an empty string, and no hash is computed.
        return TextChecks.hasText(text) ? toHex(digest("SHA-1", text)) : "";
    }
}
