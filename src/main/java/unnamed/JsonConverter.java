/*
 * Generic one-method conversion from a source type to a target type, which may fail with
 * JSONException.
 */
package unnamed;

import org.json.JSONException;

public interface JsonConverter<FROM, TO> {

    TO convert(FROM source) throws JSONException;
}
