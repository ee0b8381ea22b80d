/* Stand-in for the Zendesk Support SDK 5.x (com.zendesk:support, not served by Maven Central): only the members the app calls. It reaches no network; the ticket list it opens is empty. */
package zendesk.core;

public class AnonymousIdentity implements Identity {
    private final String name;
    private final String email;

    AnonymousIdentity(String name, String email) {
        this.name = name;
        this.email = email;
    }

    public String getName() {
        return name;
    }

    public String getEmail() {
        return email;
    }

    public static class Builder {
        private String name;
        private String email;

        public Builder withNameIdentifier(String name) {
            this.name = name;
            return this;
        }

        public Builder withEmailIdentifier(String email) {
            this.email = email;
            return this;
        }

        public Identity build() {
            return new AnonymousIdentity(name, email);
        }
    }
}
