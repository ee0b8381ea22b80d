package unnamed;

/**
 * Encodes contents as one boolean per module. Each character's first module is true, and later
 * modules alternate on every element.
 */
public final class CodabarEncoder extends BarcodeEncoder {

    public static final char[] GUARD_A = {'A', 'B', 'C', 'D'};
    public static final char[] GUARD_B = {'T', 'N', '*', 'E'};

    // Extra characters, each encoded one module wider than a digit
    public static final char[] EXTRATEXT = {'/', ':', '+', '.'};
    public static final char START_END_CHAR = GUARD_A[0];

    @Override
    public boolean[] encode(String contents) {
        int length = contents.length();
        // Inputs shorter than two characters get default A guards on both ends, so an empty string
        // becomes "AA".
        if (length < 2) {
            contents = START_END_CHAR + contents + START_END_CHAR;
        } else {
            // Verify start/end guards.
            char first = Character.toUpperCase(contents.charAt(0));
            char last = Character.toUpperCase(contents.charAt(length - 1));
            boolean firstInA = CodabarAlphabet.arrayContains(GUARD_A, first);
            boolean lastInA = CodabarAlphabet.arrayContains(GUARD_A, last);
            boolean firstInB = CodabarAlphabet.arrayContains(GUARD_B, first);
            boolean lastInB = CodabarAlphabet.arrayContains(GUARD_B, last);
            // Guards must come from the same set at both ends. Mixing the sets, or having a guard
            // at only one end, throws.
            if (firstInA) {
                if (!lastInA) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + contents);
                }
                // else already has valid start/end
            } else if (firstInB) {
                if (!lastInB) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + contents);
                }
                // else already has valid start/end
            } else {
                // Doesn't start with a guard
                if (lastInA || lastInB) {
                    throw new IllegalArgumentException("Invalid start/end guards: " + contents);
                }
                // else doesn't end with guard either, so add a default
                contents = START_END_CHAR + contents + START_END_CHAR;
            }
        }

        // The start character and the end character are decoded to 10 length each.
        int resultLength = 20;
        // Example: "A1A" needs 20 + 9 + 2 blanks = 31 modules, and "A/A" needs 20 + 10 + 2 = 32.
        // Any other middle character throws before anything is written.
        for (int i = 1; i < contents.length() - 1; i++) {
            if (Character.isDigit(contents.charAt(i)) || contents.charAt(i) == '-' || contents.charAt(i) == '$') {
                resultLength += 9;
            } else if (CodabarAlphabet.arrayContains(EXTRATEXT, contents.charAt(i))) {
                resultLength += 10;
            } else {
                throw new IllegalArgumentException("Cannot encode : '" + contents.charAt(i) + "'");
            }
        }
        // A blank between each character.
        resultLength += contents.length() - 1;

        boolean[] result = new boolean[resultLength];
        int position = 0;
        for (int index = 0; index < contents.length(); index++) {
            // Upper-casing lets lower-case guards match. Middle digits and symbols are unaffected.
            char c = Character.toUpperCase(contents.charAt(index));
            if (index == 0 || index == contents.length() - 1) {
                // The start/end chars are not in the CodaBar alphabet, but starts and ends with A,B,C or D
                switch (c) {
                    case 'T':
                        c = 'A';
                        break;
                    case 'N':
                        c = 'B';
                        break;
                    case '*':
                        c = 'C';
                        break;
                    case 'E':
                        c = 'D';
                        break;
                }
            }
            int code = 0;
            for (int i = 0; i < CodabarAlphabet.ALPHABET.length; i++) {
                // Found any, because I checked above.
                if (c == CodabarAlphabet.ALPHABET[i]) {
                    code = CodabarAlphabet.CHARACTER_ENCODINGS[i];
                    break;
                }
            }
            boolean color = true;
            int counter = 0;
            int i = 0;
            while (i < 7) { // A character consists of 7 digit.
                result[position] = color;
                position++;
                // Reads the 7 bits from most significant down. A 1 bit writes two modules of the
                // same color and a 0 bit writes one. The counter caps each element at two modules.
                if (((code >> (6 - i)) & 1) == 0 || counter == 1) {
                    color = !color; // Flip
                    i++;
                    counter = 0;
                } else {
                    counter++;
                }
            }
            // A single false module separates characters, with none after the last. This matches
            // the contents.length() - 1 added to the size.
            if (index < contents.length() - 1) {
                result[position] = false;
                position++;
            }
        }
        return result;
    }
}
