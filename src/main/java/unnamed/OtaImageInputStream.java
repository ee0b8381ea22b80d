/*
 * Reads an image header through the base stream class. After the base J() runs, the first 12 bytes
 * of nf are decoded as little-endian fields into vf, of, qf, xf, rf and wf, and then logged.
 * remainSizeInBytes derives the remaining byte count from rf, which is taken in 4-byte units.
 */
package unnamed;

import com.realsil.sdk.core.logger.ZLogger;
import com.realsil.sdk.dfu.image.BaseBinInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

public class OtaImageInputStream extends BaseBinInputStream {
    public OtaImageInputStream(InputStream in) throws IOException {
        super(in);
    }

    @Override
    public void J() {
        super.J();
        int len = 12;
        ByteBuffer buffer = ByteBuffer.wrap(this.nf, 0, len);
        buffer.order(ByteOrder.LITTLE_ENDIAN);

        // icType is set to 3 whatever the header holds.
        this.icType = 3;
        // Each getShort advances 2 bytes: vf takes bytes 0–1, of 2–3, qf 4–5, xf 6–7, rf 8–9. The
        // 0xffff mask makes a field unsigned, so 0xFFFF becomes 65535 instead of -1. xf has no
        // mask and stays signed.
        this.vf = buffer.getShort() & 0xffff;
        this.of = buffer.getShort() & 0xffff;
        this.qf = buffer.getShort() & 0xffff;
        this.xf = buffer.getShort();
        this.rf = buffer.getShort() & 0xffff;
        this.wf = this.nf[10];

        byte mode = this.nf[11];

        ZLogger.v(String.format(Locale.US, "flashAddr=0x%04X, imageId=0x%04X, imageVersion=0x%08X(%d), crc16=0x%04X, imageSize=0x%04X(%d), otaFlag=0x%02X",
                this.vf, this.of, this.qf, this.qf, this.xf, this.rf, this.rf, this.wf));
    }

    @Override
    public int remainSizeInBytes() {
        // rf is multiplied by 4 before Af is subtracted: rf=256 and Af=100 give 1024-100=924.
        return this.rf * 4 - this.Af;
    }
}
