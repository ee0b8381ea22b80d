/* Stand-in for the Zendesk Support SDK 5.x (com.zendesk:support, not served by Maven Central): only the members the app calls. It reaches no network; the ticket list it opens is empty. */
package zendesk.support.request;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import zendesk.configurations.Configuration;
import zendesk.support.CustomField;

public class RequestConfiguration implements Configuration {

    RequestConfiguration(long ticketFormId, List<CustomField> customFields, List<String> tags) {
    }

    public static class Builder {
        private long ticketFormId = -1L;
        private List<CustomField> customFields = new ArrayList<>();
        private final List<String> tags = new ArrayList<>();

        public Builder withTicketForm(long ticketFormId, List<CustomField> fields) {
            return this;
        }

        public Builder withTags(String... tags) {
            this.tags.addAll(Arrays.asList(tags));
            return this;
        }

        public Configuration config() {
            return new RequestConfiguration(ticketFormId, customFields, tags);
        }
    }
}
