package unnamed;

/**
 * Encodes CR, '*', '>', space, digits and upper-case letters as triplets of values.
 */
public final class AsciiEncoder extends C40Encoder {

    @Override
    public void encode(EncoderContext bitstream) {
        StringBuilder buffer = new StringBuilder();

        while (bitstream.hasMoreCharacters()) {
            char character = bitstream.c();
            bitstream.pos++;
            encodeChar(character, buffer);

            if (buffer.length() % 3 == 0) {
                C40Encoder.writeNextTriplet(bitstream, buffer);

                int newMode = HighLevelEncoder.lookAheadTest(
                    bitstream.getMessage(),
                    bitstream.pos,
                    getEncodingMode()
                );

                if (newMode != getEncodingMode()) {
                    bitstream.o(0);
                    break;
                }
            }
        }

        handleEOD(bitstream, buffer);
    }

    /**
     * Appends the value of one input character to the buffer.
     *
     * @param input  the input character
     * @param buffer the target buffer
     * @return the number of characters consumed
     */
    @Override
    public int encodeChar(char input, StringBuilder buffer) {
        switch (input) {
            case '\r':
                buffer.append('\0');
                return 1;
            case ' ':
                buffer.append('\u0003');
                return 1;
            case '*':
                buffer.append('\u0001');
                return 1;
            case '>':
                buffer.append('\u0002');
                return 1;
        }

        if ('0' <= input && input <= '9') {
            buffer.append((char) (input - 44));
        } else if ('A' <= input && input <= 'Z') {
            buffer.append((char) (input - 51));
        } else {
            HighLevelEncoder.illegalCharacter(input);
        }
        return 1;
    }

    @Override
    public int getEncodingMode() {
        return 3;
    }

    @Override
    public void handleEOD(EncoderContext bitstream, StringBuilder buffer) {
        bitstream.p();
        int remainingCodeWords = bitstream.getSymbolInfo().a()
            - bitstream.a();

        // step back over the characters of the incomplete triplet
        int count = buffer.length();
        bitstream.pos -= count;

        if (bitstream.f() > 1 ||
            remainingCodeWords > 1 ||
            bitstream.f() != remainingCodeWords
        ) {
            bitstream.writeCodeword('\u00fe');
        }

        if (bitstream.e() < 0) {
            bitstream.o(0);
        }
    }
}
