/*
 * Extends Queue2 and re-declares poll() as returning Object.
 */
package unnamed;

public interface PollableQueue extends Queue2 {

    @Override
    Object poll();
}
