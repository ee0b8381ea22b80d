package unnamed;

import java.util.stream.IntStream;

public final class CharSequenceCodePoints {
  /**
   * Returns a stream of the code point values of the given sequence.
   */
  public static IntStream codePoints(CharSequence seq) {
    // A surrogate pair yields one code point; an unpaired surrogate is passed on as its own char
    // value.
    return seq.codePoints();
  }
}
