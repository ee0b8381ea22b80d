/*
 * Builds the POST request for /chats/sync, adding the optional parameters only when they carry
 * data.
 */
package unnamed;

import org.json.JSONArray;

public abstract class ChatSyncRequests {

    public static HttpRequest2 buildSyncRequest(long withLastMessageAt, int withLimit, JSONArray withReadMessages) {
        final HttpRequest2.Builder builder = new HttpRequest2.Builder().path("/chats/sync").method("POST");
        // A zero timestamp leaves out last_message_messaged_at. messages_count is always sent, and
        // read_messages only when the array is non-null and non-empty.
        if (withLastMessageAt != 0L) {
            builder.addParam(new RequestParam<>("last_message_messaged_at", DateUtils3.formatTimestamp(withLastMessageAt)));
        }
        builder.addParam(new RequestParam<>("messages_count", withLimit));
        if (withReadMessages != null && withReadMessages.length() != 0) {
            builder.addParam(new RequestParam<>("read_messages", withReadMessages));
        }
        return builder.build();
    }
}
