/*
 * A base for calls that wrap another UnaryCall, held as upstream.
 */
package unnamed;

public abstract class UnaryCallWrapper extends CallBase {

  public final UnaryCall upstream;

  public UnaryCallWrapper(UnaryCall upstream) {
    this.upstream = upstream;
  }
}
