/* Stand-in for the Zendesk Support SDK 5.x (com.zendesk:support, not served by Maven Central): only the members the app calls. It reaches no network; the ticket list it opens is empty. */
package zendesk.support;

public class CustomField {
    private final Long id;
    private final Object value;

    public CustomField(Long id, Object value) {
        this.id = id;
        this.value = value;
    }

    public Long getId() {
        return id;
    }

    public Object getValue() {
        return value;
    }
}
