/*
 * Holds the ChaCha20 building blocks that act on a sixteen-word int state. initState loads the
 * fixed constants and eight key words, and applyRounds scrambles the state in place through
 * quarterRound. toLittleEndianInts turns byte arrays into the little-endian words the state uses.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.IntBuffer;

public final class ChaCha20 {

    /**
     * Four words built from sixteen bytes, which initState places in slots 0 to 3.
     */
    public static final int[] CONSTANTS = toLittleEndianInts(new byte[] {
            'e', 'x', 'p', 'a',
            'n', 'd', ' ', '3',
            '2', '-', 'b', 'y',
            't', 'e', ' ', 'k'
    });

    /**
     * Additions wrap modulo 2^32 through Java int overflow, which the mixing relies on.
     */
    public static void quarterRound(int[] s, int a, int b, int c, int d) {
        // 1. a += b; d ^= a; d <<<= 16;
        s[a] += s[b];
        s[d] ^= s[a];
        s[d] = rotateLeft(s[d], 16);

        // 2. c += d; b ^= c; b <<<= 12;
        s[c] += s[d];
        s[b] ^= s[c];
        s[b] = rotateLeft(s[b], 12);

        // 3. a += b; d ^= a; d <<<= 8;
        s[a] += s[b];
        s[d] ^= s[a];
        s[d] = rotateLeft(s[d], 8);

        // 4. c += d; b ^= c; b <<<= 7;
        s[c] += s[d];
        s[b] ^= s[c];
        s[b] = rotateLeft(s[b], 7);
    }

    public static int rotateLeft(int x, int n) {
        // Example: rotateLeft(0x80000001, 1) moves the top bit to the bottom and gives 0x00000003.
        return (x << n) | (x >>> (32 - n));
    }

    public static void initState(int[] state, int[] keyInts) {
        System.arraycopy(CONSTANTS, 0, state, 0, CONSTANTS.length);
        // Fills slots 0 to 11 only, so state needs at least 12 slots and keyInts at least 8, or
        // arraycopy throws. Slots 12 to 15 are left as they were.
        System.arraycopy(keyInts, 0, state, CONSTANTS.length, 8);
    }

    public static void applyRounds(int[] state) {
        // Ten passes, each with one column group and one diagonal group, give twenty rounds.
        for (int i = 0; i < 10; i++) {
            // 4 column rounds
            quarterRound(state,  0, 4,  8, 12);
            quarterRound(state,  1, 5,  9, 13);
            quarterRound(state,  2, 6, 10, 14);
            quarterRound(state,  3, 7, 11, 15);
            // 4 diagonal rounds
            quarterRound(state,  0, 5, 10, 15);
            quarterRound(state,  1, 6, 11, 12);
            quarterRound(state,  2, 7,  8, 13);
            quarterRound(state,  3, 4,  9, 14);
        }
    }

    public static int[] toLittleEndianInts(byte[] key) {
        IntBuffer intBuf = ByteBuffer.wrap(key)
                .order(ByteOrder.LITTLE_ENDIAN)
                .asIntBuffer();
        // A length that is not a multiple of four drops the trailing bytes; a 32-byte key gives 8
        // ints.
        int[] result = new int[intBuf.remaining()];
        intBuf.get(result);
        return result;
    }
}
