package unnamed;

import com.google.crypto.tink.config.internal.TinkFipsUtil;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES-CMAC as described in RFC 4493.
 */
public final class AesCmac implements CmacAlgorithm {
  private static final int AES_BLOCK_SIZE = 16;

  public AesCmac(final byte[] key) throws GeneralSecurityException {
    KeyVersions.validateKeySize(key.length);
    this.key = new SecretKeySpec(key, "AES");
    generateSubkeys();
  }

  public static final TinkFipsUtil.AlgorithmFipsCompatibility fipsCompatibility =
      TinkFipsUtil.AlgorithmFipsCompatibility.ALGORITHM_NOT_FIPS;

  /**
   * Each MAC and each subkey generation calls this, so both fail in FIPS-only mode.
   */
  public static Cipher newCipher() throws GeneralSecurityException {
    if (!fipsCompatibility.isCompatible()) {
      throw new GeneralSecurityException("Can not use AES-CMAC in FIPS-mode.");
    }
    return CryptoProviders.cipherFactory.create("AES/ECB/NoPadding");
  }

  /**
   * Calculates AES-CMAC.
   *
   * @return The CMAC of {@code data}, truncated to {@code outputLength} bytes.
   */
  @Override
  public byte[] computeMac(byte[] data, int outputLength) throws GeneralSecurityException {
    // The tag is one AES block, so it is at most 16 bytes. Shorter lengths truncate it, and a
    // negative length makes Arrays.copyOf throw.
    if (outputLength > 16) {
      throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
    }
    Cipher cipher = newCipher();
    cipher.init(Cipher.ENCRYPT_MODE, key);

    // 1. Define numBlocks, n, the number of blocks of the input, with n = 1 when the length of M is 0.
    // Basically n is the ceiling of data.length / blockSize.
    int numOfBlocks = Math.max(1, (int) Math.ceil(data.length / (double) AES_BLOCK_SIZE));
    // 2. Set M_1, M_2, ..., M_n-1, M_n* ← M
    // 3. If M_n* is a complete block, set M_last ← M_n ⊕ K1.
    byte[] mLast;
    // 32 bytes is two complete blocks and uses K1. 33 bytes is three blocks with a one-byte tail,
    // which is padded and uses K2. Empty data counts as one block and always takes the padding
    // branch.
    if (AES_BLOCK_SIZE * numOfBlocks == data.length) {
      mLast = ByteOps.xorRange(data, (numOfBlocks - 1) * AES_BLOCK_SIZE, subkey1, 0, AES_BLOCK_SIZE);
    } else {
      // 4. Else, pad M_n* as M_n = M_n* || 10^j, where j = 128 - |M_n*| - 1, and set M_last ← M_n ⊕ K2.
      mLast =
          ByteOps.xor(CmacUtil.pad(Arrays.copyOfRange(data, (numOfBlocks - 1) * AES_BLOCK_SIZE, data.length)),
              subkey2);
    }
    // 5. Set C0 ← 0
    byte[] cBlock = new byte[AES_BLOCK_SIZE];
    // 6. For i = 1 to n-1, set Ci ← AES(K,(Ci−1 ⊕ Mi))
    for (int i = 0; i < numOfBlocks - 1; i++) {
      // CBC chaining over every block but the last. Single-block ECB encryptions with C0 all zero
      // give the same result.
      cBlock = cipher.doFinal(ByteOps.xorRange(cBlock, 0, data, AES_BLOCK_SIZE * i, AES_BLOCK_SIZE));
    }
    byte[] xorResult = ByteOps.xor(mLast, cBlock);
    // 7. Return the first outputLength bytes of T = AES(K, M_last ⊕ C_n-1).
    return Arrays.copyOf(cipher.doFinal(xorResult), outputLength);
  }

  // Subkeys.
  public byte[] subkey1;
  public byte[] subkey2;

  public final SecretKey key;

  public final void generateSubkeys() throws GeneralSecurityException {
    Cipher cipher = newCipher();
    cipher.init(Cipher.ENCRYPT_MODE, key);
    // K1 is AES(K, zero block) doubled in GF(2^128), and K2 is K1 doubled again.
    subkey1 = CmacUtil.doubleBlock(cipher.doFinal(new byte[AES_BLOCK_SIZE]));
    subkey2 = CmacUtil.doubleBlock(subkey1);
  }
}
