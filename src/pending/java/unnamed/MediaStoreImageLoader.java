/*
 * Queries the device media store through MediaStoreQueryHelper and turns each row into a
 * FileEntry. Each entry holds a content URI, size, width, height, display name and a MIME type
 * guessed from the name's extension. The constructor keeps the application context and builds the
 * helper for the running SDK level. loadImages walks the cursor and closes it in a finally block.
 * isSupportedFile passes the URL and context to ViewHelper.isPackageEnabled.
 */
package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import java.util.ArrayList;
import java.util.List;

/** Loads image entries from the local media store. */
public class MediaStoreImageLoader {
  public final Context context;
  public final MediaStoreQueryHelper queryHelper;

  public MediaStoreImageLoader(final Context context) {
    this.context = context.getApplicationContext();
    this.queryHelper = new MediaStoreQueryHelper(context, Build.VERSION.SDK_INT);
  }

  public boolean isSupportedFile(String entryUrl) {
    return ViewHelper.isPackageEnabled(entryUrl, context);
  }

  /**
   * Returns an empty list when the helper gives a null cursor. columnForAppPackage is handed to
   * the helper unchanged.
   */
  @SuppressWarnings("TryFinallyCanBeTryWithResources")
  public List<FileEntry> loadImages(int columnForAppPackage) {
    final List<FileEntry> images = new ArrayList<>();
    final Cursor cursor = queryHelper.query(columnForAppPackage);
    try {
      if (cursor != null) {
        while (cursor.moveToNext()) {
          // Get uri, size, width/height and the file's name
          final long id = cursor.getLong(cursor.getColumnIndex("_id"));

          // Create content uri
          final Uri contentUri = MediaStore.Files.getContentUri("external", id);
          final long size = cursor.getLong(cursor.getColumnIndex("_size"));
          final long width = cursor.getLong(cursor.getColumnIndex("width"));
          final long height = cursor.getLong(cursor.getColumnIndex("height"));
          final String fileName = cursor.getString(cursor.getColumnIndex("_display_name"));
          // The default applies when the display name is empty or has no dot.
          String mimeType = "image/jpeg";
          if (!TextUtils.isEmpty(fileName)) {
            final int index = fileName.lastIndexOf(".");
            if (index != -1) {
              // Takes the text after the last dot, so "IMG_1.png" looks up "png". An extension the
              // map doesn't know returns null, which replaces the default.
              mimeType = MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileName.substring(index + 1));
            }
          }
          // The same content URI fills both URI arguments, and the first argument is null.
          images.add(
              new FileEntry(null, contentUri, contentUri, fileName, mimeType, size, width, height));
        }
      }
    } finally {
      // Runs even if reading a column throws, so the cursor is closed on every path.
      if (cursor != null) {
        cursor.close();
      }
    }
    return images;
  }
}
