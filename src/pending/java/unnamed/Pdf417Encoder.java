/*
 * Searches for the bit-cheapest encoding of a byte array using five character modes plus a
 * binary-shift escape. encode starts from EncodingState.INITIAL_STATE. For each byte or recognised
 * two-byte pair, it expands every candidate state into its allowed latch, shift and binary-shift
 * successors, then prunes any state that another candidate is at least as good as. CHAR_MODES
 * gives each byte's code in each mode, and SHIFT_TABLE tells which shifts are allowed. After the
 * last byte, the candidate with the lowest bit count becomes EncodedData.
 */
package unnamed;

import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

final public class Pdf417Encoder {
    public static final String[] MODE_NAMES;
    public static final int[][] MODE_LATCH_COSTS;
    public static final int[][] CHAR_MODES;
    // -1 where no shift exists from the row mode to the column mode
    public static final int[][] SHIFT_TABLE;
    public final byte[] input;
    static {
        MODE_NAMES = new String[]{"UPPER", "LOWER", "DIGIT", "MIXED", "PUNCT"};
        MODE_LATCH_COSTS = new int[][]{{0, 327708, 327710, 327709, 656318}, {590318, 0, 327710, 327709, 656318}, {262158, 590300, 0, 590301, 932798}, {327709, 327708, 656318, 0, 327710}, {327711, 656380, 656382, 656381, 0}};
        // CHAR_MODES[mode][byte] holds the byte's code in that mode, with 0 meaning it can't be
        // encoded there, so real codes start at 1.
        CHAR_MODES = new int[5][256];
        CHAR_MODES[0][32] = 1;

        int i;
        for(i = 65; i <= 90; ++i) {
            // 'A' (65) gets 65 - 63 = 2 and 'Z' gets 27; the digits below likewise run from 2 to
            // 11.
            CHAR_MODES[0][i] = i - 63;
        }

        CHAR_MODES[1][32] = 1;

        for(i = 97; i <= 122; ++i) {
            CHAR_MODES[1][i] = i - 95;
        }

        CHAR_MODES[2][32] = 1;

        for(i = 48; i <= 57; ++i) {
            CHAR_MODES[2][i] = i - 46;
        }

        CHAR_MODES[2][44] = 12;
        CHAR_MODES[2][46] = 13;
        // A byte's code is its index in this array, so space gets 1 and '@' (64) gets 20.
        int[] codes = new int[]{0, 32, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 27, 28, 29, 30, 31, 64, 92, 94, 95, 96, 124, 126, 127};

        for(i = 0; i < codes.length; ++i) {
            CHAR_MODES[3][codes[i]] = i;
        }

        codes = new int[]{0, 13, 0, 0, 0, 0, 33, 39, 35, 36, 37, 38, 39, 40, 41, 42, 43, 44, 45, 46, 47, 58, 59, 60, 61, 62, 63, 91, 93, 123, 125};

        // Zero entries are skipped, which leaves codes 2 to 5 with no single byte; encode uses
        // exactly those codes for its two-byte pairs.
        for(i = 0; i < codes.length; ++i) {
            if (codes[i] > 0) {
                CHAR_MODES[4][codes[i]] = i;
            }
        }

        SHIFT_TABLE = new int[6][6];
        int[][] table = SHIFT_TABLE;
        int length = table.length;

        for(i = 0; i < length; ++i) {
            Arrays.fill(table[i], -1);
        }

        // Only whether an entry is >= 0 is tested, so these six entries just mark which shifts
        // addCharTransitions may use.
        SHIFT_TABLE[0][4] = 0;
        SHIFT_TABLE[1][4] = 0;
        SHIFT_TABLE[1][0] = 28;
        SHIFT_TABLE[3][4] = 0;
        SHIFT_TABLE[2][4] = 0;
        SHIFT_TABLE[2][0] = 15;
    }

    public Pdf417Encoder(byte[] inputString) {
        this.input = inputString;
    }

    // keeps only the states that no other state in the set is at least as good as
    public static Collection<EncodingState> pruneDominated(Iterable<EncodingState> stateSet) {
        List<EncodingState> result = new LinkedList<>();

        outer:
        for (EncodingState newState : stateSet) {
            Iterator<EncodingState> iterator = result.iterator();

            while(iterator.hasNext()) {
                EncodingState oldState = iterator.next();
                if (oldState.isBetterThanOrEqualTo(newState)) {
                    continue outer;
                }

                if (newState.isBetterThanOrEqualTo(oldState)) {
                    iterator.remove();
                }
            }

            result.add(newState);
        }
        return result;
    }

    /**
     * encode passes the byte position as curMode and the pair code as nextMode. The candidates
     * are: a latch into mode 4 with the pair code; a shift into mode 4 unless the state is already
     * there; for codes 3 and 4, a latch into mode 2 with 16 - code (13 for '.', 12 for ',') and
     * then 1 for the space; and, when a binary shift is open, both bytes added to it.
     */
    public static void addModeTransitions(EncodingState state, int curMode, int nextMode, Collection<EncodingState> stateSet) {
        EncodingState initState = state.endBinaryShift(curMode);
        stateSet.add(initState.latchAndAppend(4, nextMode));
        if (state.getMode() != 4) {
            stateSet.add(initState.shiftAndAppend(4, nextMode));
        }

        if (nextMode == 3 || nextMode == 4) {
            stateSet.add(initState.latchAndAppend(2, 16 - nextMode).latchAndAppend(2, 1));
        }

        if (state.getBinaryShiftByteCount() > 0) {
            stateSet.add(state.addBinaryShiftChar(curMode).addBinaryShiftChar(curMode + 1));
        }

    }

    public static Collection<EncodingState> addModeTransitionsForAll(Iterable<EncodingState> stateSet, int curMode, int nextMode) {
        Collection<EncodingState> result = new LinkedList();

        EncodingState c;
        // The update clause does the work, collecting every state's successors into one list that
        // is pruned once.
        for(Iterator iterator = stateSet.iterator(); iterator.hasNext(); addModeTransitions(c, curMode, nextMode, result)) {
            c = (EncodingState)iterator.next();
        }

        return pruneDominated(result);
    }

    public final void addCharTransitions(EncodingState state, int pos, Collection<EncodingState> stateSet) {
        char c = (char)(this.input[pos] & 255);
        int curCharMode = CHAR_MODES[state.getMode()][c];
        boolean hasCurCharMode = curCharMode > 0;
        EncodingState basicState = null;

        int curMode;
        for(curMode = 0; curMode <= 4; ++curMode) {
            int charInCurMode = CHAR_MODES[curMode][c];
            if (charInCurMode > 0) {
                if (basicState == null) {
                    basicState = state.endBinaryShift(pos);
                }

                // When the current mode already encodes the byte, only staying in that mode or
                // latching to mode 2 is tried; otherwise every mode that encodes it is tried.
                // Example: 'A' in mode 1 has code 0 there, so it latches to mode 0 with code 2
                // and, since SHIFT_TABLE[1][0] is 28, also shifts.
                if (!hasCurCharMode || curMode == state.getMode() || curMode == 2) {
                    stateSet.add(basicState.latchAndAppend(curMode, charInCurMode));
                }

                if (!hasCurCharMode && SHIFT_TABLE[state.getMode()][curMode] >= 0) {
                    stateSet.add(basicState.shiftAndAppend(curMode, charInCurMode));
                }
            }
        }

        // This route extends the original state, not basicState, and is tried whenever a binary
        // shift is already open or the current mode can't encode the byte.
        if (state.getBinaryShiftByteCount() > 0 || CHAR_MODES[state.getMode()][c] == 0) {
            stateSet.add(state.addBinaryShiftChar(pos));
        }

    }

    public final Collection<EncodingState> addCharTransitionsForAll(Iterable<EncodingState> stateSet, int pos) {
        Collection<EncodingState> result = new LinkedList();

        EncodingState c;
        for(Iterator iterator = stateSet.iterator(); iterator.hasNext(); this.addCharTransitions(c, pos, result)) {
            c = (EncodingState)iterator.next();
        }

        return pruneDominated(result);
    }

    public EncodedData encode() {
        Collection states = Collections.singletonList(EncodingState.INITIAL_STATE);
        int i = 0;

        for(int l = this.input.length; i < l; ++i) {
            // two-byte sequences that have a single punctuation code
            int codeword = 0;
            int next = i + 1;
            byte nextChar = 0;
            if (next < this.input.length) {
                nextChar = this.input[next];
            }

            switch(this.input[i]) {
                case 13:
                    // CR LF gives 2, '. ' gives 3, ', ' gives 4 and ': ' gives 5. At the last byte
                    // nextChar stays 0, so no pair can match there.
                    if (nextChar == 10) {
                        codeword = 2;
                    }
                    break;
                case 44:
                    if (nextChar == 32) {
                        codeword = 4;
                    }
                    break;
                case 46:
                    if (nextChar == 32) {
                        codeword = 3;
                    }
                    break;
                case 58:
                    if (nextChar == 32) {
                        codeword = 5;
                    }
            }

            if (codeword > 0) {
                states = addModeTransitionsForAll(states, i, codeword);
                // This increment and the loop's own skip the pair's second byte, so a pair at 3
                // resumes at 5.
                ++i;
            } else {
                states = this.addCharTransitionsForAll(states, i);
            }
        }

        EncodingState fState = (EncodingState)Collections.min((Collection)states, new Comparator<EncodingState>() {
            @Override
            public int compare(EncodingState o1, EncodingState o2) {
                return o1.getBitCount() - o2.getBitCount();
            }
        });
        return fState.toEncodedData(this.input);
    }
}
