/*
 * Resolves a directory from the given file, runs every queued batch operation against it in list
 * order, then writes the batch to a text file named after the batcher's label. The batcher's
 * onAccept is called after the operations, and onCancel only once the writer returns a file. Any
 * Throwable from these steps is caught and passed to ResultUtils.logResult$default with a failure
 * message instead of propagating.
 */
package unnamed;

import kotlin.ResultKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.List;

public final class BatchedFileStore implements Function1 {
  public final Log2 log;
  public final ConsentCallbacks batcher;

  public BatchedFileStore(Log2 log, ConsentCallbacks batcher) {
    Intrinsics.checkNotNullParameter(log, "log");
    Intrinsics.checkNotNullParameter(batcher, "batcher");
    this.log = log;
    this.batcher = batcher;
  }

  @Override
  public Object invoke(Object p1) {
    // The cast sits outside the try block, so an argument that is not a NonNullFile throws
    // ClassCastException to the caller.
    store((NonNullFile)p1);
    return Unit.INSTANCE;
  }


  public void store(final NonNullFile input) {
    Intrinsics.checkNotNullParameter(input, "input");

    Object result;
    try {
      Result.Companion c = Result.Companion;
      DebugLog.debug("[File Op] Storing on batched directory " + input, null, 1, null);
      List<Function1> opList = batcher.getItems();
      Unit stored;

      NonNullFile dir1 = (NonNullFile)FileSystem.getFile((NonNullFile)input);
      if (dir1 != null) {
        DebugLog.info("[File Op] Executing " + opList.size() + " batching ops", null, 1, null);

        // Run the batch
        Iterator itr = opList.iterator();
        while (itr.hasNext()) {
          Function1 func = (Function1)itr.next();
          // Each operation gets the resolved directory, not the input; one that throws skips the
          // rest and onAccept.
          func.invoke(dir1);
        }

        batcher.onAccept();

        // Store
        BatchedFileWriter writer = new BatchedFileWriter(log, batcher.getLabel() + ".txt");
        NonNullFile written = writer.write(dir1);
        if (written != null) {
            batcher.onCancel();
            stored = Unit.INSTANCE;
        } else {
            stored = null;
        }
      } else {
        stored = null;
      }

      // Reached when the directory did not resolve or the writer returned null; the call still
      // ends as a success.
      if (stored == null) {
        DebugLog.debug("[File Op] Input directory does not exists or writing op yielded null", 
            (Throwable)null, 1, (Object)null);
      }
      result = Result.success(Unit.INSTANCE);

    } catch (Throwable e) {
      Result.Companion c = Result.Companion;
      result = Result.success(ResultKt.createFailure(e));
    }

    ResultUtils.logResult$default(result, "[File Op] Failed to store on batched directory (Hub Op).", false, (Object)null, 6, null);
    
  }
}
