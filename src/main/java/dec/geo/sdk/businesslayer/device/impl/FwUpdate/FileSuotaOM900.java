package dec.geo.sdk.businesslayer.device.impl.FwUpdate;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.bytes.Crc8;
import dec.geo.sdk.utils.logger.SdkLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashMap;

/**
 * The type Suota file.
 */
public class FileSuotaOM900 extends File {

    private final static String TAG = FileSuotaOM900.class.getSimpleName();

    /**
     * A chunk holds at most 256 packets, so a 16-byte packet size gives up to 4096 bytes per
     * chunk.
     */
    private static final int CHUNK_PACKETS = 256; // number of packets in a chunk;
    private static final int PACKET_SIZE = 16; // in bytes ( bytes[] )
    private int fileCRC;
    private int numberOfPackets; // total number of packets to transfer
    private int numberOfChunks; // number of total chunks
    private UpgradeType upgradeType;
    private String firmwareRevision;
    private HashMap<Integer, Integer> hmChunkStatus;

    /**
     * The index of the current chunk in the file
     */
    private Counter chunkCounter;

    /**
     * The index of the current packet in a chunk - 0 > CHUNK_PACKETS
     */
    private Counter packetCounter;

    // arrays
    /**
     * contains all the file as byte array
     */
    private byte[] bytes;
    /**
     * contains all chunks and their packets - [chunk][packet][byte]
     */
    private byte[][][] chunks;
    // object classes
    private InputStream inputStream;


    /**
     * Nothing is read until processFile() is called, so the chunk and packet getters fail before
     * that.
     */
    public FileSuotaOM900(File parent, String child, UpgradeType upgradeType, String firmwareRevision) {
        super(parent, child);
        this.upgradeType = upgradeType;

        // The revision must be 1 to 12 characters; a null revision throws NullPointerException
        // here before any check.
        if (firmwareRevision.length() > 12 || firmwareRevision.isEmpty())
            throw new IllegalArgumentException("the firmware revision can't be empty and can't be longer than 12 characters");

        // Stored as the ASCII hex form of the text, not as the raw string.
        this.firmwareRevision = BytesStringUtils.stringToAsciiHexa(firmwareRevision);

        this.chunkCounter = new Counter();
        this.packetCounter = new Counter();
        this.hmChunkStatus = new HashMap<>();
    }


    // --------------------------------- PRIVATE ---------------------------------

    /**
     * parses the file into chunks and packets
     */
    private int parseFileIntoChunks() {

        try {

            int i = 0; // byte
            int j = 0; // packet

            // chunks in a file
            for (int c = 0; c < numberOfChunks; c++) {

                // packets in a chunk
                int p = (Math.min((numberOfPackets - j), CHUNK_PACKETS));
                byte[][] chunk = new byte[p][];
                int packetIndex = 0;

                // packets of the chunk
                while (packetIndex < p) {

                    // offsets counters
                    int from = i;
                    // Only the last packet can be short: a 40-byte file gives packets of 16, 16
                    // and 8 bytes.
                    int length = Math.min((bytes.length - i), PACKET_SIZE);
                    int to = from + length;


                    chunk[packetIndex] = Arrays.copyOfRange(bytes, from, to);
                    // Moves by a full packet even after a short last packet; that packet is the
                    // final one, so the overshoot is never read.
                    i += 16;
                    packetIndex++;
                    j++;
                }


                chunks[c] = chunk;
            }

        } catch (Exception e) {
            e.printStackTrace();
            SdkLog.e(TAG, e.getMessage());
            // Rethrown after logging, so a parse failure reaches processFile's caller.
            throw e;
        }

        // The file CRC covers the whole byte array, not the chunk layout.
        return Crc8.getCrc(bytes);
    }


    // ---- getters and setters ----

    public int getChunkStatus(int chunkIndex) {
        // Throws NullPointerException when no status was set for this chunk, because the null
        // Integer is unboxed.
        return hmChunkStatus.get(chunkIndex);
    }

    /**
     * Gets current chunk crc.
     *
     * @return the current chunk crc
     */
    public int getCurrentChunkCRC() {
        // Uses the chunk selected by the chunk counter, so set the chunk index before asking for
        // its CRC.
        int len = chunks[getCurrentChunkIndex()].length;
        byte[][] tab = chunks[getCurrentChunkIndex()];

        int bytesNum = 0;
        for (byte[] aTab : tab) bytesNum += aTab.length;

        // The bytes of every packet in the current chunk are joined in order, so the CRC matches
        // what is sent packet by packet.
        byte[] data = new byte[bytesNum];

        int pos = 0;
        for (int i = 0; i < len; i++) {
            byte[] a = tab[i];
            for (byte anA : a) {
                data[pos] = anA;
                pos++;
            }

        }
        return Crc8.getCrc(data);
    }

    /**
     * Gets current chunk index.
     *
     * @return the current chunk index
     */
    public int getCurrentChunkIndex() {
        return chunkCounter.getCount();
    }

    /**
     * Gets current packet.
     * @return the current packet
     */
    public String getCurrentPacket(int packetIndex) {
        byte[] currentPacket = chunks[getCurrentChunkIndex()][packetIndex];

        return BytesStringUtils.byteArrayToHexString(currentPacket, false);
    }

    /**
     * Gets current packet index.
     *
     * @return the current packet index
     */
    public int getCurrentPacketIndex() {
        return packetCounter.getCount();
    }

    /**
     * Gets current packet length.
     *
     * @return the current packet length
     */
    public Integer getCurrentPacketLength() {
        byte[] currentPacket = chunks[getCurrentChunkIndex()][getCurrentPacketIndex()];

        return currentPacket.length;
    }

    /**
     * Gets hm chunk header values.
     *
     * @return the hm chunk header values
     */
    public HashMap<String, Object> getHmChunkHeaderValues() {
        HashMap<String, Object> packetValue = new HashMap<>();
        packetValue.put(ConfigPayloadIdentifier.CHUNK_INDEX.name(), getCurrentChunkIndex());
        // A full chunk of 256 packets is sent as 0; any shorter chunk is sent as its own count.
        packetValue.put(ConfigPayloadIdentifier.NB_OF_PACKETS.name(), getNbOfPacketsInChunk() % CHUNK_PACKETS);
        packetValue.put(ConfigPayloadIdentifier.CRC_OM900.name(), getCurrentChunkCRC());

        return packetValue;
    }

    /**
     * Gets hm current packet.
     *
     * @return the hm current packet
     */
    public HashMap<String, Object> getHmCurrentPacket() {
        HashMap<String, Object> packetValue = new HashMap<>();
        packetValue.put(ConfigPayloadIdentifier.PACKET_INDEX.name(), getCurrentPacketIndex());
        packetValue.put(ConfigPayloadIdentifier.PACKET_LENGTH.name(), getCurrentPacketLength());
        // The packet data is sent as a hex string without separators.
        packetValue.put(ConfigPayloadIdentifier.PACKET.name(), getCurrentPacket(getCurrentPacketIndex()));

        return packetValue;
    }


    /**
     * Gets hm upgrade header values.
     *
     * @return the hm upgrade header values
     */
    public HashMap<String, Object> getHmUpgradeHeaderValues() {
        HashMap<String, Object> packetValue = new HashMap<>();
        packetValue.put(ConfigPayloadIdentifier.NB_OF_CHUNKS.name(), getNumberOfChunks());
        packetValue.put(ConfigPayloadIdentifier.CRC.name(), fileCRC);
        packetValue.put(ConfigPayloadIdentifier.UPGRADE_TYPE.name(), upgradeType.getID());
        packetValue.put(ConfigPayloadIdentifier.FIRMWARE_REVISION.name(), firmwareRevision);

        return packetValue;
    }


    /**
     * Gets nb of packets in chunk.
     *
     * @return the nb of packets in chunk
     */
    public int getNbOfPacketsInChunk() {
        return chunks[getCurrentChunkIndex()].length;
    }

    /**
     * processes the file object and parse it into chunks and packets
     *
     * @throws IOException the io exception
     */
    public void processFile() throws IOException {

        try {

            // read the file
            inputStream = new FileInputStream(this);
            // available() is taken as the file size; the byte array and the packet and chunk
            // counts are all based on it.
            int size = inputStream.available();

            // calculate how many chunks and packets in the file
            numberOfPackets = (int) Math.ceil(size / (double) PACKET_SIZE);
            numberOfChunks = (int) Math.ceil(numberOfPackets / (double) CHUNK_PACKETS);
            chunks = new byte[numberOfChunks][][];

            bytes = new byte[size];

            // parse the file to chunks and packets
            int read = inputStream.read(bytes);

            // The CRC is only set when read returns more than 0 bytes; an empty file leaves
            // fileCRC at 0 and no chunks.
            if (read > 0)
                fileCRC = parseFileIntoChunks();

        } catch (IOException e) {
            SdkLog.e(TAG, "processFile error: ", e);
            e.printStackTrace();
            throw e;
        } finally {
            if (inputStream != null)
                inputStream.close();
        }
    }

    /**
     * Sets chunk status.
     *
     * @param chunkIndex the chunk index
     * @param status     the status
     */
    public void setChunkStatus(int chunkIndex, int status) {
        hmChunkStatus.put(chunkIndex, status);
    }


    /**
     * Sets current chunk index.
     *
     * @param chunkIndex the index
     */
    public void setCurrentChunkIndex(int chunkIndex) {
        chunkCounter.setCount(chunkIndex);
    }


    public void setCurrentPacketIndex(int packetIndex) {
        packetCounter.setCount(packetIndex);
    }

    /**
     * Gets number of chunks.
     *
     * @return the number of chunks
     */
    public int getNumberOfChunks() {
        return numberOfChunks;
    }

    public int getNumberOfPackets() {
        return numberOfPackets;
    }
    /**
     * simple index counter
     */
    public class Counter {
        int count = 0;

        /**
         * Gets count.
         *
         * @return the count
         */
        public int getCount() {
            return count;
        }

        /**
         * Increment.
         */
        public void increment() {
            count++;
        }

        public int setCount(int count) {
            // Returns the value it has just set.
            return this.count = count;
        }
    }
}
