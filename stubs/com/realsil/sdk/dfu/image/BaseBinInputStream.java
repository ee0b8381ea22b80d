/* Stand-in for the Realsil (Realtek) DFU SDK (com.realsil.sdk, vendor jars only, not served by Maven Central): only the members the app's copies of its classes call, under the vendor jar's own (obfuscated) names. It reaches no device and no network. */
package com.realsil.sdk.dfu.image;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An image file: the constructor reads its 12-byte header into nf and parses it with J(), whose
 * layout the subclasses give; reading on returns the image data and counts it in Af.
 */
public abstract class BaseBinInputStream extends FilterInputStream {
    /** The header bytes. */
    public final byte[] nf = new byte[12];
    public int otaVersion;
    public boolean pf;
    public int sf;
    public int icType;
    /** OTA flag. */
    public int wf;
    /** Image id. */
    public int of;
    /** Image version. */
    public int qf;
    /** Flash address. */
    public int vf;
    /** CRC16. */
    public int xf;
    /** Image size in bytes. */
    public int rf;
    /** Image bytes read so far. */
    public int Af;

    public BaseBinInputStream(InputStream in) throws IOException {
        super(in);
        int read = 0;
        while (read < nf.length) {
            int count = in.read(nf, read, nf.length - read);
            if (count < 0) {
                throw new IOException("image header ends after " + read + " bytes");
            }
            read += count;
        }
        J();
    }

    /** Parses the header in nf; the base knows no layout. */
    public void J() {
    }

    public int remainSizeInBytes() {
        return rf - Af;
    }

    @Override
    public int read() throws IOException {
        int value = super.read();
        if (value >= 0) {
            Af++;
        }
        return value;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int count = super.read(buffer, offset, length);
        if (count > 0) {
            Af += count;
        }
        return count;
    }
}
