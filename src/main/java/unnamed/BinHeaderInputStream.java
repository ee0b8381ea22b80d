/*
 * Decodes a 12-byte little-endian block from nf into fields after the inherited J runs, then logs
 * the decoded values in hexadecimal. It uses one layout when otaVersion is 0 and another
 * otherwise.
 */
package unnamed;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.dfu.image.BaseBinInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public class BinHeaderInputStream extends BaseBinInputStream {

    public BinHeaderInputStream(InputStream is) throws IOException {
        super(is);
    }

    @Override
    public void J() {
        super.J();
        ByteBuffer byteBuffer = ByteBuffer.wrap(
                nf, 0, 12);
        if (otaVersion == 0) {
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            icType = byteBuffer.get();
            wf = byteBuffer.get();
            // Masking widens the signed short to an unsigned int: the bytes FF FF read as -1 and
            // become 65535.
            of = byteBuffer.getShort() & 0xFFFF;
            qf = byteBuffer.getShort() & 0xFFFF;
            xf = byteBuffer.getShort();

            // rf is overwritten only when sf is zero or negative; otherwise it keeps the value it
            // already had.
            if (sf <= 0) {
                rf = byteBuffer.getInt();
            }
        } else {
            byteBuffer.order(ByteOrder.LITTLE_ENDIAN);
            icType = byteBuffer.get();
            wf = byteBuffer.get();
            if (!pf) {
                of = byteBuffer.getShort() & 0xFFFF;
            }
            // The discarded reads here and after xf only advance the buffer position, so in this
            // layout qf and rf keep their earlier values.
            byteBuffer.getShort();
            xf = byteBuffer.getShort();
            byteBuffer.getInt();
        }
        ZLogger.d(String.format(Locale.US,
                "binHeader: icType=0x%02X, otaFlag=0x%02X, imageId=0x%04X, imageVersion=0x%08X, crc16=0x%04X, imageSize=0x%08X(%d)",
                icType,
                wf,
                of, qf,
                xf,
                rf,
                rf));
    }
}
