/*
 * Finds a metadata block inside a binary table directory held in a ByteBuffer and hands
 * Mp4Metadata.fromBuffer a buffer positioned at that block. readMetadataBox reads big-endian
 * fields through BoxInput: a header, fixed-size directory records searched for one container tag,
 * and then that container's entry list searched for either of two tags. Any other outcome ends in
 * IOException.
 */
package unnamed;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Reads where the metadata list starts from a font's table directory.
 */
public class Mp4MetadataReader {

    public static Mp4Metadata parseFromBuffer(final ByteBuffer buffer) throws IOException {
        // The duplicate shares the bytes but has its own position and byte order, so the caller's
        // buffer keeps its position and order.
        ByteBuffer dup = buffer.duplicate();
        MetadataBox metadataBox = readMetadataBox(new ByteBufferInput(dup));
        ((Buffer) dup).position((int) metadataBox.getOffset());

        return Mp4Metadata.fromBuffer(dup);
    }

    /**
     * The header is 4 skipped bytes, a 2-byte record count and 6 more skipped bytes; each record
     * is 16 bytes (tag, 4 skipped, offset, 4 skipped). With one record scanned, the position is 12
     * + 16 = 28.
     */
    public static MetadataBox readMetadataBox(BoxInput input) throws IOException {
        input.skip(4);
        int containers = input.readUnsignedShort();
        // Counts over 100 are rejected before any record is read.
        if (containers > 100) {
            throw new IOException("Cannot read metadata.");
        }

        input.skip(6);

        long offset = -1;
        for (int i = 0; i < containers; i++) {
            int type = input.readTag();

            input.skip(4);

            long containerOffset = input.readUnsignedInt();

            input.skip(4);

            if (0x6D657461 == type) {
                offset = containerOffset;
                break;
            }
        }

        if (offset != -1) {
            // Moves forward from the current position to the container offset: at position 28 with
            // offset 300, this skips 272. Offsets are treated as positions in the same buffer.
            input.skip((int) (offset - input.getPosition()));

            input.skip(12);

            long metadataSize = input.readUnsignedInt();
            // Entries are 12 bytes each (tag, offset relative to the container, size). The
            // returned offset adds the two offsets, so container 300 and entry 40 give 340.
            for (int j = 0; j < metadataSize; j++) {
                int type = input.readTag();
                long atomOffset = input.readUnsignedInt();
                long size = input.readUnsignedInt();

                if (0x456D6A69 == type || 0x656D6A69 == type) {
                    return new MetadataBox(offset + atomOffset, size);
                }
            }
        }

        // Reached when no record has the container tag, or when no entry in that container has
        // either entry tag.
        throw new IOException("Cannot read metadata.");
    }

    /**
     * Masks off sign extension: short -1 becomes 65535.
     */
    public static int toUnsignedShort(short value) {
        return (int) value & 0xFFFF;
    }

    /**
     * Int -1 becomes 4294967295.
     */
    public static long toUnsignedInt(int value) {
        return (long) value & 0xFFFFFFFFL;
    }

    public interface BoxInput {

        int readTag() throws IOException;

        void skip(int skipped) throws IOException;

        long readUnsignedInt() throws IOException;

        int readUnsignedShort() throws IOException;

        long getPosition();
    }

    public static class ByteBufferInput implements BoxInput {

        public final ByteBuffer buffer;

        public ByteBufferInput(ByteBuffer buffer) {
            this.buffer = buffer;
            // Forces big-endian reads on the wrapped buffer, which here is the duplicate.
            buffer.order(ByteOrder.BIG_ENDIAN);
        }

        @Override
        public int readTag() throws IOException {
            return buffer.getInt();
        }

        @Override
        public void skip(int skipped) throws IOException {
            ((Buffer) buffer).position(buffer.position() + skipped);
        }

        @Override
        public long readUnsignedInt() throws IOException {
            return toUnsignedInt(buffer.getInt());
        }

        @Override
        public int readUnsignedShort() throws IOException {
            return toUnsignedShort(buffer.getShort());
        }

        @Override
        public long getPosition() {
            return buffer.position();
        }
    }

    public static class MetadataBox {

        public final long offset;

        public final long size;

        public MetadataBox(long offset, long size) {
            this.offset = offset;
            this.size = size;
        }

        public long getOffset() {
            return offset;
        }
    }
}
