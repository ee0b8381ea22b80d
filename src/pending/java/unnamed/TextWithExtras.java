/*
 * Holds a message text and a string map of extras, exposed through getText and getExtras; the
 * Context2 primary and secondary text getters always return an empty string, ignoring the stored
 * text.
 */
package unnamed;

import java.util.Map;

public class TextWithExtras implements Context2 {

    public final String text;
    public final Map<String, String> extras;

    public TextWithExtras(String messageContents, Map<String, String> extras) {
        this.text = messageContents;
        this.extras = extras;
    }

    @Override
    public String getPrimaryText() {
        return "";
    }

    @Override
    public String getSecondaryText() {
        return "";
    }


    public String getText() {
        return text;
    }

    public Map<String, String> getExtras() {
        return extras;
    }
}
