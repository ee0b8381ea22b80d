/*
 * Contract for any object that can hand out a string key on request.
 */
package unnamed;

public interface KeyProvider {
  String getKey();
}
