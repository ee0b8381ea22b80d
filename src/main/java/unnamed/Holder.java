/*
 * Wraps a single Payload set at construction; the reference cannot be reassigned.
 */
package unnamed;

public class Holder {
    public final Payload inner;

    public Holder(Payload inner) {
        this.inner = inner;
    }

    public Payload getInner() {
        return this.inner;
    }
}
