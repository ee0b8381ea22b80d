package unnamed;

public final class CompanionHolder {
    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        /**
         * The marker argument is ignored and exists only to give a distinct constructor signature.
         */
        public Companion(ConstructorMarker marker) {
            this();
        }

        public Companion() {
        }
    }
}
