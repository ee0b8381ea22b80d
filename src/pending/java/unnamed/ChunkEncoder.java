/*
 * Encodes characters from a BitStream as 6-bit values, packing each group of four into three 8-bit
 * chars. onEvent maps characters through appendEncodedChar and writes a full group as soon as four
 * values are collected. It continues only while BitUtils.lookAhead reports another full group,
 * then appends the value 31 and hands the leftover values to writeChunk. writeChunk either writes
 * that partial group or rewinds bs.pos over it, and always resets the mode.
 */
package unnamed;

public final class ChunkEncoder implements BitStreamListener {
    public int groupSize() {
        return 4;
    }

    public static void appendEncodedChar(char c, StringBuilder sb) {
        // Characters 32 to 63 pass unchanged and 64 to 94 drop by 64, so 'A' becomes 1. Anything
        // else goes to BitUtils.illegalChar and adds nothing.
        boolean inRange = c >= ' ' && c <= '?';
        if (!inRange) {
            inRange = c >= '@' && c <= '^';
            if (!inRange) {
                BitUtils.illegalChar(c);
                return;
            }
            char shifted = (char) (c - 64);
            sb.append(shifted);
            return;
        }
        sb.append(c);
    }

    // Packs up to four 6-bit values starting at offset into up to three bytes.
    private static String encodeGroup(CharSequence sequence, int offset) {
        int length = sequence.length() - offset;
        if (length == 0) {
            throw new IllegalStateException("StringBuilder must not be empty");
        }
        char c = sequence.charAt(offset);
        int second = length >= 2 ? sequence.charAt(offset + 1) : 0;
        int third = length >= 3 ? sequence.charAt(offset + 2) : 0;
        int fourth = length >= 4 ? sequence.charAt(offset + 3) : 0;
        // Values 1, 2, 3 and 4 pack to 270532, giving bytes 4, 32 and 196. One value yields one
        // byte, two yield two, and three or more yield three.
        int packed = (c << 18) + (second << 12) + (third << 6) + fourth;
        char b0 = (char) ((packed >> 16) & 255);
        char b1 = (char) ((packed >> 8) & 255);
        char b2 = (char) (packed & 255);
        StringBuilder result = new StringBuilder(3);
        result.append(b0);
        if (length >= 2) {
            result.append(b1);
        }
        if (length >= 3) {
            result.append(b2);
        }
        return result.toString();
    }

    @Override // unnamed.BitStreamListener
    public void onEvent(BitStream bs) {
        StringBuilder sb = new StringBuilder();
        while (bs.hasMoreChars()) {
            ChunkEncoder.appendEncodedChar(bs.currentChar(), sb);
            bs.pos++;
            int i = sb.length();
            if (i >= 4) {
                String encoded = encodeGroup(sb, 0);
                bs.write(encoded);
                sb.delete(0, 4);
                // Leaves the loop after a full group unless lookAhead counts another four
                // characters ahead.
                if (BitUtils.lookAhead(bs.text(), bs.pos, groupSize()) != groupSize()) {
                    bs.setMode(0);
                    break;
                }
            }
        }
        // The value 31 is added to the leftover values, so writeChunk always gets at least one.
        sb.append((char) 31);
        ChunkEncoder.writeChunk(bs, sb);
    }

    // Flushes the last partial group, or rewinds the input position over it.
    public static void writeChunk(BitStream bs, CharSequence text) {
        try {
            int count = text.length();
            if (count == 0) {
                return;
            }
            boolean rewindSafe = true;
            // A lone terminator is dropped when the input left fits the free capacity and at most
            // two slots are free.
            if (count == 1) {
                bs.updateCapacity();
                int available = bs.capacityInfo().dataCapacity() - bs.writtenCount();
                if (bs.remaining() <= available && available <= 2) {
                    return;
                }
            }
            if (count > 4) {
                throw new IllegalStateException("Count must not exceed 4");
            }
            int remainder = count - 1;
            String s = encodeGroup(text, 0);
            // A rewind is possible only when all input is consumed and at most two real values
            // precede the terminator.
            if (bs.hasMoreChars() || remainder > 2) {
                rewindSafe = false;
            }
            if (remainder <= 2) {
                bs.reserveCapacity(bs.writtenCount() + remainder);
                if (bs.capacityInfo().dataCapacity() - bs.writtenCount() >= 3) {
                    rewindSafe = false;
                    bs.reserveCapacity(bs.writtenCount() + s.length());
                }
            }
            // Writes nothing, resets capacity and moves the input position back over the real
            // values.
            if (rewindSafe) {
                bs.resetCapacity();
                bs.pos -= remainder;
                return;
            }
            bs.write(s);
        } finally {
            bs.setMode(0);
        }
    }
}
