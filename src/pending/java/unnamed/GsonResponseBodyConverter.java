/*
 * Turns a response body into a T by reading it through the Gson TypeAdapter, and rejects bodies
 * that have content left after the first value.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonIOException;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonToken;

import java.io.IOException;

public final class GsonResponseBodyConverter<T> implements Converter<okhttp3.o, T> {
    public final TypeAdapter<T> adapter;
    public final Gson gson;

    public GsonResponseBodyConverter(Gson gson2, TypeAdapter<T> typeAdapter) {
        this.gson = gson2;
        this.adapter = typeAdapter;
    }

    @Override
    public T convert(okhttp3.o value) throws IOException {
        T result;
        JsonStreamReader jsonReader = this.gson.v(value.d());
        try {
            result = this.adapter.read(jsonReader);
            // After the read, any token other than END_DOCUMENT means unread content remains and
            // raises JsonIOException.
            if (jsonReader.peek() != JsonToken.END_DOCUMENT) {
                throw new JsonIOException("JSON document was not fully consumed.");
            }
            return result;
        } finally {
            // The body is closed on success and on any failure alike.
            value.close();
        }
    }
}
