/*
 * Opens a PDF from an input stream by reading the whole stream into memory, then passing those
 * bytes and the password to the core's i method and returning its result.
 */
package unnamed;

import android.content.Context;

import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.IOException;
import java.io.InputStream;

public class PdfStreamSource implements PdfDocumentSource {
 public InputStream inputStream;

 public PdfStreamSource(InputStream inputStream) {
  this.inputStream = inputStream;
 }

 @Override
 public PdfDocument openDocument(
   Context context,
   PdfiumCore pdfiumCore,
   String password) throws IOException {
  byte[] data = StreamUtils.toByteArray(inputStream);

  return pdfiumCore.i(data, password);
 }
}
