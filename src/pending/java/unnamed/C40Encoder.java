/*
 * Encodes characters in C40 mode. Each character becomes one or more base-40 values in a local
 * buffer, and every three values are packed into two codewords. encode walks the context's message
 * and compares the codewords the buffer needs with the symbol's remaining capacity. It stops when
 * the input ends, or when EncoderUtils.findValue picks a different mode at a triplet boundary.
 * endEncoding then flushes whole triplets, handles one or two leftover values and writes the
 * unlatch character, while backtrack steps the position back so a character is left for later
 * encoding.
 */
package unnamed;

public class C40Encoder implements Encoder {

    public C40Encoder() {
    }

    @Override
    public void encode(EncoderContext context) {
        StringBuilder buffer = new StringBuilder();
        while (context.hasMoreCharacters()) {
            char c = context.getCurrentChar();
            context.position++;

            int lastCharSize = encodeChar(c, buffer);

            // Each full triplet costs two codewords and a partial one is not counted yet. For
            // example, 7 buffered values make 2 triplets, which cost 4 codewords.
            int unwritten = (buffer.length() / 3) * 2;

            int curCodewordCount = context.getCodewordCount() + unwritten;
            context.updateCodewordCount(curCodewordCount);
            int available = context.getSymbolInfo().getRemainingCapacity() - curCodewordCount;
            if (!context.hasMoreCharacters()) {
                //Avoid having a single C40 value in the last triplet
                StringBuilder removed = new StringBuilder();
                // With two leftover values and available not exactly 2, the last character is
                // pushed back to the input.
                if ((buffer.length() % 3) == 2) {
                    if (available < 2 || available > 2) {
                        lastCharSize = backtrack(context, buffer, removed, lastCharSize);
                    }
                }
                // With one leftover value, this keeps removing the last character. It stops only
                // when available is exactly 1 and that character took at most 3 values.
                while ((buffer.length() % 3) == 1 && ((lastCharSize <= 3 && available != 1) || lastCharSize > 3)) {
                    lastCharSize = backtrack(context, buffer, removed, lastCharSize);
                }
                break;
            }

            int count = buffer.length();
            // The mode is reconsidered only on triplet boundaries, so no partly filled triplet is
            // abandoned.
            if (count % 3 == 0) {
                int newMode = EncoderUtils.findValue(context.getMessage(), context.position, getTypeId());
                if (newMode != getTypeId()) {
                    // Return to ASCII encodation
                    context.signalEnd(0);
                    break;
                }
            }
        }
        endEncoding(context, buffer);
    }

    public final int backtrack(EncoderContext context, StringBuilder buffer, StringBuilder temp, int lastChar) {
        int count = buffer.length();
        // lastChar is the number of values the last character added, so exactly its values are cut
        // from the end.
        buffer.delete(count - lastChar, count);
        context.position--;
        // The character at the restored position is re-encoded into temp only to learn its size
        // for the caller's loop test; buffer does not get it back.
        int c = this.encodeChar(context.getCurrentChar(), temp);
        context.resetSymbolInfo(); //Reset because we had to backtrack (and then encode) the character
        return c;
    }

    public static String pack(CharSequence buffer, int pos) {
        int point = 1;
        // Packs three values as 1600·a + 40·b + c + 1, then splits the result into high and low
        // bytes. For example, values 3, 3, 3 give 4924, which splits into 19 and 60.
        point += buffer.charAt(pos) * 1600;
        point += buffer.charAt(pos + 1) * 40;
        point += buffer.charAt(pos + 2);
        char v1 = (char) (point / 256);
        char v2 = (char) (point % 256);
        return new String(new char[]{v1, v2});
    }

    /**
     * Encode a single character
     *
     * @param c      character to encode
     * @param buffer buffer to write result into
     * @return character size is returned
     */
    public int encodeChar(char c, StringBuilder buffer) {
        // In the basic set, space is 3, digits are 4–13 and A–Z are 14–39; for example, 'A' (65) −
        // 51 = 14. Other characters take a shift value plus an offset into that set, so they
        // report size 2.
        if (c == ' ') {
            buffer.append((char) 3);
            return 1;
        } else if (c >= '0' && c <= '9') {
            buffer.append((char) (c - 44));
            return 1;
        } else if (c >= 'A' && c <= 'Z') {
            buffer.append((char) (c - 51));
            return 1;
        } else if (c < ' ') {
            buffer.append((char) 0); //Shift 1 Set
            buffer.append(c);
            return 2;
        } else if (c <= '/') {
            buffer.append((char) 1); //Shift 2 Set
            buffer.append((char) (c - 33));
            return 2;
        } else if (c <= '@') {
            buffer.append((char) 1); //Shift 2 Set
            buffer.append((char) (c - 43));
            return 2;
        } else if (c <= '_') {
            buffer.append((char) 1); //Shift 2 Set
            buffer.append((char) (c - 69));
            return 2;
        } else if (c <= 127) {
            buffer.append((char) 2); //Shift 3 Set
            buffer.append((char) (c - 96));
            return 2;
        } else if (c < 128) {
            throw new IllegalArgumentException("Illegal character: " + c);
        }
        buffer.append("");
        // Characters above 127 are encoded as c − 128, with 2 added to the reported size.
        return 2 + encodeChar((char) (c - 128), buffer);
    }

    public int getTypeId() {
        // Mode id that encode compares with the result of EncoderUtils.findValue.
        return 1;
    }

    public static void flushTriplet(EncoderContext context, StringBuilder buffer) {
        context.appendCodewords(pack(buffer, 0));
        // Removes exactly the three values just packed.
        buffer.delete(0, 3);
    }

    public void endEncoding(EncoderContext context, StringBuilder buffer) {
        //Handle leftover characters
        int unwritten = (buffer.length() / 3) * 2;
        int rest = buffer.length() % 3;

        int curCodewordCount = context.getCodewordCount() + unwritten;
        context.updateCodewordCount(curCodewordCount);
        int available = context.getSymbolInfo().getRemainingCapacity() - curCodewordCount;

        if (rest == 2) {
            // Padding completes the last triplet, so the loop below flushes everything.
            buffer.append('\0'); //Shift 1
            while (buffer.length() >= 3) {
                flushTriplet(context, buffer);
            }
            if (context.hasMoreCharacters()) {
                context.appendCharacter('\u00fe'); //Unlatch
            }
        } else if (available == 1 && rest == 1) {
            while (buffer.length() >= 3) this.flushTriplet(context, buffer);
            if (context.hasMoreCharacters()) {
                context.appendCharacter('\u00fe'); //Unlatch
            }
            // Else no unlatch
            context.position--;
        } else if (rest == 0) {
            while (buffer.length() >= 3) {
                this.flushTriplet(context, buffer);
            }
            // With nothing left over, the unlatch is written only if space remains or more input
            // follows.
            if (available > 0 || context.hasMoreCharacters()) {
                context.appendCharacter('\u00fe'); //Unlatch
            }
        } else {
            throw new IllegalStateException("Unexpected case. Please report!");
        }
        context.signalEnd(0);
    }

}
