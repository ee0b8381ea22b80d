/*
 * Fills the inherited fields a to d from one record in channel, each read through channel.v with a
 * shared 4-byte buffer.
 */
package unnamed;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ElfSegmentHeader extends y02 {
    public ElfSegmentHeader(c12 channel, x02 elfHeader, long position) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(4);
        buffer.order(elfHeader.a ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN);
        // The record base is c + position * e: with c=100, e=32 and position=2 the base is 164,
        // and the reads land at 164, 168, 172 and 184.
        this.a = channel.v(buffer, elfHeader.c + position * elfHeader.e);
        this.b = channel.v(buffer, elfHeader.c + position * elfHeader.e + 4);
        this.c = channel.v(buffer, elfHeader.c + position * elfHeader.e + 8);
        this.d = channel.v(buffer, elfHeader.c + position * elfHeader.e + 20);
    }
}
