/*
 * Base for a ChaCha20-style stream cipher that XORs input with a keystream. Subclasses build a
 * block's starting state from the nonce and a counter in hashBlock and fix the nonce length in
 * nonceSize. keystreamBlock runs ChaCha20.applyRounds on a copy of that state and adds the
 * original back word by word. processStream applies consecutive blocks whose counters start at the
 * constructor's counter.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.GeneralSecurityException;
import java.security.InvalidKeyException;

public abstract class ChaCha20Engine {
    /**
     * Counter of the first keystream block. Every processStream call restarts from this value.
     */
    public final int counter;
    public int[] keyWords;

    public abstract int[] hashBlock(int[] nonceWords, int counter);

    public abstract int nonceSize();

    public ChaCha20Engine(byte[] key, int counter) throws InvalidKeyException {
        // The key must be exactly 32 bytes; it is kept as little-endian int words.
        if (key.length != 32) {
            throw new InvalidKeyException("The key length in bytes must be 32.");
        }
        this.keyWords = ChaCha20.toLittleEndianInts(key);
        this.counter = counter;
    }

    // Computes one 64-byte keystream block for the given nonce and block counter.
    public ByteBuffer keystreamBlock(byte[] nonce, int blockCounter) {
        int[] hashedInts = hashBlock(ChaCha20.toLittleEndianInts(nonce), blockCounter);
        // applyRounds changes its argument in place, so the copy leaves the original state intact
        // for the word-wise addition that follows.
        int[] hashedIntsShuffled = (int[]) hashedInts.clone();
        ChaCha20.applyRounds(hashedIntsShuffled);
        for (int i = 0; i < hashedInts.length; i++) {
            hashedInts[i] = hashedInts[i] + hashedIntsShuffled[i];
        }
        ByteBuffer buffer = ByteBuffer.allocate(64).order(ByteOrder.LITTLE_ENDIAN);
        // The int view writes through to the buffer and leaves the buffer's position at 0, so the
        // caller's XOR reads the block from its first byte.
        buffer.asIntBuffer().put(hashedInts, 0, 16);
        return buffer;
    }

    public byte[] encryptToArray(byte[] nonce, ByteBuffer input) throws GeneralSecurityException {
        ByteBuffer output = ByteBuffer.allocate(input.remaining());
        processStream(nonce, output, input);
        return output.array();
    }

    public void encryptInto(ByteBuffer output, byte[] nonce, byte[] input) throws GeneralSecurityException {
        // Rejects an output buffer with fewer free bytes than the input before any byte is
        // written.
        if (output.remaining() >= input.length) {
            processStream(nonce, output, ByteBuffer.wrap(input));
            return;
        }
        throw new IllegalArgumentException("Given ByteBuffer output is too small");
    }

    public final void processStream(byte[] nonce, ByteBuffer output, ByteBuffer input) throws GeneralSecurityException {
        if (nonce.length == nonceSize()) {
            // For 150 bytes, rounds is 2 and extraBytes is 22, so three blocks run and the last
            // XORs 22 bytes. For 128 bytes, a third block is still computed but XORs 0 bytes.
            int rounds = input.remaining() / 64;
            int extraBytes = input.remaining() % 64;
            for (int j = 0; j < rounds + 1; j++) {
                ByteBuffer keystreamBlock = keystreamBlock(nonce, this.counter + j);
                if (j == rounds) {
                    ByteArrays.xor(output, input, keystreamBlock, extraBytes);
                } else {
                    ByteArrays.xor(output, input, keystreamBlock, 64);
                }
            }
            return;
        }
        throw new GeneralSecurityException("The nonce length (in bytes) must be " + nonceSize());
    }
}
