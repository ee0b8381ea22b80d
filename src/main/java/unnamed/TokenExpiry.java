/*
 * Immutable pair of a token string and a long timestamp, both fixed in the constructor.
 */
package unnamed;

public final class TokenExpiry {
  public final String token;
  public final long timestamp;

  public TokenExpiry(String token, long timestamp) {
    this.token = token;
    this.timestamp = timestamp;
  }
}
