package unnamed;

/**
 * Holds a start and an end position.
 */
public class Span implements Comparable<Span> {
  /**
   * Declares Comparable, but no comparison rule appears in the code here.
   */
  public int start;
  public int end;
}
