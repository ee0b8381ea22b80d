/*
 * Finds the file from the FileSource whose name equals the state's q() value, and returns null
 * when there is none.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import com.instabug.library.model.State;

import java.io.File;
import java.util.Iterator;
import java.util.concurrent.ExecutionException;

public final class StateFileUtils {
    public static final File findStateFile(FileSource fileSource, State state) throws InterruptedException, ExecutionException {
        Intrinsics.checkNotNullParameter(fileSource, "<this>");
        Intrinsics.checkNotNullParameter(state, "state");
        String q = state.q();
        File file = null;
        Object obj = null;
        // The name is used only when q() is non-null and u0() returns true; otherwise the method
        // returns null without listing files.
        if (q != null) {
            if (!state.u0()) {
                q = null;
            }
            if (q != null) {
                Iterator<File> it = fileSource.listFiles().iterator();
                // The first file with a matching name wins. An empty listing or no match leaves
                // the result null.
                while (it.hasNext()) {
                    Object next = it.next();
                    if (Intrinsics.areEqual(((File) next).getName(), q)) {
                        obj = next;
                        break;
                    }
                }
                file = (File) obj;
                obj = file;
                return file;
            }
        }
        return file;
    }
}
