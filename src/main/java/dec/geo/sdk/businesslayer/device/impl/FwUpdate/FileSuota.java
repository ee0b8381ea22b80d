/*
 * Loads a firmware file into memory, appends a one-byte XOR checksum and slices the result into
 * 20-byte chunks, twelve to a 240-byte block. The constructor only opens the stream and records
 * its size. initBlocksSuota, processFile or setType then read that one stream, so the data is
 * available to whichever of them runs first. initBlocksSuota fills the nested blocks used by
 * getBlock and getChunk(i, j). processFile fills the flat chunk list and endBlockIndexes used by
 * getChunk(i).
 */
package dec.geo.sdk.businesslayer.device.impl.FwUpdate;

import dec.geo.sdk.utils.logger.SdkLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

public class FileSuota
{
    private   static  final String      TAG = FileSuota.class.getSimpleName();
    protected InputStream               inputStream;
    /**
     * Taken from available() at construction; it sizes every buffer and bounds the checksum loop.
     */
    protected int                       bytesAvailable;
    protected int                       type;
    protected int                       fileBlockSize = 0;
    /**
     * Stays -1 until initBlocksSuota or processFile computes it.
     */
    protected int                       numberOfBlocks = -1;
    protected int                       numberOfChunks;
    protected int                       chunksPerBlockCount;
    /**
     * Index of the last chunk in each block, filled by processFile.
     */
    protected ArrayList<Integer>        endBlockIndexes = new ArrayList<>();
    private   byte                      crc;
    /**
     * After either init method, holds the file contents followed by one checksum byte.
     */
    protected byte[]                    bytes; // file bytes array
    /**
     * Indexed as blocks[block][chunk], each entry holding up to 20 bytes.
     */
    protected byte[][][]                blocks;
    private   byte[][]                  chunks;

    public FileSuota(File file) throws IOException
    {
        if (!file.exists()){throw new IOException(TAG + " : Firmware file couldn't be found.");}
        inputStream = new FileInputStream(file);
        bytesAvailable = inputStream.available();
    }

    /**
     * XORs only the first bytesAvailable bytes, so the extra trailing slot is excluded; for
     * example 0x01, 0x02, 0x04 give 0x07.
     */
    private byte getCrc() throws IOException
    {
        byte crc = (byte) 0x00;

        for (int i = 0; i < bytesAvailable; i++)
        {
            crc ^= (Byte.valueOf(bytes[i]).intValue());
        }
        SdkLog.d(TAG, "Crc: " + String.format("%#10x", crc));
        return crc;
    }

    /**
     * Only valid after initBlocksSuota has built blocks.
     */
    public byte[][] getBlock(int i)
    {
        return blocks[i];
    }

    public byte[] getChunk(int i, int j)
    {
        return blocks[i][j];
    }

    public int  getFileBlockSize(boolean lastBlock)
    {
        // The last block holds the remainder, for example 1001 bytes give 1001 % 240 = 41.
        return lastBlock ? bytes.length % 240 : 240;
    }

    public int getNumberOfBytes()
    {
        return bytes.length;
    }

    public int getNumberOfChunksInBlock(int i)
    {
        return blocks[i].length;
    }

    /**
     * These three fields are set only by initBlocksSuota.
     */
    int totalChunkCount = 0;
    int lastBlockSize = 0;
    int lastChunkSize = 0;

    public void initBlocksSuota() throws IOException
    {
        // One extra slot receives the checksum after the file bytes.
        bytes = new byte[bytesAvailable + 1];

        if (inputStream.read(bytes) == 0)
        {
            SdkLog.d(TAG, "initBlocksSuota(): 0 bytes read");
        }

        crc = getCrc();
        // Stores the checksum as the final byte, so it travels in the last chunk of the last
        // block.
        bytes[this.bytes.length - 1] = crc;
        // Example: a 1000-byte file becomes 1001 bytes, giving ceil(1001/20) = 51 chunks and
        // ceil(1001/240) = 5 blocks.
        numberOfChunks = (int) Math.ceil(bytes.length / 20.0);                                                                     // number of ble frames containing 20 bytes (part of the fwfile)
        numberOfBlocks = (int) Math.ceil(bytes.length / 240.0);                                                                 // number of blocks containing 240 bytes(12 chunks)

        chunks = new byte[numberOfChunks][];
        blocks = new byte[numberOfBlocks][][];

        int X = 0;                          // total chunks
        int blocksize = 240;   // initial block size
        int chunksize;                      // current chunk size
        int offset = 0;

        for (int b = 0; b < numberOfBlocks; b++)                                                                                                    // while there is any block left to read(blocks[][] = byte[numberOfBlocks(rounded up)][12 chunks][20 bytes])
        {
            // Every block is 240 bytes except the last, which takes the remainder, for example 41
            // of 1001.
            blocksize = (b + 1 == numberOfBlocks) ? (bytes.length % 240) : 240;                                           // get block size
            lastBlockSize = blocksize;
            // Example: a 41-byte block needs ceil(41/20) = 3 chunks.
            int numberOfChunksInBlock = (int) Math.ceil(blocksize / 20.0);                                                         // get number of chuks to make up current block size

            blocks[b] = new byte[numberOfChunksInBlock][];
            int N = 0;                      // chunks in current block
            int bytesRead = 0;              // bytes read until current block size is reached, continue loop untill this reaches the current block size
            while (bytesRead < blocksize)                                                                                                 // while the current block is not filled
            {
                // A chunk that would run past the end of the buffer is clipped to what is left;
                // for 1001 bytes the chunks at offsets 960 and 980 hold 20 bytes and the one at
                // 1000 holds 1.
                chunksize = (offset + 20 > bytes.length) ? (bytes.length - offset) : (bytesRead + 20 > blocksize) ? (fileBlockSize % 20) : 20;                                                                       // define size of chunk
                SdkLog.d("chunk", "total bytes: " + bytes.length + ", offset: " + offset + ", block: " + b  + ", chunk: " + (N + 1) + ", blocksize: " + blocksize  + ", chunksize: " + chunksize );

                if (offset + 20 > bytes.length)                                                                                         // if this is the last chunk of the file
                    lastChunkSize = chunksize;

                blocks[b][N] = Arrays.copyOfRange(bytes, offset, offset + chunksize);                                                               // block[last available block index][chunk index in block] = one chunk from 20 fwfile bytes, difference is byte size of last
                X++;
                N++;
                // bytesRead always advances by a full 20, so the loop runs ceil(blocksize/20)
                // times, while offset advances by the real chunk size.
                bytesRead += 20;
                offset += chunksize;
            }
        }
        // Records how many chunks were made across all blocks.
        totalChunkCount = X;
    }

    public void processFile() throws IOException
    {
        bytes = new byte[bytesAvailable + 1];

        if (inputStream.read(bytes) == 0)
        {
            SdkLog.w(TAG, "processFile(): 0 bytes read");
        }

        crc = getCrc();
        bytes[bytes.length - 1] = crc;

        numberOfChunks = (int) Math.ceil(bytes.length / 20.0);
        numberOfBlocks = (int) Math.ceil(bytes.length / 240.0);

        // Marks chunk 11, 23 and so on as each full block's end, twelve chunks per block; the last
        // block's end is added at the end of the method.
        for (int i = 1; i < numberOfBlocks; i++)
        {
            endBlockIndexes.add((i * 12) - 1);
        }

        chunks = new byte[numberOfChunks][];

        int length;
        // Every chunk except the last is a full 20-byte slice.
        for (int i = 0; i < numberOfChunks -1; i++)
        {
            length = i * 20;

            final byte[] chunk = Arrays.copyOfRange(bytes, length, length + 20);
            this.chunks[i] = chunk;
        }

        int index = numberOfChunks - 1;
        length = index * 20;

        // The end index works out to bytes.length, so the last chunk takes whatever remains, for
        // example the single byte at index 1000 of 1001.
        final byte[] chunk = Arrays.copyOfRange(bytes, length, bytes.length - length + length);
        this.chunks[index] = chunk;
        // The final block always ends on the final chunk, however many chunks it holds.
        endBlockIndexes.add(chunks.length - 1);
    }

    public void setType(int type) throws IOException
    {
        this.type = type;
        // Type 1 reads nothing; any other type reads the raw file into bytes with no checksum slot
        // added.
        switch (this.type)
        {
            case 1:
            {
                break;
            }
            default:
                bytes = new byte[bytesAvailable];

                if (inputStream.read(bytes) == 0)
                {
                    SdkLog.w(TAG, "setType(): 0 bytes read");
                }
        }
    }

    /**
     * Reads the flat list, so it is only valid after processFile.
     */
    public byte[] getChunk(int i)
    {
        return this.chunks[i];
    }

    public ArrayList<Integer> getEndBlockIndexes()
    {
        return endBlockIndexes;
    }

    public int getLastBlockSize()
    {
        return this.lastBlockSize;
    }

    public int getLastChunkSize()
    {
        return this.lastChunkSize;
    }

    public int getNumberOfBlocks()
    {
        return this.numberOfBlocks;
    }

    public int getNumberOfChunks()
    {
        return this.numberOfChunks;
    }

    public int getNumberOfChunksPerBlocks()
    {
        return this.chunksPerBlockCount;
    }
}
