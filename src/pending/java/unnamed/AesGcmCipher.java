/*
 * Gives each message its own fresh random nonce and puts that nonce in front of the output, so
 * decryption can take it back from the first bytes of the input. Both work is done by the
 * nonce-taking GCM cipher held in the field.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.util.Arrays;

/**
 * An AES-GCM {@link Aead}: the output is a random 12-byte IV followed by the
 * ciphertext and the 16-byte tag.
 */
public final class AesGcmCipher implements Aead {

  public final AesGcmNonceCipher gcmCipher;

  public AesGcmCipher(byte[] key) throws GeneralSecurityException {
    this.gcmCipher = new AesGcmNonceCipher(key);
  }

  @Override
  public byte[] encrypt(byte[] plaintext, byte[] aad) throws GeneralSecurityException {
    int ivSize = 12;
    int tagSize = 16;
    // Sized for nonce, ciphertext and tag; a 10-byte plaintext needs 10 + 12 + 16 = 38 bytes.
    ByteBuffer output = ByteBuffer.allocate(plaintext.length + ivSize + tagSize);
    byte[] iv = RandomBytes.generate(ivSize);
    output.put(iv);
    // The buffer's position is already past the nonce, so the rest of the output is written after
    // it.
    gcmCipher.encrypt(output, iv, plaintext, aad);
    return output.array();
  }

  @Override
  public byte[] decrypt(byte[] ciphertext, byte[] aad) throws GeneralSecurityException {
    int ivSize = 12;
    int tagSize = 16;
    // Input shorter than 28 bytes cannot hold both a nonce and a tag, so it is rejected before any
    // decryption.
    if (ciphertext.length < ivSize + tagSize) {
      throw new GeneralSecurityException("ciphertext too short");
    }

    byte[] iv = Arrays.copyOf(ciphertext, ivSize);
    // The wrapped buffer starts right after the nonce and covers the ciphertext and tag.
    ByteBuffer input = ByteBuffer.wrap(ciphertext, ivSize, ciphertext.length - ivSize);
    return gcmCipher.decrypt(input, iv, aad);
  }

}
