/*
 * Holds fixed tables of integer attribute ids, each with named positions into it, and has no
 * methods. A field named after an array plus IndexN holds N, so `array[arrayIndexN]` reads the Nth
 * id of that array; an index field only has meaning paired with the array its name repeats. The
 * int fields are static final with constant initializers, so Java compiles their values straight
 * into any class that reads them, and a changed value reaches those classes only when they are
 * recompiled. The arrays are built in textual order by the class initializer, but none refers to
 * another, so the interleaved order of declarations carries no meaning. Contents are fixed by
 * position: inserting or removing an id in an array moves every later element, and every index
 * field past that point then names a different id.
 */
package unnamed;

/**
 * Styleable attribute id arrays and the indexes into them. Each array is named after its
 * length and its first and last attribute id; each index field is named after the array it indexes.
 */
public final class ResourceIds {

    /**
     * Position 0 of attrs5From7f0403a6To7f0405f4 holds 2130969510. That is 0x7F0403A6: 0x7F040000
     * is 2130968576, and adding 0x3A6 (934) gives 2130969510, the id the array's name gives as its
     * start. Indexes 1 to 4 of the same array appear further down, mixed in with fields of other
     * arrays.
     */
    public static final int attrs5From7f0403a6To7f0405f4Index0 = 0;
    /**
     * In attrs10From7f04016fTo7f04017a, positions 0 to 4 hold the consecutive ids 2130968943 to
     * 2130968947, so for them id equals 2130968943 plus index. Positions 5 to 9 jump to 2130968950
     * through 2130968954, so index 5 reads 2130968950, not 2130968948. Index arithmetic across the
     * gap gives the wrong id.
     */
    public static final int attrs10From7f04016fTo7f04017aIndex0 = 0;
    /**
     * attrs26From7f040571To7f04058c holds consecutive ids from 2130969969 at positions 0 to 21, so
     * index 11 reads 2130969969 + 11 = 2130969980. From position 22 the run breaks: 2130969991 and
     * 2130969993 are absent, so index 22 reads 2130969992.
     */
    public static final int attrs26From7f040571To7f04058cIndex11 = 11;
    /**
     * Tracing attrs67From0101000eTo7f040548 to position 20: positions 0 to 6 hold ids from
     * 16842766 to 16843098, and positions 7 to 17 hold the run 2130968713 to 2130968723. Positions
     * 18 to 23 hold 2130968955 to 2130968960, so index 20 reads 2130968957.
     */
    public static final int attrs67From0101000eTo7f040548Index20 = 20;
    /**
     * attrs13From0101013fTo7f04016a starts 16843071, 16843072, 2130968766, 2130968768, 2130968769,
     * so index 3 reads 2130968769. 2130968767 is not in the array, so an id cannot be reached by
     * adding an offset to position 2.
     */
    public static final int attrs13From0101013fTo7f04016aIndex3 = 3;
    /**
     * Position 0 of attrs10From0101020dTo7f040774 is 16843277, which is 0x0101020D (0x01010000 =
     * 16842752, plus 525). Position 1 holds 2130969012, the first of four consecutive ids
     * (2130969012 to 2130969015) at positions 1 to 4.
     */
    public static final int attrs10From0101020dTo7f040774Index1 = 1;
    public static final int attrs5From7f0403a6To7f0405f4Index1 = 1;
    public static final int attrs10From7f04016fTo7f04017aIndex1 = 1;
    public static final int attrs26From7f040571To7f04058cIndex12 = 12;
    public static final int attrs67From0101000eTo7f040548Index21 = 21;
    /**
     * attrs2From7f040113To7f040116 holds only its two end ids, 2130968851 at index 0 and
     * 2130968854 at index 1. The ids between them sit elsewhere: 2130968852 opens
     * attrs3From7f040114To7f0404f0 and 2130968853 opens attrs2From7f040115To7f04032c.
     */
    public static final int attrs2From7f040113To7f040116Index0 = 0;
    public static final int attrs10From0101020dTo7f040774Index2 = 2;
    public static final int attrs5From7f0403a6To7f0405f4Index2 = 2;
    public static final int attrs10From7f04016fTo7f04017aIndex2 = 2;
    public static final int attrs26From7f040571To7f04058cIndex13 = 13;
    public static final int attrs67From0101000eTo7f040548Index22 = 22;
    /**
     * Position 0 of attrs42From01010034To7f0405da is 16842804, which is 0x01010034 (16842752 +
     * 52). The same id is also at position 0 of five other arrays: attrs7From01010034To01010393,
     * attrs22From01010034To7f0405d3, attrs3From01010034To7f040392, attrs3From01010034To7f04020e
     * and attrs8From01010034To7f04005b. Only at position 0 do their indexes agree.
     */
    public static final int attrs42From01010034To7f0405daIndex0 = 0;
    public static final int attrs2From7f040113To7f040116Index1 = 1;
    public static final int attrs10From0101020dTo7f040774Index3 = 3;
    public static final int attrs5From7f0403a6To7f0405f4Index3 = 3;
    public static final int attrs10From7f04016fTo7f04017aIndex3 = 3;
    public static final int attrs26From7f040571To7f04058cIndex14 = 14;
    public static final int attrs67From0101000eTo7f040548Index23 = 23;
    /**
     * Position 0 of attrs12From7f040053To7f040640 reads 2130968659 (0x7F040000 + 0x53, that is
     * 2130968576 + 83). Positions 1 and 2 then jump to 2130968669 and 2130968670.
     */
    public static final int attrs12From7f040053To7f040640Index0 = 0;
    public static final int attrs42From01010034To7f0405daIndex1 = 1;
    public static final int attrs10From0101020dTo7f040774Index4 = 4;
    public static final int attrs5From7f0403a6To7f0405f4Index4 = 4;
    public static final int attrs10From7f04016fTo7f04017aIndex4 = 4;
    public static final int attrs26From7f040571To7f04058cIndex15 = 15;
    public static final int attrs67From0101000eTo7f040548Index24 = 24;
    public static final int attrs12From7f040053To7f040640Index1 = 1;
    public static final int attrs42From01010034To7f0405daIndex2 = 2;
    /**
     * attrs3From7f040114To7f0404f0 holds 2130968852, 2130969546, 2130969840 at indexes 0, 1, 2.
     * Its index 1 reads the same id that singleAttr7f0403ca holds at index 0, so the index value
     * depends on which array is used, not on the id.
     */
    public static final int attrs3From7f040114To7f0404f0Index0 = 0;
    /**
     * attrs10From0101020dTo7f040774 holds 2130969639 at position 5 and 2130969776 at position 6.
     * Positions 7 to 9 are the consecutive ids 2130970482 to 2130970484, so index 9 reads the
     * array's last id, matching the 7f040774 in its name (2130968576 + 0x774, that is 1908).
     */
    public static final int attrs10From0101020dTo7f040774Index6 = 6;
    public static final int attrs10From7f04016fTo7f04017aIndex5 = 5;
    public static final int attrs26From7f040571To7f04058cIndex16 = 16;
    public static final int attrs67From0101000eTo7f040548Index25 = 25;
    public static final int attrs12From7f040053To7f040640Index2 = 2;
    public static final int attrs42From01010034To7f0405daIndex3 = 3;
    /**
     * In attrs3From7f040114To7f0404f0, index 1 reads 2130969546. That id sits far from the array's
     * first id 2130968852, so the three ids are not a run and each position must be looked up.
     */
    public static final int attrs3From7f040114To7f0404f0Index1 = 1;
    public static final int attrs10From0101020dTo7f040774Index7 = 7;
    public static final int attrs10From7f04016fTo7f04017aIndex6 = 6;
    public static final int attrs26From7f040571To7f04058cIndex17 = 17;
    public static final int attrs67From0101000eTo7f040548Index26 = 26;
    public static final int attrs12From7f040053To7f040640Index3 = 3;
    public static final int attrs42From01010034To7f0405daIndex4 = 4;
    public static final int attrs3From7f040114To7f0404f0Index2 = 2;
    public static final int attrs10From0101020dTo7f040774Index8 = 8;
    public static final int attrs10From7f04016fTo7f04017aIndex7 = 7;
    public static final int attrs26From7f040571To7f04058cIndex18 = 18;
    public static final int attrs67From0101000eTo7f040548Index27 = 27;
    public static final int attrs12From7f040053To7f040640Index4 = 4;
    public static final int attrs42From01010034To7f0405daIndex5 = 5;
    public static final int attrs10From0101020dTo7f040774Index9 = 9;
    public static final int attrs10From7f04016fTo7f04017aIndex8 = 8;
    public static final int attrs26From7f040571To7f04058cIndex19 = 19;
    public static final int attrs67From0101000eTo7f040548Index28 = 28;
    public static final int attrs12From7f040053To7f040640Index5 = 5;
    public static final int attrs42From01010034To7f0405daIndex6 = 6;
    public static final int attrs10From7f04016fTo7f04017aIndex9 = 9;
    public static final int attrs26From7f040571To7f04058cIndex20 = 20;
    public static final int attrs67From0101000eTo7f040548Index29 = 29;
    public static final int attrs12From7f040053To7f040640Index6 = 6;
    public static final int attrs42From01010034To7f0405daIndex7 = 7;
    /**
     * attrs10From010101b7To7f040327 starts with the consecutive ids 16843191 to 16843194 at
     * positions 0 to 3 (0x010101B7 = 16842752 + 439). The same four ids sit at positions 1 to 4 of
     * attrs21From010100d4To7f04053a, so for the same id the index field values differ by one
     * between the two arrays.
     */
    public static final int attrs10From010101b7To7f040327Index0 = 0;
    public static final int attrs26From7f040571To7f04058cIndex21 = 21;
    public static final int attrs67From0101000eTo7f040548Index30 = 30;
    public static final int attrs12From7f040053To7f040640Index7 = 7;
    public static final int attrs42From01010034To7f0405daIndex8 = 8;
    public static final int attrs10From010101b7To7f040327Index1 = 1;
    /**
     * attrs11From7f040164To7f04053a holds the consecutive ids 2130968932 to 2130968938 at
     * positions 0 to 6, so index n reads 2130968932 + n only while n is at most 6. Position 7
     * jumps to 2130969842.
     */
    public static final int attrs11From7f040164To7f04053aIndex0 = 0;
    public static final int attrs26From7f040571To7f04058cIndex22 = 22;
    public static final int attrs67From0101000eTo7f040548Index31 = 31;
    public static final int attrs12From7f040053To7f040640Index8 = 8;
    public static final int attrs42From01010034To7f0405daIndex9 = 9;
    public static final int attrs10From010101b7To7f040327Index2 = 2;
    public static final int attrs11From7f040164To7f04053aIndex1 = 1;
    public static final int attrs26From7f040571To7f04058cIndex23 = 23;
    public static final int attrs67From0101000eTo7f040548Index32 = 32;
    public static final int attrs12From7f040053To7f040640Index9 = 9;
    public static final int attrs42From01010034To7f0405daIndex10 = 10;
    public static final int attrs10From010101b7To7f040327Index3 = 3;
    public static final int attrs11From7f040164To7f04053aIndex2 = 2;
    public static final int attrs26From7f040571To7f04058cIndex24 = 24;
    public static final int attrs67From0101000eTo7f040548Index33 = 33;
    public static final int attrs12From7f040053To7f040640Index10 = 10;
    public static final int attrs42From01010034To7f0405daIndex11 = 11;
    public static final int attrs10From010101b7To7f040327Index4 = 4;
    public static final int attrs11From7f040164To7f04053aIndex3 = 3;
    public static final int attrs26From7f040571To7f04058cIndex25 = 25;
    public static final int attrs67From0101000eTo7f040548Index34 = 34;
    /**
     * Index 11 reads 2130970176, the last element of the 12-element attrs12From7f040053To7f040640,
     * since 0x7F040640 = 2130968576 + 1600. For an array of length 12, index 11 is the highest
     * position that does not throw ArrayIndexOutOfBoundsException.
     */
    public static final int attrs12From7f040053To7f040640Index11 = 11;
    public static final int attrs42From01010034To7f0405daIndex12 = 12;
    /**
     * attrs2From7f0402d5To7f0402d9 holds 2130969301 (offset 0x2D5, that is 725) at index 0 and
     * 2130969305 at index 1. Nearby ids 2130969304, 2130969306 and 2130969307 belong to
     * attrs3From7f0402d8To7f0402db instead, so the id ranges implied by the names can overlap
     * between arrays.
     */
    public static final int attrs2From7f0402d5To7f0402d9Index0 = 0;
    public static final int attrs10From010101b7To7f040327Index5 = 5;
    /**
     * attrs5From01010155To7f0404f2 begins with 16843093 (16842752 + 341, the 0x155 in its name).
     * Its last element, read through index 4, is 2130969842, an id that also appears in many other
     * arrays at other positions.
     */
    public static final int attrs5From01010155To7f0404f2Index0 = 0;
    public static final int attrs11From7f040164To7f04053aIndex4 = 4;
    public static final int attrs67From0101000eTo7f040548Index35 = 35;
    public static final int attrs42From01010034To7f0405daIndex13 = 13;
    public static final int attrs2From7f0402d5To7f0402d9Index1 = 1;
    public static final int attrs10From010101b7To7f040327Index6 = 6;
    public static final int attrs5From01010155To7f0404f2Index1 = 1;
    public static final int attrs11From7f040164To7f04053aIndex5 = 5;
    /**
     * Position 0 of attrs16From01010095To7f0405d3 holds 16842901 (offset 0x95, that is 149).
     * Positions 0 to 3 hold the run 16842901 to 16842904, and positions 4 and 5 hold 16842906 and
     * 16842907, so 16842905 is skipped between index 3 and index 4.
     */
    public static final int attrs16From01010095To7f0405d3Index0 = 0;
    public static final int attrs67From0101000eTo7f040548Index36 = 36;
    /**
     * Index 1 of attrs9From01010139To7f040615 reads 2130969206. Position 0 holds 16843065, which
     * is 0x01010139 (16842752 + 313), the start id in the name.
     */
    public static final int attrs9From01010139To7f040615Index1 = 1;
    public static final int attrs42From01010034To7f0405daIndex14 = 14;
    public static final int attrs10From010101b7To7f040327Index7 = 7;
    public static final int attrs5From01010155To7f0404f2Index2 = 2;
    public static final int attrs11From7f040164To7f04053aIndex6 = 6;
    public static final int attrs16From01010095To7f0405d3Index1 = 1;
    public static final int attrs67From0101000eTo7f040548Index37 = 37;
    public static final int attrs9From01010139To7f040615Index2 = 2;
    public static final int attrs42From01010034To7f0405daIndex15 = 15;
    public static final int attrs10From010101b7To7f040327Index8 = 8;
    public static final int attrs5From01010155To7f0404f2Index3 = 3;
    /**
     * attrs11From7f040164To7f04053a holds 2130969842 and 2130969845 at positions 7 and 8. Index 9
     * therefore reads 2130969913 and index 10 reads 2130969914, the array's last id.
     */
    public static final int attrs11From7f040164To7f04053aIndex9 = 9;
    public static final int attrs16From01010095To7f0405d3Index2 = 2;
    public static final int attrs67From0101000eTo7f040548Index38 = 38;
    public static final int attrs9From01010139To7f040615Index3 = 3;
    public static final int attrs42From01010034To7f0405daIndex16 = 16;
    /**
     * attrs4From7f040054To7f040057 is a full run, 2130968660 to 2130968663. Here index n reads
     * 2130968660 + n for n from 0 to 3, a shortcut that holds only because no id in the span is
     * skipped.
     */
    public static final int attrs4From7f040054To7f040057Index0 = 0;
    public static final int attrs10From010101b7To7f040327Index9 = 9;
    public static final int attrs5From01010155To7f0404f2Index4 = 4;
    public static final int attrs11From7f040164To7f04053aIndex10 = 10;
    public static final int attrs16From01010095To7f0405d3Index3 = 3;
    public static final int attrs67From0101000eTo7f040548Index39 = 39;
    public static final int attrs9From01010139To7f040615Index4 = 4;
    public static final int attrs42From01010034To7f0405daIndex17 = 17;
    public static final int attrs4From7f040054To7f040057Index1 = 1;
    public static final int attrs16From01010095To7f0405d3Index4 = 4;
    public static final int attrs67From0101000eTo7f040548Index40 = 40;
    public static final int attrs9From01010139To7f040615Index5 = 5;
    public static final int attrs42From01010034To7f0405daIndex18 = 18;
    public static final int attrs4From7f040054To7f040057Index2 = 2;
    /**
     * Position 0 of attrs13From010101e5To7f04053a holds 16843237 (offset 0x1E5, that is 485). The
     * same id is at position 6 of attrs21From010100d4To7f04053a and position 6 of
     * attrs42From01010034To7f0405da, so its index depends on the array.
     */
    public static final int attrs13From010101e5To7f04053aIndex0 = 0;
    /**
     * Index 0 of attrs14From7f04005bTo7f0403e1 reads 2130968667, and index 1 reads 2130969087.
     * attrs12From7f04005bTo7f04045e holds the same two ids at the same two positions. From
     * position 2 the arrays part ways (2130969356 here, 2130969133 there), so an index from one of
     * them fits the other only at 0 and 1.
     */
    public static final int attrs14From7f04005bTo7f0403e1Index0 = 0;
    public static final int attrs16From01010095To7f0405d3Index5 = 5;
    public static final int attrs67From0101000eTo7f040548Index41 = 41;
    public static final int attrs9From01010139To7f040615Index6 = 6;
    public static final int attrs42From01010034To7f0405daIndex19 = 19;
    public static final int attrs4From7f040054To7f040057Index3 = 3;
    public static final int attrs13From010101e5To7f04053aIndex1 = 1;
    public static final int attrs14From7f04005bTo7f0403e1Index1 = 1;
    public static final int attrs16From01010095To7f0405d3Index6 = 6;
    public static final int attrs67From0101000eTo7f040548Index42 = 42;
    public static final int attrs9From01010139To7f040615Index7 = 7;
    public static final int attrs42From01010034To7f0405daIndex20 = 20;
    /**
     * attrs2From7f040074To7f040075 holds 2130968692 and 2130968693. Its index 0 reads the same id
     * as the one element of singleAttr7f040074, 0x7F040074 being 2130968576 + 116.
     */
    public static final int attrs2From7f040074To7f040075Index0 = 0;
    public static final int attrs13From010101e5To7f04053aIndex2 = 2;
    public static final int attrs14From7f04005bTo7f0403e1Index2 = 2;
    /**
     * Position 0 of attrs8From0101011fTo7f0403d4 holds 16843039 (offset 0x11F, that is 287), which
     * also opens attrs22From0101011fTo7f0404f5. The array's last element, at index 7, is
     * 2130969556, matching the 7f0403d4 in the name (2130968576 + 980).
     */
    public static final int attrs8From0101011fTo7f0403d4Index0 = 0;
    public static final int attrs16From01010095To7f0405d3Index7 = 7;
    public static final int attrs67From0101000eTo7f040548Index43 = 43;
    public static final int attrs9From01010139To7f040615Index8 = 8;
    public static final int attrs42From01010034To7f0405daIndex21 = 21;
    public static final int attrs2From7f040074To7f040075Index1 = 1;
    public static final int attrs13From010101e5To7f04053aIndex3 = 3;
    public static final int attrs14From7f04005bTo7f0403e1Index3 = 3;
    public static final int attrs8From0101011fTo7f0403d4Index1 = 1;
    public static final int attrs16From01010095To7f0405d3Index8 = 8;
    public static final int attrs67From0101000eTo7f040548Index44 = 44;
    public static final int attrs42From01010034To7f0405daIndex22 = 22;
    /**
     * attrs3From01010220To7f040509 holds 16843296, 2130969864, 2130969865. Index 0 reads 16843296,
     * which is 16842752 + 544, the 0x220 in the name.
     */
    public static final int attrs3From01010220To7f040509Index0 = 0;
    public static final int attrs13From010101e5To7f04053aIndex4 = 4;
    public static final int attrs14From7f04005bTo7f0403e1Index4 = 4;
    public static final int attrs8From0101011fTo7f0403d4Index2 = 2;
    public static final int attrs16From01010095To7f0405d3Index9 = 9;
    public static final int attrs67From0101000eTo7f040548Index45 = 45;
    public static final int attrs42From01010034To7f0405daIndex23 = 23;
    /**
     * Position 0 of attrs24From0101000eTo7f04063a holds 16842766, which is 16842752 + 14. The same
     * id opens attrs67From0101000eTo7f040548, attrs6From0101000eTo010101e0 and
     * attrs22From0101000eTo7f040614, and it sits at position 1 of attrs23From01010002To7f04060a.
     */
    public static final int attrs24From0101000eTo7f04063aIndex0 = 0;
    public static final int attrs3From01010220To7f040509Index1 = 1;
    public static final int attrs13From010101e5To7f04053aIndex5 = 5;
    public static final int attrs14From7f04005bTo7f0403e1Index5 = 5;
    public static final int attrs8From0101011fTo7f0403d4Index3 = 3;
    public static final int attrs16From01010095To7f0405d3Index10 = 10;
    public static final int attrs67From0101000eTo7f040548Index46 = 46;
    /**
     * attrs2From01010140To7f040310 holds 16843072 at index 0 (16842752 + 320) and 2130969360 at
     * index 1 (2130968576 + 784).
     */
    public static final int attrs2From01010140To7f040310Index0 = 0;
    public static final int attrs42From01010034To7f0405daIndex24 = 24;
    public static final int attrs24From0101000eTo7f04063aIndex1 = 1;
    public static final int attrs3From01010220To7f040509Index2 = 2;
    public static final int attrs13From010101e5To7f04053aIndex6 = 6;
    public static final int attrs14From7f04005bTo7f0403e1Index6 = 6;
    public static final int attrs8From0101011fTo7f0403d4Index4 = 4;
    /**
     * In attrs16From01010095To7f0405d3, positions 0 to 11 hold ids from 16842901 to 16844165.
     * Index 12 reads 2130969178, the first element at or above 2130968576, and index 14 (declared
     * below) reads 2130970004.
     */
    public static final int attrs16From01010095To7f0405d3Index12 = 12;
    public static final int attrs67From0101000eTo7f040548Index47 = 47;
    public static final int attrs2From01010140To7f040310Index1 = 1;
    public static final int attrs42From01010034To7f0405daIndex25 = 25;
    public static final int attrs24From0101000eTo7f04063aIndex2 = 2;
    public static final int attrs13From010101e5To7f04053aIndex7 = 7;
    public static final int attrs14From7f04005bTo7f0403e1Index7 = 7;
    public static final int attrs8From0101011fTo7f0403d4Index5 = 5;
    public static final int attrs16From01010095To7f0405d3Index14 = 14;
    public static final int attrs67From0101000eTo7f040548Index48 = 48;
    public static final int attrs42From01010034To7f0405daIndex26 = 26;
    public static final int attrs24From0101000eTo7f04063aIndex3 = 3;
    /**
     * Position 0 of attrs21From010100d4To7f04053a holds 16842964 (offset 0xD4, that is 212). The
     * same id opens attrs8From010100d4To7f040537 and attrs3From010100d4To7f04005c, but the arrays
     * differ from position 1 onward.
     */
    public static final int attrs21From010100d4To7f04053aIndex0 = 0;
    public static final int attrs13From010101e5To7f04053aIndex11 = 11;
    public static final int attrs14From7f04005bTo7f0403e1Index8 = 8;
    public static final int attrs8From0101011fTo7f0403d4Index6 = 6;
    public static final int attrs67From0101000eTo7f040548Index49 = 49;
    /**
     * Index 0 of attrs22From0101011fTo7f0404f5 reads 16843039, with 16843040 and 16843840 at
     * positions 1 and 2. Its last element, 2130969845 at position 21, is 2130968576 + 0x4F5
     * (1269).
     */
    public static final int attrs22From0101011fTo7f0404f5Index0 = 0;
    public static final int attrs42From01010034To7f0405daIndex27 = 27;
    public static final int attrs24From0101000eTo7f04063aIndex4 = 4;
    public static final int attrs21From010100d4To7f04053aIndex1 = 1;
    public static final int attrs13From010101e5To7f04053aIndex12 = 12;
    public static final int attrs14From7f04005bTo7f0403e1Index9 = 9;
    public static final int attrs8From0101011fTo7f0403d4Index7 = 7;
    /**
     * singleAttr7f0405cc has one element, 2130970060 (2130968576 + 0x5CC, that is 1484). 0 is its
     * only valid index; any other value throws ArrayIndexOutOfBoundsException on access.
     */
    public static final int singleAttr7f0405ccIndex0 = 0;
    public static final int attrs67From0101000eTo7f040548Index50 = 50;
    public static final int attrs22From0101011fTo7f0404f5Index1 = 1;
    public static final int attrs42From01010034To7f0405daIndex28 = 28;
    public static final int attrs24From0101000eTo7f04063aIndex5 = 5;
    public static final int attrs21From010100d4To7f04053aIndex2 = 2;
    public static final int attrs14From7f04005bTo7f0403e1Index10 = 10;
    public static final int attrs67From0101000eTo7f040548Index51 = 51;
    public static final int attrs22From0101011fTo7f0404f5Index2 = 2;
    public static final int attrs42From01010034To7f0405daIndex29 = 29;
    public static final int attrs24From0101000eTo7f04063aIndex6 = 6;
    public static final int attrs21From010100d4To7f04053aIndex3 = 3;
    /**
     * attrs3From7f0400b5To7f04063b holds 2130968757, 2130968785 and 2130970171 at indexes 0, 1 and
     * 2. Compare attrs2From7f0400b5To7f04063b, which drops the middle id: its index 1 reads
     * 2130970171, the id this array keeps at index 2.
     */
    public static final int attrs3From7f0400b5To7f04063bIndex0 = 0;
    public static final int attrs14From7f04005bTo7f0403e1Index11 = 11;
    /**
     * Index 0 of attrs67From0101000eTo7f040548 is declared after higher indexes of the same array.
     * That is harmless, because constant int fields do not depend on declaration order.
     */
    public static final int attrs67From0101000eTo7f040548Index0 = 0;
    public static final int attrs67From0101000eTo7f040548Index52 = 52;
    public static final int attrs22From0101011fTo7f0404f5Index3 = 3;
    public static final int attrs42From01010034To7f0405daIndex30 = 30;
    public static final int attrs24From0101000eTo7f04063aIndex7 = 7;
    public static final int attrs21From010100d4To7f04053aIndex4 = 4;
    public static final int attrs3From7f0400b5To7f04063bIndex1 = 1;
    public static final int attrs14From7f04005bTo7f0403e1Index12 = 12;
    public static final int attrs67From0101000eTo7f040548Index1 = 1;
    public static final int attrs67From0101000eTo7f040548Index53 = 53;
    public static final int attrs22From0101011fTo7f0404f5Index4 = 4;
    public static final int attrs42From01010034To7f0405daIndex31 = 31;
    public static final int attrs24From0101000eTo7f04063aIndex8 = 8;
    public static final int attrs21From010100d4To7f04053aIndex5 = 5;
    public static final int attrs3From7f0400b5To7f04063bIndex2 = 2;
    public static final int attrs14From7f04005bTo7f0403e1Index13 = 13;
    public static final int attrs67From0101000eTo7f040548Index2 = 2;
    public static final int attrs67From0101000eTo7f040548Index54 = 54;
    public static final int attrs22From0101011fTo7f0404f5Index5 = 5;
    public static final int attrs42From01010034To7f0405daIndex32 = 32;
    public static final int attrs24From0101000eTo7f04063aIndex9 = 9;
    public static final int attrs21From010100d4To7f04053aIndex6 = 6;
    public static final int attrs67From0101000eTo7f040548Index3 = 3;
    public static final int attrs67From0101000eTo7f040548Index55 = 55;
    public static final int attrs22From0101011fTo7f0404f5Index6 = 6;
    public static final int attrs42From01010034To7f0405daIndex33 = 33;
    /**
     * Tracing attrs24From0101000eTo7f04063a: positions 10 to 16 hold the run 2130969317 to
     * 2130969323, and position 17 jumps to 2130969562. So index 17 reads 2130969562, not
     * 2130969324.
     */
    public static final int attrs24From0101000eTo7f04063aIndex17 = 17;
    public static final int attrs21From010100d4To7f04053aIndex7 = 7;
    public static final int attrs67From0101000eTo7f040548Index4 = 4;
    public static final int attrs67From0101000eTo7f040548Index56 = 56;
    /**
     * attrs8From010100d4To7f040537 holds 16842964, 16843919 and 16844096 at positions 0 to 2, then
     * 2130969087 at index 3. Its last id, 2130969911 at index 7, is 2130968576 + 0x537 (1335).
     */
    public static final int attrs8From010100d4To7f040537Index0 = 0;
    public static final int attrs22From0101011fTo7f0404f5Index7 = 7;
    public static final int attrs42From01010034To7f0405daIndex34 = 34;
    public static final int attrs24From0101000eTo7f04063aIndex18 = 18;
    public static final int attrs21From010100d4To7f04053aIndex8 = 8;
    /**
     * attrs2From7f0400b5To7f04063b holds 2130968757 at index 0 and 2130970171 at index 1. Both
     * field values match the 3-element array with the same endpoints only at index 0; swapping the
     * two arrays would shift index 1 to a different id.
     */
    public static final int attrs2From7f0400b5To7f04063bIndex0 = 0;
    public static final int attrs67From0101000eTo7f040548Index5 = 5;
    /**
     * In attrs67From0101000eTo7f040548, positions 57 and 58 hold 2130969842 and 2130969845. Index
     * 59 reads 2130969899, the start of the run 2130969899 to 2130969903 at positions 59 to 63.
     */
    public static final int attrs67From0101000eTo7f040548Index59 = 59;
    public static final int attrs8From010100d4To7f040537Index1 = 1;
    public static final int attrs22From0101011fTo7f0404f5Index8 = 8;
    public static final int attrs42From01010034To7f0405daIndex35 = 35;
    public static final int attrs24From0101000eTo7f04063aIndex19 = 19;
    public static final int attrs21From010100d4To7f04053aIndex9 = 9;
    public static final int attrs2From7f0400b5To7f04063bIndex1 = 1;
    /**
     * singleAttr7f04063b holds only 2130970171 (2130968576 + 0x63B, that is 1595). The same id is
     * the last element of both arrays whose names start at 7f0400b5, at index 2 in one and index 1
     * in the other.
     */
    public static final int singleAttr7f04063bIndex0 = 0;
    public static final int attrs67From0101000eTo7f040548Index6 = 6;
    public static final int attrs67From0101000eTo7f040548Index60 = 60;
    public static final int attrs8From010100d4To7f040537Index2 = 2;
    public static final int attrs22From0101011fTo7f0404f5Index9 = 9;
    public static final int attrs42From01010034To7f0405daIndex36 = 36;
    public static final int attrs24From0101000eTo7f04063aIndex22 = 22;
    public static final int attrs21From010100d4To7f04053aIndex10 = 10;
    public static final int attrs67From0101000eTo7f040548Index7 = 7;
    public static final int attrs67From0101000eTo7f040548Index61 = 61;
    public static final int attrs8From010100d4To7f040537Index3 = 3;
    public static final int attrs22From0101011fTo7f0404f5Index10 = 10;
    public static final int attrs42From01010034To7f0405daIndex37 = 37;
    public static final int attrs24From0101000eTo7f04063aIndex23 = 23;
    public static final int attrs21From010100d4To7f04053aIndex11 = 11;
    /**
     * attrs2From7f0404f2To7f0404f5 holds 2130969842 and 2130969845. This pair recurs side by side
     * in other arrays at other positions: 20–21 in attrs22From0101011fTo7f0404f5, 37–38 in
     * attrs42From01010034To7f0405da, 17–18 in attrs21From010100d4To7f04053a, 8–9 in
     * attrs13From010101e5To7f04053a, 7–8 in attrs11From7f040164To7f04053a and 57–58 in
     * attrs67From0101000eTo7f040548.
     */
    public static final int attrs2From7f0404f2To7f0404f5Index0 = 0;
    public static final int attrs67From0101000eTo7f040548Index8 = 8;
    public static final int attrs67From0101000eTo7f040548Index62 = 62;
    public static final int attrs8From010100d4To7f040537Index4 = 4;
    public static final int attrs22From0101011fTo7f0404f5Index11 = 11;
    public static final int attrs42From01010034To7f0405daIndex39 = 39;
    public static final int attrs21From010100d4To7f04053aIndex12 = 12;
    public static final int attrs2From7f0404f2To7f0404f5Index1 = 1;
    /**
     * Index 0 of attrs26From7f040571To7f04058c reads 2130969969, which is 2130968576 + 0x571
     * (1393). The last element, at index 25, is 2130969996, matching 0x58C (1420). The array has
     * 26 ids across a span of 28 because 2130969991 and 2130969993 are skipped.
     */
    public static final int attrs26From7f040571To7f04058cIndex0 = 0;
    public static final int attrs67From0101000eTo7f040548Index9 = 9;
    public static final int attrs67From0101000eTo7f040548Index63 = 63;
    public static final int attrs8From010100d4To7f040537Index5 = 5;
    public static final int attrs22From0101011fTo7f0404f5Index12 = 12;
    public static final int attrs42From01010034To7f0405daIndex40 = 40;
    /**
     * singleAttr7f040074 has only one element, so 0 is its only index; it reads 2130968692.
     */
    public static final int singleAttr7f040074Index0 = 0;
    public static final int attrs21From010100d4To7f04053aIndex13 = 13;
    public static final int attrs26From7f040571To7f04058cIndex1 = 1;
    public static final int attrs67From0101000eTo7f040548Index10 = 10;
    public static final int attrs67From0101000eTo7f040548Index64 = 64;
    public static final int attrs8From010100d4To7f040537Index6 = 6;
    public static final int attrs22From0101011fTo7f0404f5Index13 = 13;
    public static final int attrs42From01010034To7f0405daIndex41 = 41;
    public static final int attrs21From010100d4To7f04053aIndex14 = 14;
    /**
     * attrs3From010104b6To7f040392 holds 16843958 (16842752 + 1206), 16844159 and 2130969490.
     * attrs3From01010034To7f040392 holds the same ids at indexes 1 and 2, so those index fields
     * agree across the two arrays and only index 0 differs.
     */
    public static final int attrs3From010104b6To7f040392Index0 = 0;
    public static final int singleAttr7f0403caIndex0 = 0;
    public static final int attrs26From7f040571To7f04058cIndex2 = 2;
    public static final int attrs67From0101000eTo7f040548Index11 = 11;
    public static final int attrs67From0101000eTo7f040548Index65 = 65;
    public static final int attrs8From010100d4To7f040537Index7 = 7;
    public static final int attrs22From0101011fTo7f0404f5Index14 = 14;
    /**
     * attrs7From010100afTo7f040766 holds 16842927, 16842948, 2130969016, 2130969377, 2130969403,
     * 2130969491, 2130970470. Index 3 reads 2130969377 and index 5 (declared below) reads
     * 2130969491.
     */
    public static final int attrs7From010100afTo7f040766Index3 = 3;
    public static final int attrs21From010100d4To7f04053aIndex15 = 15;
    public static final int attrs3From010104b6To7f040392Index1 = 1;
    public static final int attrs26From7f040571To7f04058cIndex3 = 3;
    public static final int attrs67From0101000eTo7f040548Index12 = 12;
    public static final int attrs67From0101000eTo7f040548Index66 = 66;
    public static final int attrs22From0101011fTo7f0404f5Index15 = 15;
    /**
     * attrs7From7f0400d9To7f04050d starts with 2130968793 (2130968576 + 217) at index 0, then
     * 2130968823 to 2130968825 at positions 1 to 3. Positions 4 to 6 hold 2130969839, 2130969867
     * and 2130969869.
     */
    public static final int attrs7From7f0400d9To7f04050dIndex0 = 0;
    public static final int attrs7From010100afTo7f040766Index5 = 5;
    public static final int attrs21From010100d4To7f04053aIndex16 = 16;
    public static final int attrs3From010104b6To7f040392Index2 = 2;
    public static final int attrs26From7f040571To7f04058cIndex4 = 4;
    public static final int attrs67From0101000eTo7f040548Index13 = 13;
    public static final int attrs22From0101011fTo7f0404f5Index16 = 16;
    public static final int attrs7From7f0400d9To7f04050dIndex1 = 1;
    public static final int attrs21From010100d4To7f04053aIndex19 = 19;
    public static final int attrs26From7f040571To7f04058cIndex5 = 5;
    public static final int attrs67From0101000eTo7f040548Index14 = 14;
    /**
     * attrs3From01010034To7f04020e holds 16842804, 2130969101, 2130969102. Its last id is
     * 2130968576 + 0x20E (526), matching the name.
     */
    public static final int attrs3From01010034To7f04020eIndex0 = 0;
    /**
     * attrs3From7f040389To7f04038b is a full run, 2130969481 to 2130969483, so index n reads
     * 2130969481 + n for n from 0 to 2.
     */
    public static final int attrs3From7f040389To7f04038bIndex0 = 0;
    public static final int attrs22From0101011fTo7f0404f5Index17 = 17;
    public static final int attrs7From7f0400d9To7f04050dIndex2 = 2;
    public static final int attrs21From010100d4To7f04053aIndex20 = 20;
    /**
     * Index 0 of attrs3From01010034To7f040392 reads 16842804. Indexes 1 and 2 read 16844159 and
     * 2130969490, the same ids attrs3From010104b6To7f040392 holds at those positions.
     */
    public static final int attrs3From01010034To7f040392Index0 = 0;
    public static final int attrs26From7f040571To7f04058cIndex6 = 6;
    public static final int attrs67From0101000eTo7f040548Index15 = 15;
    public static final int attrs3From01010034To7f04020eIndex1 = 1;
    public static final int attrs3From7f040389To7f04038bIndex1 = 1;
    public static final int attrs22From0101011fTo7f0404f5Index18 = 18;
    public static final int attrs7From7f0400d9To7f04050dIndex3 = 3;
    public static final int attrs3From01010034To7f040392Index1 = 1;
    public static final int attrs26From7f040571To7f04058cIndex7 = 7;
    public static final int attrs67From0101000eTo7f040548Index16 = 16;
    public static final int attrs3From01010034To7f04020eIndex2 = 2;
    public static final int attrs3From7f040389To7f04038bIndex2 = 2;
    public static final int attrs22From0101011fTo7f0404f5Index19 = 19;
    public static final int attrs7From7f0400d9To7f04050dIndex4 = 4;
    /**
     * attrs3From01010109To7f040266 holds 16843017 (16842752 + 265), 16843264 and 2130969190
     * (2130968576 + 614).
     */
    public static final int attrs3From01010109To7f040266Index0 = 0;
    /**
     * attrs3From7f0400d8To7f04050d holds 2130968792, 2130969839 and 2130969869.
     * attrs7From7f0400d9To7f04050d holds the last two at indexes 4 and 6, not 1 and 2, so fields
     * of the two arrays cannot be swapped even though both names end in 7f04050d.
     */
    public static final int attrs3From7f0400d8To7f04050dIndex0 = 0;
    public static final int attrs3From01010034To7f040392Index2 = 2;
    /**
     * singleAttr7f04007b holds only 2130968699 (2130968576 + 0x7B, that is 123), so index 0 is its
     * only valid position.
     */
    public static final int singleAttr7f04007bIndex0 = 0;
    public static final int attrs26From7f040571To7f04058cIndex8 = 8;
    public static final int attrs67From0101000eTo7f040548Index17 = 17;
    public static final int attrs22From0101011fTo7f0404f5Index20 = 20;
    public static final int attrs7From7f0400d9To7f04050dIndex5 = 5;
    public static final int attrs3From01010109To7f040266Index1 = 1;
    public static final int attrs3From7f0400d8To7f04050dIndex1 = 1;
    public static final int attrs26From7f040571To7f04058cIndex9 = 9;
    public static final int attrs67From0101000eTo7f040548Index18 = 18;
    public static final int attrs7From7f0400d9To7f04050dIndex6 = 6;
    public static final int attrs3From01010109To7f040266Index2 = 2;
    public static final int attrs3From7f0400d8To7f04050dIndex2 = 2;
    /**
     * Index 10 of attrs26From7f040571To7f04058c is in the unbroken run that covers positions 0 to
     * 21, so it reads 2130969969 + 10 = 2130969979.
     */
    public static final int attrs26From7f040571To7f04058cIndex10 = 10;
    public static final int attrs67From0101000eTo7f040548Index19 = 19;
    /**
     * The name checks out at both ends: 0x7F040052 is 2130968576 + 82 = 2130968658, the first
     * element, and 0x7F040601 is 2130968576 + 1537 = 2130970113, the last. The 29 ids are in
     * ascending order. Positions 3 to 8 hold the run 2130968926 to 2130968931, the same run found
     * at positions 5 to 10 of attrs30From010100afTo7f040600.
     */
    public static final int[] attrs29From7f040052To7f040601 = {
            2130968658,
            2130968665,
            2130968666,
            2130968926,
            2130968927,
            2130968928,
            2130968929,
            2130968930,
            2130968931,
            2130969005,
            2130969037,
            2130969038,
            2130969087,
            2130969201,
            2130969208,
            2130969214,
            2130969215,
            2130969282,
            2130969302,
            2130969366,
            2130969509,
            2130969633,
            2130969727,
            2130969757,
            2130969758,
            2130969921,
            2130969925,
            2130970099,
            2130970113
    };
    /**
     * The one element, 16842931, is 16842752 + 179, the 0x010100B3 in the name. The same id is at
     * position 0 of attrs7From010100b3To7f040380, attrs4From010100b3To01010181 and
     * attrs35From010100b3To7f04060b.
     */
    public static final int[] singleAttr010100b3 = {
            16842931
    };
    /**
     * The one element, 16843071, is 16842752 + 319. It is also position 0 of
     * attrs13From0101013fTo7f04016a, position 3 of attrs67From0101000eTo7f040548 and position 4 of
     * attrs8From01010034To7f04005b.
     */
    public static final int[] singleAttr0101013f = {
            16843071
    };
    /**
     * The array has length 0, so reading any index throws ArrayIndexOutOfBoundsException, and a
     * loop bounded by its length runs zero times.
     */
    public static final int[] noAttrs = {};
    /**
     * The first and last ids, 2130968658 and 2130970113, match those of
     * attrs29From7f040052To7f040601, so only the count prefix tells the two names apart. Five of
     * the six ids are also in the 29-element array, at other positions: 2130969201 is index 3 here
     * but index 13 there. 2130968862 appears only here.
     */
    public static final int[] attrs6From7f040052To7f040601 = {
            2130968658,
            2130968665,
            2130968862,
            2130969201,
            2130969925,
            2130970113
    };
    /**
     * Two ids: 2130969115 (2130968576 + 0x21B, that is 539) and 2130969308 (2130968576 + 0x2DC,
     * that is 732).
     */
    public static final int[] attrs2From7f04021bTo7f0402dc = {
            2130969115,
            2130969308
    };
    /**
     * The first id, 16842994, is 16842752 + 0xF2 (242), and the last, 2130969866, is 2130968576 +
     * 0x50A (1290). Positions 1 and 2 hold the adjacent ids 2130968741 and 2130968742.
     */
    public static final int[] attrs8From010100f2To7f04050a = {
            16842994,
            2130968741,
            2130968742,
            2130969497,
            2130969498,
            2130969628,
            2130969862,
            2130969866
    };
    /**
     * Holds 16843036 to 16843533 in six entries. attrs6From0101011cTo0101030dCopy lists the same
     * six ids in the same order, so an index valid here reads the same id there.
     */
    public static final int[] attrs6From0101011cTo0101030d = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    /**
     * The last id, 16843161 (16842752 + 409), is also the first element of
     * attrs4From01010199To0101044b and the only element of singleAttr01010199.
     */
    public static final int[] attrs2From010100d0To01010199 = {
            16842960,
            16843161
    };
    /**
     * Positions 1 to 3 are the run 16843849 to 16843851, and 16843851 is 16842752 + 0x44B (1099),
     * the end id in the name.
     */
    public static final int[] attrs4From01010199To0101044b = {
            16843161,
            16843849,
            16843850,
            16843851
    };
    /**
     * The last element, 2130969911, is 2130968576 + 0x537 (1335). Three ids below 2130968576
     * (16842964, 16843919, 16844096) come before the first id at or above it, 2130969087 at
     * position 3.
     */
    public static final int[] attrs8From010100d4To7f040537 = {
            16842964,
            16843919,
            16844096,
            2130969087,
            2130969116,
            2130969487,
            2130969488,
            2130969911
    };
    /**
     * The name spans five ids, 2130969905 to 2130969909, but the array holds four because
     * 2130969907 is absent. Position 2 therefore reads 2130969908, and the length is 4 as the
     * count prefix says.
     */
    public static final int[] attrs4From7f040531To7f040535 = {
            2130969905,
            2130969906,
            2130969908,
            2130969909
    };
    public static final int[] attrs3From7f040389To7f04038b = {
            2130969481,
            2130969482,
            2130969483
    };
    public static final int[] attrs4From01010119To7f0405f2 = {
            16843033,
            2130969895,
            2130970097,
            2130970098
    };
    public static final int[] attrs4From01010142To7f0405ef = {
            16843074,
            2130970093,
            2130970094,
            2130970095
    };
    /**
     * All seven ids fall between 16842804 and 16843667, the last being 16842752 + 0x393 (915).
     * Positions 1 to 4 form the run 16843117 to 16843120.
     */
    public static final int[] attrs7From01010034To01010393 = {
            16842804,
            16843117,
            16843118,
            16843119,
            16843120,
            16843666,
            16843667
    };
    /**
     * Ends with the same four ids as attrs16From01010095To7f0405d3 (2130969178, 2130969187,
     * 2130970004, 2130970067), but at positions 16, 17, 20 and 21 here against 12 to 15 there.
     * Positions 1 to 5 are the run 2130968652 to 2130968656.
     */
    public static final int[] attrs22From01010034To7f0405d3 = {
            16842804,
            2130968652,
            2130968653,
            2130968654,
            2130968655,
            2130968656,
            2130969066,
            2130969067,
            2130969068,
            2130969069,
            2130969071,
            2130969072,
            2130969073,
            2130969074,
            2130969091,
            2130969145,
            2130969178,
            2130969187,
            2130969394,
            2130969490,
            2130970004,
            2130970067
    };
    /**
     * The largest array here. It starts with 16842839 (16842752 + 87) and 16842926, then ids from
     * 2130968579 upward. Its last id, 2130970481, is 2130968576 + 0x771 (1905), and the final ten
     * entries are the run 2130970472 to 2130970481.
     */
    public static final int[] attrs127From01010057To7f040771 = {
            16842839,
            16842926,
            2130968579,
            2130968580,
            2130968581,
            2130968582,
            2130968583,
            2130968584,
            2130968585,
            2130968586,
            2130968587,
            2130968588,
            2130968589,
            2130968590,
            2130968591,
            2130968593,
            2130968594,
            2130968595,
            2130968596,
            2130968597,
            2130968598,
            2130968599,
            2130968600,
            2130968601,
            2130968602,
            2130968603,
            2130968604,
            2130968605,
            2130968606,
            2130968607,
            2130968608,
            2130968609,
            2130968610,
            2130968611,
            2130968615,
            2130968617,
            2130968618,
            2130968619,
            2130968620,
            2130968651,
            2130968707,
            2130968725,
            2130968726,
            2130968727,
            2130968728,
            2130968729,
            2130968753,
            2130968754,
            2130968791,
            2130968801,
            2130968875,
            2130968876,
            2130968877,
            2130968879,
            2130968880,
            2130968881,
            2130968882,
            2130968900,
            2130968902,
            2130968913,
            2130968941,
            2130969028,
            2130969033,
            2130969034,
            2130969044,
            2130969051,
            2130969078,
            2130969079,
            2130969083,
            2130969084,
            2130969086,
            2130969214,
            2130969296,
            2130969493,
            2130969494,
            2130969495,
            2130969496,
            2130969499,
            2130969500,
            2130969501,
            2130969502,
            2130969503,
            2130969504,
            2130969505,
            2130969506,
            2130969507,
            2130969698,
            2130969699,
            2130969700,
            2130969726,
            2130969728,
            2130969775,
            2130969777,
            2130969778,
            2130969779,
            2130969832,
            2130969835,
            2130969837,
            2130969838,
            2130969887,
            2130969888,
            2130969955,
            2130970028,
            2130970030,
            2130970031,
            2130970032,
            2130970034,
            2130970035,
            2130970036,
            2130970037,
            2130970049,
            2130970050,
            2130970115,
            2130970117,
            2130970119,
            2130970120,
            2130970177,
            2130970472,
            2130970473,
            2130970474,
            2130970475,
            2130970476,
            2130970477,
            2130970478,
            2130970479,
            2130970480,
            2130970481
    };
    /**
     * The 12 ids run from 2130968659 to 2130970176. The index fields declared above for this array
     * cover every position from 0 to 11, each holding the number in its name.
     */
    public static final int[] attrs12From7f040053To7f040640 = {
            2130968659,
            2130968669,
            2130968670,
            2130968672,
            2130968673,
            2130968674,
            2130969216,
            2130969217,
            2130969558,
            2130969675,
            2130970175,
            2130970176
    };
    /**
     * Position 0 holds 16843065 (0x01010139), and the last, 2130970133 at index 8, is 2130968576 +
     * 0x615 (1557). The index fields declared above cover positions 1 to 8.
     */
    public static final int[] attrs9From01010139To7f040615 = {
            16843065,
            2130969206,
            2130969303,
            2130969575,
            2130969849,
            2130969851,
            2130970128,
            2130970131,
            2130970133
    };
    /**
     * The last three ids, 2130969691, 2130969693 and 2130969694, also sit at positions 16 to 18 of
     * attrs22From0101011fTo7f0404f5 and positions 3 to 5 of attrs7From7f0403abTo7f040461.
     */
    public static final int[] attrs12From7f04005bTo7f04045e = {
            2130968667,
            2130969087,
            2130969133,
            2130969134,
            2130969135,
            2130969136,
            2130969137,
            2130969209,
            2130969632,
            2130969691,
            2130969693,
            2130969694
    };
    public static final int[] attrs2From01010140To7f040310 = {
            16843072,
            2130969360
    };
    /**
     * Positions 13 to 19 (2130969515, 516, 517, 691, 693, 694, 697) match all of
     * attrs7From7f0403abTo7f040461 in the same order, offset by 13. So index 13 here reads what
     * index 0 reads there.
     */
    public static final int[] attrs22From0101011fTo7f0404f5 = {
            16843039,
            16843040,
            16843840,
            2130968667,
            2130968694,
            2130968695,
            2130968696,
            2130968697,
            2130968698,
            2130968700,
            2130968701,
            2130968702,
            2130969194,
            2130969515,
            2130969516,
            2130969517,
            2130969691,
            2130969693,
            2130969694,
            2130969697,
            2130969842,
            2130969845
    };
    public static final int[] singleAttr7f040032 = {
            2130968626
    };
    /**
     * Positions 8 to 12 hold 2130968932, 933, 935, 936 and 938. attrs11From7f040164To7f04053a
     * holds these at positions 0, 1, 3, 4 and 6, because it also keeps 934 and 937.
     */
    public static final int[] attrs13From0101013fTo7f04016a = {
            16843071,
            16843072,
            2130968766,
            2130968768,
            2130968769,
            2130968771,
            2130968772,
            2130968773,
            2130968932,
            2130968933,
            2130968935,
            2130968936,
            2130968938
    };
    /**
     * The 42 ids ascend from 16842804 to 2130970074 (2130968576 + 0x5DA, that is 1498). Seven ids
     * below 2130968576 fill positions 0 to 6, so index 7 reads 2130968794, the first one above it.
     * Index 40 reads 2130970051.
     */
    public static final int[] attrs42From01010034To7f0405da = {
            16842804,
            16842901,
            16842904,
            16842923,
            16843039,
            16843087,
            16843237,
            2130968794,
            2130968795,
            2130968799,
            2130968800,
            2130968804,
            2130968805,
            2130968806,
            2130968810,
            2130968811,
            2130968812,
            2130968813,
            2130968814,
            2130968819,
            2130968820,
            2130968827,
            2130968828,
            2130968829,
            2130968831,
            2130968855,
            2130968856,
            2130968857,
            2130968858,
            2130968859,
            2130968860,
            2130968861,
            2130969103,
            2130969207,
            2130969283,
            2130969288,
            2130969815,
            2130969842,
            2130969845,
            2130969858,
            2130970051,
            2130970074
    };
    /**
     * The first id is 2130968793 (2130968576 + 0xD9, that is 217), one above the first id of
     * attrs3From7f0400d8To7f04050d, and the last, 2130969869, is shared with that array.
     */
    public static final int[] attrs7From7f0400d9To7f04050d = {
            2130968793,
            2130968823,
            2130968824,
            2130968825,
            2130969839,
            2130969867,
            2130969869
    };
    public static final int[] attrs3From7f0402d8To7f0402db = {
            2130969304,
            2130969306,
            2130969307
    };
    public static final int[] attrs2From7f040113To7f040116 = {
            2130968851,
            2130968854
    };
    public static final int[] attrs3From7f040114To7f0404f0 = {
            2130968852,
            2130969546,
            2130969840
    };
    /**
     * Positions 4 to 11 are the unbroken run 2130969118 to 2130969125. The first id is 2130968866
     * (2130968576 + 0x122, that is 290) and the last is 2130970114 (0x602, that is 1538).
     */
    public static final int[] attrs23From7f040122To7f040602 = {
            2130968866,
            2130968867,
            2130968868,
            2130968939,
            2130969118,
            2130969119,
            2130969120,
            2130969121,
            2130969122,
            2130969123,
            2130969124,
            2130969125,
            2130969132,
            2130969189,
            2130969564,
            2130969827,
            2130969829,
            2130969912,
            2130970099,
            2130970101,
            2130970102,
            2130970109,
            2130970114
    };
    public static final int[] attrs2From7f040342To7f040343 = {
            2130969410,
            2130969411
    };
    public static final int[] attrs5From010101a5To7f04032e = {
            16843173,
            16843551,
            16844359,
            2130968628,
            2130969390
    };
    public static final int[] attrs4From01010107To7f0400b6 = {
            16843015,
            2130968730,
            2130968757,
            2130968758
    };
    /**
     * Shares its first id 16842948 (16842752 + 0xC4) with attrs115From010100c4To7f04038e,
     * attrs122From010100c4To7f04061c and attrs76From010100c4To7f0403ea, and all four hold long
     * runs around 2130969412 to 2130969457. This one keeps that run unbroken, so the arrays look
     * alike but the same index can name different ids in each.
     */
    public static final int[] attrs124From010100c4To7f040647 = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968632,
            2130968633,
            2130968676,
            2130968677,
            2130968678,
            2130968786,
            2130968921,
            2130968922,
            2130969065,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969162,
            2130969163,
            2130969164,
            2130969165,
            2130969166,
            2130969167,
            2130969168,
            2130969169,
            2130969170,
            2130969172,
            2130969173,
            2130969174,
            2130969175,
            2130969176,
            2130969197,
            2130969412,
            2130969413,
            2130969414,
            2130969415,
            2130969416,
            2130969417,
            2130969418,
            2130969419,
            2130969420,
            2130969421,
            2130969422,
            2130969423,
            2130969424,
            2130969425,
            2130969426,
            2130969427,
            2130969428,
            2130969429,
            2130969430,
            2130969431,
            2130969432,
            2130969433,
            2130969434,
            2130969435,
            2130969436,
            2130969437,
            2130969438,
            2130969439,
            2130969440,
            2130969441,
            2130969442,
            2130969443,
            2130969444,
            2130969445,
            2130969446,
            2130969447,
            2130969448,
            2130969449,
            2130969450,
            2130969451,
            2130969452,
            2130969453,
            2130969454,
            2130969455,
            2130969456,
            2130969457,
            2130969459,
            2130969460,
            2130969464,
            2130969465,
            2130969466,
            2130969467,
            2130969468,
            2130969469,
            2130969470,
            2130969473,
            2130969486,
            2130969609,
            2130969610,
            2130969706,
            2130969714,
            2130969719,
            2130969769,
            2130969770,
            2130969771,
            2130970136,
            2130970138,
            2130970140,
            2130970183
    };
    /**
     * Ends at 2130969486 (2130968576 + 0x38E, that is 910), much lower than the other arrays whose
     * names start at 010100c4. Position 25 holds 2130968676, the first id above 2130968576, after
     * 25 lower ids.
     */
    public static final int[] attrs115From010100c4To7f04038e = {
            16842948,
            16842965,
            16842966,
            16842967,
            16842968,
            16842969,
            16842972,
            16842996,
            16842997,
            16842998,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843699,
            16843700,
            16843701,
            16843702,
            16843840,
            16844091,
            16844092,
            2130968676,
            2130968677,
            2130968678,
            2130968786,
            2130968844,
            2130968845,
            2130968846,
            2130968847,
            2130968848,
            2130968918,
            2130968921,
            2130968922,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969162,
            2130969163,
            2130969164,
            2130969165,
            2130969166,
            2130969167,
            2130969168,
            2130969169,
            2130969170,
            2130969172,
            2130969173,
            2130969174,
            2130969175,
            2130969176,
            2130969197,
            2130969402,
            2130969412,
            2130969413,
            2130969414,
            2130969415,
            2130969416,
            2130969417,
            2130969418,
            2130969419,
            2130969420,
            2130969421,
            2130969422,
            2130969423,
            2130969424,
            2130969425,
            2130969426,
            2130969427,
            2130969428,
            2130969429,
            2130969430,
            2130969431,
            2130969432,
            2130969433,
            2130969434,
            2130969435,
            2130969436,
            2130969437,
            2130969438,
            2130969439,
            2130969440,
            2130969441,
            2130969442,
            2130969443,
            2130969444,
            2130969445,
            2130969446,
            2130969447,
            2130969448,
            2130969449,
            2130969450,
            2130969451,
            2130969452,
            2130969453,
            2130969454,
            2130969455,
            2130969456,
            2130969457,
            2130969459,
            2130969460,
            2130969464,
            2130969465,
            2130969466,
            2130969467,
            2130969468,
            2130969469,
            2130969470,
            2130969473,
            2130969479,
            2130969486
    };
    public static final int[] attrs2From7f04015cTo7f040476 = {
            2130968924,
            2130969718
    };
    /**
     * Unlike attrs124From010100c4To7f040647, this array skips 2130969430 and 2130969453 inside the
     * 2130969412 run. Positions after each skip are one lower than in the 124-element array for
     * the same id.
     */
    public static final int[] attrs122From010100c4To7f04061c = {
            16842948,
            16842960,
            16842972,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843039,
            16843040,
            16843071,
            16843072,
            16843189,
            16843190,
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843701,
            16843702,
            16843770,
            16843840,
            2130968632,
            2130968633,
            2130968676,
            2130968677,
            2130968678,
            2130968786,
            2130968917,
            2130968921,
            2130968922,
            2130969025,
            2130969065,
            2130969158,
            2130969159,
            2130969160,
            2130969161,
            2130969162,
            2130969163,
            2130969164,
            2130969165,
            2130969166,
            2130969167,
            2130969168,
            2130969169,
            2130969170,
            2130969172,
            2130969173,
            2130969174,
            2130969175,
            2130969176,
            2130969197,
            2130969412,
            2130969413,
            2130969414,
            2130969415,
            2130969416,
            2130969417,
            2130969418,
            2130969419,
            2130969420,
            2130969421,
            2130969422,
            2130969423,
            2130969424,
            2130969425,
            2130969426,
            2130969427,
            2130969428,
            2130969429,
            2130969431,
            2130969432,
            2130969433,
            2130969434,
            2130969435,
            2130969436,
            2130969437,
            2130969438,
            2130969439,
            2130969440,
            2130969441,
            2130969442,
            2130969443,
            2130969444,
            2130969445,
            2130969446,
            2130969447,
            2130969448,
            2130969449,
            2130969450,
            2130969451,
            2130969452,
            2130969454,
            2130969455,
            2130969456,
            2130969457,
            2130969459,
            2130969460,
            2130969464,
            2130969465,
            2130969466,
            2130969467,
            2130969468,
            2130969469,
            2130969470,
            2130969473,
            2130969486,
            2130969609,
            2130969610,
            2130969706,
            2130969714,
            2130969719,
            2130969771,
            2130970138,
            2130970140
    };
    public static final int[] attrs2From7f04032dTo7f040536 = {
            2130969389,
            2130969910
    };
    /**
     * Starts with 16842931, the id of singleAttr010100b3, then 2130969407 to 2130969409. The last
     * id, 2130969472, is 2130968576 + 0x380 (896).
     */
    public static final int[] attrs7From010100b3To7f040380 = {
            16842931,
            2130969407,
            2130969408,
            2130969409,
            2130969458,
            2130969471,
            2130969472
    };
    public static final int[] attrs11From7f040049To7f0403e3 = {
            2130968649,
            2130968999,
            2130969000,
            2130969001,
            2130969002,
            2130969003,
            2130969004,
            2130969006,
            2130969007,
            2130969008,
            2130969571
    };
    public static final int[] attrs8From7f040047To7f0405e1 = {
            2130968647,
            2130968648,
            2130968675,
            2130968874,
            2130969070,
            2130969193,
            2130969886,
            2130970081
    };
    /**
     * Its one id, 2130969087 (2130968576 + 0x1FF, that is 511), also appears in many other arrays
     * at other positions: 1 in attrs12From7f04005bTo7f04045e, 3 in attrs8From010100d4To7f040537, 4
     * in attrs24From0101000eTo7f04063a, 6 in attrs8From0101011fTo7f0403d4, 9 in
     * attrs21From010100d4To7f04053a and 12 in attrs29From7f040052To7f040601.
     */
    public static final int[] singleAttr7f0401ff = {
            2130969087
    };
    public static final int[] attrs6From7f040121To7f040507 = {
            2130968865,
            2130969087,
            2130969126,
            2130969207,
            2130969858,
            2130969863
    };
    public static final int[] attrs2From7f040074To7f040075 = {
            2130968692,
            2130968693
    };
    /**
     * The first id, 16842766, is 16842752 + 0x0E, and the last, 2130970170, is 2130968576 + 0x63A
     * (1594). Positions 10 to 16 form the run 2130969317 to 2130969323.
     */
    public static final int[] attrs24From0101000eTo7f04063a = {
            16842766,
            2130968667,
            2130968668,
            2130968706,
            2130969087,
            2130969103,
            2130969138,
            2130969139,
            2130969207,
            2130969218,
            2130969317,
            2130969318,
            2130969319,
            2130969320,
            2130969321,
            2130969322,
            2130969323,
            2130969562,
            2130969744,
            2130969815,
            2130969842,
            2130969845,
            2130969858,
            2130970170
    };
    public static final int[] singleAttr7f040074 = {
            2130968692
    };
    public static final int[] attrs7From010100afTo7f040766 = {
            16842927,
            16842948,
            2130969016,
            2130969377,
            2130969403,
            2130969491,
            2130970470
    };
    /**
     * A full run of seven ids, 2130969179 (offset 0x25B, that is 603) to 2130969185 (offset 0x261,
     * that is 609), so index n reads 2130969179 + n for n from 0 to 6.
     */
    public static final int[] attrs7From7f04025bTo7f040261 = {
            2130969179,
            2130969180,
            2130969181,
            2130969182,
            2130969183,
            2130969184,
            2130969185
    };
    public static final int[] attrs10From01010532To7f040621 = {
            16844082,
            16844083,
            16844095,
            16844143,
            16844144,
            2130969177,
            2130969186,
            2130969187,
            2130969188,
            2130970145
    };
    public static final int[] attrs3From01010109To7f040266 = {
            16843017,
            16843264,
            2130969190
    };
    /**
     * Holds 16842755, 16842960 and 16842961. attrs2From01010003To010100d1 has the same first and
     * last ids but drops 16842960, so its index 1 reads the id found here at index 2.
     */
    public static final int[] attrs3From01010003To010100d1 = {
            16842755,
            16842960,
            16842961
    };
    public static final int[] attrs2From01010003To010100d1 = {
            16842755,
            16842961
    };
    public static final int[] attrs12From0101019dTo01010513 = {
            16843165,
            16843166,
            16843169,
            16843170,
            16843171,
            16843172,
            16843265,
            16843275,
            16844048,
            16844049,
            16844050,
            16844051
    };
    public static final int[] attrs2From010101a5To01010514 = {
            16843173,
            16844052
    };
    public static final int[] attrs14From7f040036To7f04075f = {
            2130968630,
            2130968703,
            2130968724,
            2130968940,
            2130968996,
            2130969297,
            2130969298,
            2130969299,
            2130969300,
            2130969689,
            2130969817,
            2130969818,
            2130969820,
            2130970463
    };
    public static final int[] attrs7From7f0403abTo7f040461 = {
            2130969515,
            2130969516,
            2130969517,
            2130969691,
            2130969693,
            2130969694,
            2130969697
    };
    public static final int[] attrs19From0101031fTo7f04061c = {
            16843551,
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968998,
            2130969192,
            2130969609,
            2130969611,
            2130970136,
            2130970138,
            2130970140
    };
    /**
     * Matches attrs21From0101031fTo7f040764 at positions 0 to 15. The last five differ: this array
     * holds 2130970465 to 2130970469, while the other holds 2130970464 to 2130970468. The same id
     * is therefore one position lower here (2130970465 is index 16 here, index 17 there).
     */
    public static final int[] attrs21From0101031fTo7f040765 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968998,
            2130969192,
            2130969609,
            2130969611,
            2130970138,
            2130970140,
            2130970465,
            2130970466,
            2130970467,
            2130970468,
            2130970469
    };
    public static final int[] attrs12From7f0401a6To7f04061a = {
            2130968998,
            2130969065,
            2130969192,
            2130969387,
            2130969611,
            2130969706,
            2130969708,
            2130969709,
            2130969710,
            2130969711,
            2130969870,
            2130970138
    };
    /**
     * The last id, 2130970468, is 2130968576 + 0x764 (1892), one below the end of the
     * near-identical attrs21From0101031fTo7f040765, and its tail starts at 2130970464.
     */
    public static final int[] attrs21From0101031fTo7f040764 = {
            16843551,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130968998,
            2130969192,
            2130969609,
            2130969611,
            2130970138,
            2130970140,
            2130970464,
            2130970465,
            2130970466,
            2130970467,
            2130970468
    };
    public static final int[] attrs13From7f040268To7f040645 = {
            2130969192,
            2130969611,
            2130969612,
            2130969613,
            2130969677,
            2130969679,
            2130969680,
            2130970142,
            2130970143,
            2130970144,
            2130970179,
            2130970180,
            2130970181
    };
    /**
     * Skips 2130969446 inside the run from 2130969412, so positions after 2130969445 are one lower
     * than in arrays that keep it. Its last id, 2130969578, is 2130968576 + 0x3EA (1002).
     */
    public static final int[] attrs76From010100c4To7f0403ea = {
            16842948,
            16842996,
            16842997,
            16842999,
            16843000,
            16843001,
            16843002,
            16843701,
            16843702,
            2130968676,
            2130968677,
            2130968678,
            2130968786,
            2130968921,
            2130968922,
            2130969197,
            2130969412,
            2130969413,
            2130969414,
            2130969415,
            2130969416,
            2130969417,
            2130969418,
            2130969419,
            2130969420,
            2130969421,
            2130969422,
            2130969423,
            2130969424,
            2130969425,
            2130969426,
            2130969427,
            2130969428,
            2130969429,
            2130969430,
            2130969431,
            2130969432,
            2130969433,
            2130969434,
            2130969435,
            2130969436,
            2130969437,
            2130969438,
            2130969439,
            2130969440,
            2130969441,
            2130969442,
            2130969443,
            2130969444,
            2130969445,
            2130969447,
            2130969448,
            2130969449,
            2130969450,
            2130969451,
            2130969452,
            2130969453,
            2130969454,
            2130969455,
            2130969456,
            2130969457,
            2130969459,
            2130969460,
            2130969464,
            2130969465,
            2130969466,
            2130969467,
            2130969468,
            2130969469,
            2130969470,
            2130969473,
            2130969486,
            2130969559,
            2130969566,
            2130969574,
            2130969578
    };
    public static final int[] attrs9From010100afTo7f040500 = {
            16842927,
            16842948,
            16843046,
            16843047,
            16843048,
            2130969038,
            2130969049,
            2130969568,
            2130969856
    };
    public static final int[] attrs4From010100b3To01010181 = {
            16842931,
            16842996,
            16842997,
            16843137
    };
    /**
     * Two ids, 2130969301 and 2130969305. The index fields declared above give index 0 and index 1
     * for them.
     */
    public static final int[] attrs2From7f0402d5To7f0402d9 = {
            2130969301,
            2130969305
    };
    public static final int[] attrs2From010102acTo010102ad = {
            16843436,
            16843437
    };
    /**
     * The four consecutive ids 2130968660 to 2130968663 start at 2130968576 + 0x54 (84).
     */
    public static final int[] attrs4From7f040054To7f040057 = {
            2130968660,
            2130968661,
            2130968662,
            2130968663
    };
    public static final int[] attrs6From7f0403aeTo7f0403b3 = {
            2130969518,
            2130969519,
            2130969520,
            2130969521,
            2130969522,
            2130969523
    };
    public static final int[] attrs3From01010220To7f040509 = {
            16843296,
            2130969864,
            2130969865
    };
    /**
     * The first six ids, 16842964 to 16843237, are all below 2130968576, and positions 6 and 7
     * hold 2130968667 and 2130968668. The last, 2130969914 at index 20, is 2130968576 + 0x53A
     * (1338).
     */
    public static final int[] attrs21From010100d4To7f04053a = {
            16842964,
            16843191,
            16843192,
            16843193,
            16843194,
            16843237,
            2130968667,
            2130968668,
            2130968948,
            2130969087,
            2130969282,
            2130969284,
            2130969285,
            2130969286,
            2130969289,
            2130969290,
            2130969815,
            2130969842,
            2130969845,
            2130969913,
            2130969914
    };
    public static final int[] attrs3From7f0400d8To7f04050d = {
            2130968792,
            2130969839,
            2130969869
    };
    /**
     * The first id, 16843277, is the only one below 2130968576. The last three, 2130970482 to
     * 2130970484, are consecutive.
     */
    public static final int[] attrs10From0101020dTo7f040774 = {
            16843277,
            2130969012,
            2130969013,
            2130969014,
            2130969015,
            2130969639,
            2130969776,
            2130970482,
            2130970483,
            2130970484
    };
    /**
     * Positions 0 to 3 are the run 16843191 to 16843194. The last id, 2130969383, is 2130968576 +
     * 0x327 (807), read through index 9.
     */
    public static final int[] attrs10From010101b7To7f040327 = {
            16843191,
            16843192,
            16843193,
            16843194,
            2130969358,
            2130969370,
            2130969371,
            2130969378,
            2130969379,
            2130969383
    };
    /**
     * Index 11 reads 2130969913 and index 12 reads 2130969914, the same two ids
     * attrs21From010100d4To7f04053a holds at indexes 19 and 20.
     */
    public static final int[] attrs13From010101e5To7f04053a = {
            16843237,
            2130968770,
            2130968794,
            2130968796,
            2130968797,
            2130968798,
            2130968799,
            2130969815,
            2130969842,
            2130969845,
            2130969907,
            2130969913,
            2130969914
    };
    public static final int[] attrs3From7f0400b5To7f04063b = {
            2130968757,
            2130968785,
            2130970171
    };
    public static final int[] attrs5From7f0401cfTo7f040333 = {
            2130969039,
            2130969046,
            2130969047,
            2130969050,
            2130969395
    };
    public static final int[] attrs2From7f0400b5To7f04063b = {
            2130968757,
            2130970171
    };
    /**
     * Exactly the pair 2130969842 and 2130969845 (offsets 0x4F2 and 0x4F5). The index fields
     * declared above map 0 to the first and 1 to the second.
     */
    public static final int[] attrs2From7f0404f2To7f0404f5 = {
            2130969842,
            2130969845
    };
    public static final int[] attrs3From010104b6To7f040392 = {
            16843958,
            16844159,
            2130969490
    };
    public static final int[] attrs3From01010034To7f040392 = {
            16842804,
            16844159,
            2130969490
    };
    public static final int[] attrs2From7f040115To7f04032c = {
            2130968853,
            2130969388
    };
    /**
     * The five ids run from 2130969510 to 2130970100 (2130968576 + 0x5F4, that is 1524). The index
     * fields declared above cover positions 0 to 4.
     */
    public static final int[] attrs5From7f0403a6To7f0405f4 = {
            2130969510,
            2130969512,
            2130969632,
            2130969922,
            2130970100
    };
    public static final int[] attrs6From0101000eTo010101e0 = {
            16842766,
            16842960,
            16843156,
            16843230,
            16843231,
            16843232
    };
    public static final int[] attrs23From01010002To7f04060a = {
            16842754,
            16842766,
            16842960,
            16843014,
            16843156,
            16843230,
            16843231,
            16843233,
            16843234,
            16843235,
            16843236,
            16843237,
            16843375,
            2130968592,
            2130968612,
            2130968614,
            2130968629,
            2130968925,
            2130969289,
            2130969290,
            2130969676,
            2130969850,
            2130970122
    };
    public static final int[] attrs9From010100aeTo7f04053b = {
            16842926,
            16843052,
            16843053,
            16843054,
            16843055,
            16843056,
            16843057,
            2130969743,
            2130969915
    };
    /**
     * A full run, 2130969580 (offset 0x3EC, that is 1004) to 2130969585, so position n holds
     * 2130969580 + n.
     */
    public static final int[] attrs6From7f0403ecTo7f0403f1 = {
            2130969580,
            2130969581,
            2130969582,
            2130969583,
            2130969584,
            2130969585
    };
    public static final int[] attrs10From7f040038To7f04061a = {
            2130968632,
            2130968633,
            2130969065,
            2130969608,
            2130969610,
            2130969706,
            2130969769,
            2130969770,
            2130969771,
            2130970138
    };
    public static final int[] attrs2From7f04044eTo7f040451 = {
            2130969678,
            2130969681
    };
    public static final int[] attrs6From7f04003cTo7f040503 = {
            2130968636,
            2130968997,
            2130969402,
            2130969586,
            2130969609,
            2130969859
    };
    public static final int[] attrs2From7f0401b9To7f04033c = {
            2130969017,
            2130969404
    };
    /**
     * A full run of three, 2130970000 (2130968576 + 0x590, that is 1424) to 2130970002.
     */
    public static final int[] attrs3From7f040590To7f040592 = {
            2130970000,
            2130970001,
            2130970002
    };
    public static final int[] attrs5From01010155To7f0404f2 = {
            16843093,
            16843097,
            16843173,
            2130969514,
            2130969842
    };
    /**
     * Ends at 2130969569 (2130968576 + 0x3E1, that is 993). The index fields declared above cover
     * every position from 0 to 13.
     */
    public static final int[] attrs14From7f04005bTo7f0403e1 = {
            2130968667,
            2130969087,
            2130969356,
            2130969357,
            2130969362,
            2130969363,
            2130969367,
            2130969368,
            2130969369,
            2130969381,
            2130969382,
            2130969383,
            2130969393,
            2130969569
    };
    public static final int[] attrs5From7f040270To7f040461 = {
            2130969200,
            2130969365,
            2130969570,
            2130969691,
            2130969697
    };
    /**
     * The first id, 16842931, matches singleAttr010100b3, and the last, 2130970123, is 2130968576
     * + 0x60B (1547). Positions 30 to 33 are the run 2130969916 to 2130969919.
     */
    public static final int[] attrs35From010100b3To7f04060b = {
            16842931,
            16842964,
            16842973,
            16843039,
            2130968709,
            2130969046,
            2130969047,
            2130969076,
            2130969087,
            2130969200,
            2130969357,
            2130969359,
            2130969361,
            2130969362,
            2130969363,
            2130969364,
            2130969369,
            2130969370,
            2130969371,
            2130969372,
            2130969373,
            2130969374,
            2130969375,
            2130969376,
            2130969380,
            2130969383,
            2130969384,
            2130969569,
            2130969842,
            2130969845,
            2130969916,
            2130969917,
            2130969918,
            2130969919,
            2130970123
    };
    public static final int[] attrs2From7f040112To7f04058e = {
            2130968850,
            2130969998
    };
    public static final int[] attrs19From7f04004aTo7f04060e = {
            2130968650,
            2130969062,
            2130969063,
            2130969064,
            2130969489,
            2130969555,
            2130969565,
            2130969614,
            2130969637,
            2130969683,
            2130969816,
            2130969890,
            2130969891,
            2130969892,
            2130969893,
            2130969894,
            2130970124,
            2130970125,
            2130970126
    };
    public static final int[] attrs3From01010176To7f040458 = {
            16843126,
            16843465,
            2130969688
    };
    public static final int[] singleAttr7f040530 = {
            2130969904
    };
    public static final int[] attrs5From010100dcTo7f040647 = {
            16842972,
            16843551,
            2130969446,
            2130969609,
            2130970183
    };
    public static final int[] singleAttr7f0403ca = {
            2130969546
    };
    public static final int[] attrs2From7f0403e8To7f04063e = {
            2130969576,
            2130970174
    };
    public static final int[] attrs2From7f04045aTo7f040460 = {
            2130969690,
            2130969696
    };
    public static final int[] attrs12From010100c4To7f040528 = {
            16842948,
            16842987,
            16842993,
            2130969140,
            2130969141,
            2130969142,
            2130969143,
            2130969144,
            2130969405,
            2130969813,
            2130969885,
            2130969896
    };
    public static final int[] singleAttr7f0402de = {
            2130969310
    };
    public static final int[] singleAttr7f04007b = {
            2130968699
    };
    public static final int[] attrs17From010100daTo7f040649 = {
            16842970,
            16843039,
            16843296,
            16843364,
            2130968855,
            2130968916,
            2130969019,
            2130969195,
            2130969291,
            2130969401,
            2130969772,
            2130969773,
            2130969830,
            2130969831,
            2130969920,
            2130969929,
            2130970185
    };
    /**
     * The first id, 2130968943, is 2130968576 + 0x16F (367). 2130968948 and 2130968949 are missing
     * between positions 4 and 5, which breaks simple offset arithmetic halfway.
     */
    public static final int[] attrs10From7f04016fTo7f04017a = {
            2130968943,
            2130968944,
            2130968945,
            2130968946,
            2130968947,
            2130968950,
            2130968951,
            2130968952,
            2130968953,
            2130968954
    };
    public static final int[] attrs11From7f040164To7f04053a = {
            2130968932,
            2130968933,
            2130968934,
            2130968935,
            2130968936,
            2130968937,
            2130968938,
            2130969842,
            2130969845,
            2130969913,
            2130969914
    };
    public static final int[] attrs22From0101000eTo7f040614 = {
            16842766,
            16842788,
            16843078,
            16843486,
            16843487,
            2130969198,
            2130969199,
            2130969391,
            2130969392,
            2130970082,
            2130970083,
            2130970084,
            2130970085,
            2130970086,
            2130970090,
            2130970091,
            2130970092,
            2130970096,
            2130970128,
            2130970129,
            2130970130,
            2130970132
    };
    public static final int[] attrs3From7f04051aTo7f04051c = {
            2130969882,
            2130969883,
            2130969884
    };
    public static final int[] attrs8From0101011fTo7f0403d4 = {
            16843039,
            2130968613,
            2130968634,
            2130968664,
            2130968667,
            2130968668,
            2130969087,
            2130969556
    };
    public static final int[] attrs5From010100b2To7f04047f = {
            16842930,
            16843126,
            16843131,
            16843362,
            2130969727
    };
    public static final int[] attrs2From010100d0To7f04015b = {
            16842960,
            2130968923
    };
    /**
     * Same six ids in the same order as attrs6From0101011cTo0101030d. The two arrays are separate
     * objects with equal contents.
     */
    public static final int[] attrs6From0101011cTo0101030dCopy = {
            16843036,
            16843156,
            16843157,
            16843158,
            16843532,
            16843533
    };
    public static final int[] singleAttr01010199 = {
            16843161
    };
    public static final int[] singleAttr7f0401bc = {
            2130969020
    };
    public static final int[] attrs14From01010124To7f040617 = {
            16843044,
            16843045,
            16843074,
            2130969861,
            2130969889,
            2130969950,
            2130969951,
            2130969956,
            2130970087,
            2130970088,
            2130970089,
            2130970127,
            2130970134,
            2130970135
    };
    public static final int[] singleAttr7f04063b = {
            2130970171
    };
    public static final int[] attrs3From01010002To0101014f = {
            16842754,
            16842994,
            16843087
    };
    /**
     * The ids are ascending, and consecutive from 2130969969 to 2130969990 at positions 0 to 21.
     * Positions 22 to 25 hold 2130969992, 2130969994, 2130969995 and 2130969996.
     */
    public static final int[] attrs26From7f040571To7f04058c = {
            2130969969,
            2130969970,
            2130969971,
            2130969972,
            2130969973,
            2130969974,
            2130969975,
            2130969976,
            2130969977,
            2130969978,
            2130969979,
            2130969980,
            2130969981,
            2130969982,
            2130969983,
            2130969984,
            2130969985,
            2130969986,
            2130969987,
            2130969988,
            2130969989,
            2130969990,
            2130969992,
            2130969994,
            2130969995,
            2130969996
    };
    /**
     * Twelve ids below 2130968576 come first, ending with 16844165 at index 11. The last four,
     * 2130969178, 2130969187, 2130970004 and 2130970067, are at indexes 12 to 15.
     */
    public static final int[] attrs16From01010095To7f0405d3 = {
            16842901,
            16842902,
            16842903,
            16842904,
            16842906,
            16842907,
            16843105,
            16843106,
            16843107,
            16843108,
            16843692,
            16844165,
            2130969178,
            2130969187,
            2130970004,
            2130970067
    };
    public static final int[] singleAttr7f0405cc = {
            2130970060
    };
    /**
     * The 67 ids ascend from 16842766 to 2130969928 (2130968576 + 0x548, that is 1352). Positions
     * 7 to 17 are the run 2130968713 to 2130968723, and positions 64 to 66 are 2130969926 to
     * 2130969928.
     */
    public static final int[] attrs67From0101000eTo7f040548 = {
            16842766,
            16842906,
            16843039,
            16843071,
            16843088,
            16843095,
            16843098,
            2130968713,
            2130968714,
            2130968715,
            2130968716,
            2130968717,
            2130968718,
            2130968719,
            2130968720,
            2130968721,
            2130968722,
            2130968723,
            2130968955,
            2130968956,
            2130968957,
            2130968958,
            2130968959,
            2130968960,
            2130969095,
            2130969096,
            2130969097,
            2130969098,
            2130969099,
            2130969100,
            2130969107,
            2130969108,
            2130969109,
            2130969110,
            2130969111,
            2130969112,
            2130969113,
            2130969117,
            2130969202,
            2130969203,
            2130969204,
            2130969205,
            2130969210,
            2130969211,
            2130969212,
            2130969213,
            2130969701,
            2130969702,
            2130969703,
            2130969704,
            2130969705,
            2130969715,
            2130969716,
            2130969717,
            2130969740,
            2130969741,
            2130969742,
            2130969842,
            2130969845,
            2130969899,
            2130969900,
            2130969901,
            2130969902,
            2130969903,
            2130969926,
            2130969927,
            2130969928
    };
    public static final int[] attrs3From01010034To7f04020e = {
            16842804,
            2130969101,
            2130969102
    };
    /**
     * The first id, 16842927, is 16842752 + 0xAF (175). Positions 5 to 10 are the run 2130968926
     * to 2130968931, and the last id, 2130970112, is 2130968576 + 0x600 (1536).
     */
    public static final int[] attrs30From010100afTo7f040600 = {
            16842927,
            16843072,
            2130968740,
            2130968863,
            2130968864,
            2130968926,
            2130968927,
            2130968928,
            2130968929,
            2130968930,
            2130968931,
            2130969509,
            2130969511,
            2130969557,
            2130969569,
            2130969630,
            2130969631,
            2130969727,
            2130969921,
            2130969923,
            2130969924,
            2130970099,
            2130970103,
            2130970104,
            2130970105,
            2130970106,
            2130970107,
            2130970108,
            2130970111,
            2130970112
    };
    public static final int[] attrs8From01010034To7f04005b = {
            16842804,
            16842904,
            16842965,
            16842998,
            16843071,
            16843072,
            16843087,
            2130968667
    };
    /**
     * Positions 0 to 8 are the run 16843552 to 16843560. The last id, 2130970136, is 2130968576 +
     * 0x618 (1560).
     */
    public static final int[] attrs12From01010320To7f040618 = {
            16843552,
            16843553,
            16843554,
            16843555,
            16843556,
            16843557,
            16843558,
            16843559,
            16843560,
            16843770,
            16843840,
            2130970136
    };
    public static final int[] attrs11From010100d0To7f04061b = {
            16842960,
            2130968657,
            2130968919,
            2130968920,
            2130969081,
            2130969404,
            2130969606,
            2130969706,
            2130969897,
            2130970137,
            2130970139
    };
    public static final int[] attrs5From7f04015bTo7f0404d3 = {
            2130968923,
            2130969808,
            2130969809,
            2130969810,
            2130969811
    };
    /**
     * The first id, 16842752, is exactly 0x01010000 with a zero offset. The last, 2130970079, is
     * 2130968576 + 0x5DF (1503).
     */
    public static final int[] attrs5From01010000To7f0405df = {
            16842752,
            16842970,
            2130969692,
            2130969695,
            2130970079
    };
    /**
     * Holds 16842964, 2130968667 and 2130968668. The last two ids sit at positions 1–2 of
     * attrs24From0101000eTo7f04063a and 6–7 of attrs21From010100d4To7f04053a.
     */
    public static final int[] attrs3From010100d4To7f04005c = {
            16842964,
            2130968667,
            2130968668
    };
    /**
     * Its one id, 16842948 (16842752 + 196), also opens attrs124From010100c4To7f040647,
     * attrs115From010100c4To7f04038e, attrs122From010100c4To7f04061c,
     * attrs76From010100c4To7f0403ea and attrs12From010100c4To7f040528.
     */
    public static final int[] singleAttr010100c4 = {
            16842948
    };
    /**
     * Holds 16842960 (16842752 + 0xD0, that is 208) and the adjacent pair 16842994 and 16842995,
     * the last being the 0x010100F3 in the name.
     */
    public static final int[] attrs3From010100d0To010100f3 = {
            16842960,
            16842994,
            16842995
    };
}
