/*
 * Adapts an in-memory Buffer to the BufferedSource reading calls. Full reads loop until filled,
 * single bytes come back unsigned, available reports the buffer's size, and peek wraps a copy of
 * the first length bytes in a new BufferSource.
 */
package unnamed;

public class BufferSource extends BufferedSource {

    public final Buffer buffer;

    public BufferSource(Buffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public void readFully(byte[] dest, int offset, int length) {
        int len = length;
        int ofs = offset;
        // One read may return fewer bytes than asked, so the loop keeps going; asking for 10 might
        // take 6 and then 4. A -1 means the data ran out, and the message reports how many bytes
        // were still missing.
        while (len > 0) {
            int l = buffer.read(dest, ofs, len);
            if (l == -1) {
                throw new IndexOutOfBoundsException("EOF trying to read " + len + " bytes");
            }
            len -= l;
            ofs += l;
        }
    }

    @Override
    public int readUnsignedByte() {
        try {
            // Masking turns a signed byte into 0..255; byte -1 becomes 255.
            return buffer.readByte() & 0xFF;
        } catch (Throwable e) {
            throw rethrow(e);
        }
    }

    @Override
    public int available() {
        return (int) buffer.size();
    }

    @Override
    public void close() {
        buffer.close();
    }

    @Override
    public Source peek(int length) {
        Buffer copy = new Buffer();
        buffer.copyTo(copy, 0, length);
        return new BufferSource(copy);
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
