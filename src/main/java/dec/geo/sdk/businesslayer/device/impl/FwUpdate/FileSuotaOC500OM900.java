/*
 * Reads a whole firmware file during construction and splits it into 16-byte blocks, where the
 * last block may be shorter. The two-argument constructor also builds lazyBytes, a buffer laid out
 * from 4-byte-prefixed frames. Two checksums are offered: the static GetCrc runs Crc8 over a file
 * it reads itself, and getCrc XORs the bytes already loaded.
 */
package dec.geo.sdk.businesslayer.device.impl.FwUpdate;

import dec.geo.sdk.utils.bytes.Crc8;
import dec.geo.sdk.utils.logger.SdkLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;

import unnamed.ByteArrayUtils;

public class FileSuotaOC500OM900
{
    private static final String TAG = FileSuotaOC500OM900.class.getSimpleName();
    private InputStream         inputStream;
    private int                 bytesAvailable;
    private int                 numberOfBlocks;
    private byte[][]            blocks;
    private byte[]              bytes;
    byte[] lazyBytes;

    public FileSuotaOC500OM900(File file) throws IOException
    {
        this.inputStream = new FileInputStream(file);
        this.bytesAvailable =  this.inputStream.available();
        // Example: 100 bytes give ceil(100/16) = 7 blocks, the last holding 4 bytes.
        this.numberOfBlocks = (int)Math.ceil(this.bytesAvailable / 16.0);

        SdkLog.d(TAG, "FileSuotaOC500OM900 : " + "\n"
                + "Available bytes : " + bytesAvailable+ '\n'
                + "number of blocks : " + this.numberOfBlocks
        );

        this.blocks = new byte[this.numberOfBlocks][];
        this.bytes = new byte[bytesAvailable];

        // An empty file reads 0 bytes into a zero-length array, so construction fails with
        // IOException.
        if (this.inputStream.read(bytes) > 0)
            parseFileIntoBlocks();
        else
            throw new IOException("could read input stream in FileSuotaOC500OM900");
    }

    /**
     * The isLazy value is never consulted; calling this overload alone selects the lazy parsing.
     */
    public FileSuotaOC500OM900(File file, boolean isLazy) throws IOException
    {
        this.inputStream = new FileInputStream(file);
        this.bytesAvailable =  this.inputStream.available();
        this.numberOfBlocks = (int)Math.ceil(this.bytesAvailable / 16.0);

        SdkLog.d(TAG, "FileSuotaOC500OM900 : " + "\n"
                        + "Available bytes : " + bytesAvailable+ '\n'
                        + "number of blocks : " + this.numberOfBlocks
        );

        this.blocks = new byte[this.numberOfBlocks][];
        this.bytes = new byte[bytesAvailable];

        if (this.inputStream.read(bytes) > 0)
            parseFileIntoBlocksLazy();
        else
            throw new IOException("could read input stream in FileSuotaOC500OM900");
    }

    /**
     * Opens its own stream and closes it in finally, even when reading throws. It returns 0 when
     * nothing could be read.
     */
    public static int GetCrc(File file)  throws IOException
    {
        int crc = 0;
        InputStream inputStream = null;
        byte[] bytes;
        try
        {
            inputStream  = new FileInputStream(file);
            bytes = new byte[inputStream.available()];
            if ( inputStream.read(bytes) > 0)
            {
                crc = Crc8.getCrc(bytes);
            }
        } catch (IOException e){throw e;} finally
        {
            if (inputStream != null) {inputStream.close();}
        }
        return crc;
    }

    private void parseFileIntoBlocks()
    {
        SdkLog.d(TAG, "parsing fw file into blocks");
        int offset = 0;
        for (int i = 0; i < this.numberOfBlocks; i++)
        {
            int segmentSizePadded = 16;
            // Clips the final block to the bytes that remain, for example 4 of 100.
            int segmentSize = Math.min(this.bytes.length - offset, 16);
            byte[] segment = Arrays.copyOfRange(this.bytes, offset, segmentSize + offset);

            this.blocks[i] = segment;
            offset += segmentSizePadded;
         }
    }

    private void parseFileIntoBlocksLazy()
    {
        SdkLog.d(TAG, "parsing fw file into blocks");
        int offset = 0;
        // init lazy bytes array size
        lazyBytes = new byte [bytesAvailable + (numberOfBlocks * 4 )];
        for (int i = 0; i < this.numberOfBlocks; i++)
        {
            int segmentSize = Math.min(this.bytes.length - offset, 16);
            byte[] segment = Arrays.copyOfRange(this.bytes, offset, segmentSize + offset);


            this.blocks[i] = segment;

            int add = offset;

            // The last prefix byte carries the segment length, 16 except possibly for the final
            // block.
            byte[] prefixBuffer = new byte[]{
                0x71,0x10,
                0x10,
                (byte)((byte)segment.length & 0xff)
            };

            byte[] frame0 = ByteArrayUtils.concat(prefixBuffer, segment);

            // copy the first segment.length bytes of the frame to the lazy byte array
            System.arraycopy(frame0,0, lazyBytes, add,segment.length);

            offset += 16;
        }
        SdkLog.d(TAG, "lazy bytes : \n" + ByteArrayUtils.format(this.lazyBytes));
    }

    public byte[] getBlock(int index)
    {
        return this.blocks[index];
    }

    /**
     * A plain XOR over all loaded bytes, distinct from GetCrc's Crc8; for example 0x0F and 0xF0
     * give 0xFF.
     */
    public byte getCrc() throws IOException
    {
        byte checksum = (byte)0;

        for(int i = 0; i < this.bytes.length; i++)
            checksum ^= (Byte.valueOf(this.bytes[i]).intValue());

        return checksum;
    }

    /**
     * Both getters hand out the internal arrays themselves, so callers' changes show up in this
     * object.
     */
    public byte[] getBytes() { return this.bytes; }
    public byte[] getLazyBytes() { return this.lazyBytes; }

    public int getNumberOfBlocks()
    {
        return this.numberOfBlocks;
    }
}
