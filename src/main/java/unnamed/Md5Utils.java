/*
 * Hashes a string's UTF-8 bytes with MD5 and returns them as lowercase hex, two characters per
 * byte.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Md5工具类
 */
public class Md5Utils {
    /**
     * 将字符串经过md5加密后返回
     *
     * @param string 待加密字符串
     * @return 加密后的字符串
     */
    public static String md5Hex(String string) {
        // Null or empty input returns an empty string without hashing.
        if (string == null || string.isEmpty()) {
            return "";
        }

        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] bytes = digest.digest(string.getBytes("UTF-8"));

            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // The mask turns the signed byte into the range 0 to 255. For example, -1 becomes
                // 255, which is written as ff.
                int i = b & 0xFF;
                // Values below 16 get a leading zero, so 10 becomes 0a and the result is always 32
                // characters long.
                if (i < 0x10) {
                    builder.append("0");
                    builder.append(Integer.toHexString(i));
                } else {
                    builder.append(Integer.toHexString(i));
                }
            }
            return builder.toString();
        } catch (UnsupportedEncodingException | NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        // Reached only when the charset or the algorithm is unavailable.
        return null;
    }
}
