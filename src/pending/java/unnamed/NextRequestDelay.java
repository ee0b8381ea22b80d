/*
 * Reads a JSON object for its nextRequestWaitMillis entry and wraps that value through fromMillis.
 * Other keys before it are skipped, parsing stops at the first match, and the finally block closes
 * the reader on every exit.
 */
package unnamed;

import android.util.JsonReader;
import android.util.JsonToken;

import java.io.IOException;
import java.io.Reader;

/**
 * Wait time read from the {@code nextRequestWaitMillis} field of a JSON response.
 */
public abstract class NextRequestDelay {
  public static NextRequestDelay fromMillis(long nextRequestWaitMillis) {
    return new NextRequestDelayValue(nextRequestWaitMillis);
  }

  public abstract long getNextRequestWaitMillis();

  public static NextRequestDelay parse(Reader reader) throws IOException {
    JsonReader json = new JsonReader(reader);
    try {
      json.beginObject();

      while (json.hasNext()) {
        String key = json.nextName();
        if (key.equals("nextRequestWaitMillis")) {
          // A quoted value that is not numeric makes Long.parseLong throw NumberFormatException,
          // which is not an IOException.
          if (json.peek() == JsonToken.STRING) {
            // The value may also arrive as a quoted string.
            return NextRequestDelay.fromMillis(Long.parseLong(json.nextString()));
          } else {
            return NextRequestDelay.fromMillis(json.nextLong());
          }
        } else {
          json.skipValue();
        }
      }

      // Reached when the object ends without the key; an empty object {} lands here too.
      throw new IOException("Response is missing nextRequestWaitMillis field.");
    } finally {
      // Closing the JsonReader also closes the Reader passed in.
      json.close();
    }
  }
}
