/*
 * Adds an email and a feature id to its base model, writing both into the JSON from super.b() and
 * reading them back in g after the parent has parsed.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

public class FeatureRequestEmail extends com.instabug.featuresrequest.models.a {

    public String email;
    public long featureId;

    public FeatureRequestEmail(long id, String message, String text, String email) {
        /* feature id */
        setFeatureId(id);
        /* timestamp in seconds */
        f(System.currentTimeMillis() / 1000);
        r(text);
        /* email */
        setEmail(email);
        p(message);
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getEmail() {
        return email;
    }

    public long getFeatureId() {
        return featureId;
    }

    @Override
    public String b() throws JSONException {
        // Starts from the parent's JSON and adds two keys, replacing any same-named ones. With
        // org.json, putting a null email leaves the email key out.
        JSONObject message = new JSONObject(super.b());
        message.put("feature_id", getFeatureId());
        message.put("email", getEmail());
        return message.toString();
    }

    @Override
    public void g(String jsonString) throws JSONException {
        // The parent parses first. Each key is then read only if present, and an absent key leaves
        // the current field value unchanged.
        super.g(jsonString);
        JSONObject message = new JSONObject(jsonString);
        if (message.has("email")) {
            setEmail(message.getString("email"));
        }
        if (message.has("feature_id")) {
            setFeatureId(message.getLong("feature_id"));
        }
    }

    public void setFeatureId(long featureId) {
        this.featureId = featureId;
    }
}
