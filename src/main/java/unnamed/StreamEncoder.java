/*
 * Contract for an encoder that reports its encoding name and wraps a body output stream, possibly
 * throwing IOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;

public interface StreamEncoder {
  String getEncodingName();

  OutputStream wrapOutputStream(OutputStream body)  throws  IOException;
}
