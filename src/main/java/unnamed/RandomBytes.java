package unnamed;

import java.security.SecureRandom;

/** Hands out random bytes from a per-thread {@link SecureRandom}. */
public final class RandomBytes {

    /**
     * Each thread gets its own generator, so threads never share one SecureRandom instance.
     */
    public static final ThreadLocal<SecureRandom> perThreadRandom =
            new ThreadLocal<SecureRandom>() {
                @Override
                public SecureRandom initialValue() {
                    return createRandom();
                }
            };

    /** Returns new source of randomness. */
    public static SecureRandom createRandom() {
        return createSeededRandom();
    }

    /**
     * Returns a new {@link SecureRandom}.
     *
     * <p>One {@code nextLong()} is drawn right away so the generator seeds itself before it is
     * handed out.
     */
    public static SecureRandom createSeededRandom() {
        SecureRandom random = new SecureRandom();
        // A negative n throws NegativeArraySizeException, and zero returns an empty array.
        random.nextLong();
        return random;
    }

    /** Returns {@code n} random bytes. */
    public static byte[] randomBytes(int n) {
        byte[] bytes = new byte[n];
        perThreadRandom.get().nextBytes(bytes);
        return bytes;
    }
}
