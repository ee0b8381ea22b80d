/*
 * Abstract supplier of an elapsed-time value as a long, left to subclasses.
 */
package unnamed;

public abstract class ElapsedTimeSource {
    public abstract long getElapsedTime();
}
