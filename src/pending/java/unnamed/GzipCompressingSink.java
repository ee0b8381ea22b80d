package unnamed;

import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public final class GzipCompressingSink implements qz7 {

    public final CRC32 crc;
    public final i07 bufferedSink;
    public final Deflater deflater;
    public final nn1 deflaterSink;

    public boolean closed;

    public GzipCompressingSink(qz7 sink) {
        Intrinsics.checkNotNullParameter(sink, "sink");
        this.bufferedSink = new i07(sink);
        this.deflater = new Deflater(-1, true);
        this.deflaterSink = new nn1(bufferedSink, deflater);
        this.crc = new CRC32();
        m90 buffer = bufferedSink.b;

        // Write the Gzip header directly into the buffer.
        buffer.T(8075);    // Two-byte Gzip ID necessary in header.
        buffer.j0(8);      // Compression method: deflate.
        buffer.j0(0);      // Set optional flags.
        buffer.Y(0);       // Set optional timestamp.
        buffer.j0(0);      // Set optional extra flags.
        buffer.j0(0);      // Set optional operating system.
    }

    @Override
    public void X0(m90 source, long byteCount) throws IOException {
        Intrinsics.checkNotNullParameter(source, "source");
        if (byteCount < 0L) {
            throw new IllegalArgumentException(("byteCount < 0: " + byteCount).toString());
        }
        if (byteCount == 0L) return;

        // The CRC needs the uncompressed data, so we have to read the bytes before compressing.
        updateCrc(source, byteCount);
        deflaterSink.X0(source, byteCount);
    }


    public final void updateCrc(m90 buffer, long byteCount) {
        ql7 head = buffer.a;
        Intrinsics.checkNotNull(head);

        while (byteCount > 0L) {
            int segmentSize = (int) Math.min(byteCount, head.c - head.b);
            crc.update(head.a, head.b, segmentSize);
            byteCount -= segmentSize;
            head = head.f;
            Intrinsics.checkNotNull(head);
        }
    }

    public final void writeFooter() {
        bufferedSink.b((int) crc.getValue());
        bufferedSink.b((int) deflater.getBytesRead());
    }

    @Override
    public void close() throws IOException {
        if (closed) return;

        // Finish and release everything, then re-throw the first failure.
        Throwable thrown = null;
        try {
            deflaterSink.c();
            writeFooter();
        } catch (Throwable e) {
            thrown = e;
        }

        try {
            deflater.end();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }

        try {
            bufferedSink.close();
        } catch (Throwable e) {
            if (thrown == null) thrown = e;
        }

        closed = true;

        if (thrown != null) throw sneakyThrow(thrown);
    }

    @Override
    public void flush() throws IOException {
        deflaterSink.flush();
    }

    @Override
    public ow8 r() {
        return bufferedSink.r();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
