/*
 * Abstract BaseNode with two concrete singletons, Primary and Secondary, each passing null to the
 * BaseNode constructor.
 */
package unnamed;

public abstract class Variant extends BaseNode {
    /**
     * The marker is ignored; this constructor only delegates to the no-argument one.
     */
    public Variant(ConstructorMarker marker) {
        this();
    }

    public Variant() {
        super(null);
    }

    public static final class Primary extends Variant {
        public static final Primary INSTANCE = new Primary();

        public Primary() {

            super(null);
        }
    }

    public static final class Secondary extends Variant {
        public static final Secondary INSTANCE = new Secondary();

        public Secondary() {

            super(null);
        }
    }
}
