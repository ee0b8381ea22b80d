/*
 * Throws VerifyException when the condition is false; the message is the template filled in by
 * LenientFormatter with the single argument.
 */
package unnamed;

import com.google.common.base.VerifyException;

public final class Verify {
    public static void verify(boolean condition, String template, Object argument) {
        // The message is built only on failure, so a passing check never formats the template.
        if (!condition) {
            throw new VerifyException(LenientFormatter.format(template, argument));
        }
    }


}
