/*
 * Orders File objects by last modification time, earliest first; both arguments must be Files.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator implements Comparator
{
   @Override
   public final int compare(Object first, Object second)
   {
      File file = (File) first;
      File other = (File) second;
      // lastModified returns 0 for a file that no longer exists, so such a file sorts before all
      // others.
      return LongCompare.compare(file.lastModified(), other.lastModified());
   }

}
