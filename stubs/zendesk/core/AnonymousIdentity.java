/* Stand-in for the Zendesk Support SDK 5.x (com.zendesk:support, not served by Maven Central): only the members the app calls. It reaches no network; the ticket list it opens is empty. */
package zendesk.core;

public class AnonymousIdentity implements Identity {

    public static class Builder {
        public Builder withNameIdentifier(String name) {
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity();
        }
    }
}
