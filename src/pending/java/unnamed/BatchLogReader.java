/*
 * Reads every batch file in a directory, oldest first, and feeds each line to the shared
 * aggregator as a JSONObject, then returns the aggregated value through ResultUtils.handleResult.
 * FileLookup locates the directory, LastModifiedComparator orders its files and FileReaderFactory
 * opens each file as a UTF-8 reader. Any exception, such as an unreadable file or a line that is
 * not valid JSON, stops the read and is boxed as a failure instead of leaving the method. invoke
 * is the untyped entry point and casts its argument to NonNullFile.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.File;
import java.util.Iterator;

import org.json.JSONObject;

public final class BatchLogReader implements Operation
{
   public final Aggregator aggregator;


   public BatchLogReader(Aggregator aggregator)
   {
      this.aggregator = aggregator;
   }

   public Object executeAndGet(NonNullFile input)
   {
      Object result;

      try
      {
         DebugLog.debug("[File Op] Reading batched logs from directory " + input, null, 1, null);
         File directory = FileLookup.findFile(input);
         // listFiles gives null when the path is not a directory or cannot be listed, so both
         // cases end with files null and nothing read.
         File[] files = directory != null ? directory.listFiles() : null;
         DebugLog.info("[File Op] Found " + (files != null ? files.length : 0) + " batch files", null, 1, null);
         boolean read = false;
         if (files != null)
         {
            // Oldest batch first
            if (files.length > 1)
            {
               Arrays2.sortWith(files, new LastModifiedComparator());
            }
            LazySequence fileSequence = Arrays2.asSequence(files);
            if (fileSequence != null)
            {
               LazySequence readers = LazySequences.map(fileSequence, FileReaderFactory.INSTANCE);
               if (readers != null)
               {
                  Iterator iterator = readers.iterator();
                  while (iterator.hasNext())
                  {
                     BufferedReader reader = (BufferedReader) iterator.next();
                     try
                     {
                        // Each line of a batch file holds one JSON object
                        String line;
                        while ((line = reader.readLine()) != null)
                        {
                           aggregator.add(new JSONObject(line));
                        }
                     }
                     catch (Throwable t)
                     {
                        // The reader is closed with the error as its cause and the error is
                        // rethrown, so later files are skipped and the outer catch builds the
                        // failure result.
                        Closeables.closeFinally(reader, t);
                        throw t;
                     }
                     Closeables.closeFinally(reader, null);
                  }
                  read = true;
               }
            }
         }
         // read turns true once the reader sequence exists, even for an empty directory, so this
         // message appears only when the lookup or the listing gave null.
         if (!read)
         {
            DebugLog.debug("[File Op] Input director does not exist", null, 1, null);
         }
         result = ResultBox.of(aggregator.aggregate());
      }
      catch (Throwable e)
      {
         result = ResultBox.of(ResultFailures.create(e));
      }

      // handleResult gets the boxed outcome, a second aggregate() value and the failure message,
      // so aggregate() runs twice on a successful read.
      return ResultUtils.handleResult(result, aggregator.aggregate(),
                                      "[File Op] Failed to read batched logs (Hub Op).", false, null, 12, null);
   }

   @Override
   public Object invoke(Object o)
   {
      return executeAndGet((NonNullFile) o);
   }
}
