/*
 * Holds a chat read receipt (a timestamp with an optional chat number and message id) and converts
 * it to and from a JSON string. toJson always writes read_at and writes the two text fields only
 * when they are set. fromJson reads back whichever keys are present. equals compares all three
 * fields, while the hash uses only the chat number, which stays consistent because equal receipts
 * share a chat number.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class ReadReceipt implements JsonSerializable {
    public long readAt;
    public String chatNumber;
    public String messageId;

    public String getChatNumber() {
        return chatNumber;
    }

    @Override
    public String toJson() throws JSONException {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("read_at", getReadAt());
        // Null text fields are left out of the JSON rather than written as JSON null.
        if (getChatNumber() != null)
            jsonObject.put("chat_number", getChatNumber());
        if (getMessageId() != null)
            jsonObject.put("message_id", getMessageId());
        return jsonObject.toString();
    }

    public void setReadAt(long readAt) {
        this.readAt = readAt;
    }

    public void setChatNumber(String chatNumber) {
        this.chatNumber = chatNumber;
    }

    public String getMessageId() {
        return messageId;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj != null && obj instanceof ReadReceipt) {
            ReadReceipt other = (ReadReceipt) obj;
            // String.valueOf turns null into the text "null", so two receipts with null chat
            // numbers or null ids compare equal instead of throwing.
            return (String.valueOf(other.getChatNumber()).equals(String.valueOf(getChatNumber())))
                    && String.valueOf(other.getMessageId()).equals(String.valueOf(getMessageId()))
                    && (other.getReadAt() == getReadAt());
        } else {
            return false;
        }
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    @Override
    public void fromJson(String json) throws JSONException {
        JSONObject jsonObject = new JSONObject(json);
        if (jsonObject.has("chat_number"))
            setChatNumber(jsonObject.getString("chat_number"));

        if (jsonObject.has("message_id"))
            setMessageId(jsonObject.getString("message_id"));

        if (jsonObject.has("read_at"))
            setReadAt(jsonObject.getLong("read_at"));
    }

    public long getReadAt() {
        return readAt;
    }

    /**
     * Based on the chat number only
     */
    @Override
    public int hashCode() {
        // A null chat number hashes like the text "null", matching equals.
        return String.valueOf(chatNumber).hashCode();
    }
}
