/*
 * A Kotlin function object that opens a File as a UTF-8 BufferedReader. BatchLogReader maps files
 * to readers through the shared INSTANCE. A FileNotFoundException or any other open failure leaves
 * unchecked, without being declared. The caller owns the returned reader and must close it.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;

public final class FileReaderFactory extends Lambda
                                     implements Function1
{
   public static final FileReaderFactory INSTANCE;


   public FileReaderFactory()
   {
      // Kotlin's Lambda takes the function arity, here one parameter.
      super(1);
   }

   public final BufferedReader invoke(File file)
   {
      try
      {
         Charset charset = Charsets2.UTF_8;
         InputStreamReader reader = new InputStreamReader(new FileInputStream(file), charset);
         // The reader buffers 8192 characters at a time.
         return new BufferedReader(reader, 8192);
      }
      catch (Throwable thrown)
      {
         // sneakyThrow never returns, and the throw in front only lets the method end without a
         // return value.
         throw sneakyThrow(thrown);
      }
   }

   @Override
   public Object invoke(Object o)
   {
      return invoke((File) o);
   }

   // Rethrows a checked exception without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
   {
      throw (T) thrown;
   }

   static
   {
      INSTANCE = new FileReaderFactory();
   }
}
