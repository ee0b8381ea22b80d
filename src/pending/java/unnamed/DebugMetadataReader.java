/*
 * Finds the name of the Java module that a continuation's class belongs to, using reflection. The
 * three methods it needs are looked up once and kept in a shared static cache. If any lookup
 * fails, the EMPTY marker is cached instead, and later calls return null without retrying.
 * getModuleName goes from class to module to descriptor to name, and returns null at any step that
 * yields null.
 */
package unnamed;

import java.lang.reflect.Method;

public final class DebugMetadataReader {

   /**
    * Null until resolveMethods first runs; after that it holds either the resolved methods or
    * EMPTY.
    */
   public static ModuleMethods cache;

   public static final DebugMetadataReader INSTANCE = new DebugMetadataReader();
   /**
    * Marker with all three methods null; getModuleName compares against it by identity to mean
    * module lookup is unavailable.
    */
   public static final ModuleMethods EMPTY = new ModuleMethods((Method)null, (Method)null, (Method)null);

   public final ModuleMethods resolveMethods(CoroutineFrame continuation) {
      try {
         Method getModuleMethod = Class.class.getDeclaredMethod("getModule");
         // java.lang.Module and ModuleDescriptor are loaded through the continuation class's
         // loader.
         Method getDescriptorMethod = continuation.getClass().getClassLoader().loadClass("java.lang.Module").getDeclaredMethod("getDescriptor");
         Method nameMethod = continuation.getClass().getClassLoader().loadClass("java.lang.module.ModuleDescriptor").getDeclaredMethod("name");
         ModuleMethods result = new ModuleMethods(getModuleMethod, getDescriptorMethod, nameMethod);
         cache = result;
         return result;
      } catch (Exception e) {
         cache = EMPTY;
         return EMPTY;
      }
   }

   public final String getModuleName(CoroutineFrame continuation) {
      try {
         ParameterChecks.checkNotNull(continuation, "continuation");
         ModuleMethods methods = cache;
         if (methods == null) {
            methods = this.resolveMethods(continuation);
         }

         if (methods == EMPTY) {
            return null;
         }

         Method getModuleMethod = methods.getModuleMethod;
         Object module = null;
         if (getModuleMethod != null) {
            // Calls getModule with the continuation's Class object as receiver, giving that
            // class's Module.
            module = getModuleMethod.invoke(continuation.getClass());
         }
         if (module == null) {
            return null;
         }

         Method getDescriptorMethod = methods.getDescriptorMethod;
         Object descriptor = null;
         if (getDescriptorMethod != null) {
            descriptor = getDescriptorMethod.invoke(module);
         }
         // An unnamed module has no descriptor, so classes outside any named module end here with
         // null.
         if (descriptor == null) {
            return null;
         }

         Method nameMethod = methods.nameMethod;
         Object name = null;
         if (nameMethod != null) {
            name = nameMethod.invoke(descriptor);
         }
         return name instanceof String ? (String) name : null;
      } catch (Throwable e) {
         // Reflection exceptions, such as InvocationTargetException, are rethrown as they are,
         // without wrapping.
         throw sneakyThrow(e);
      }
   }

   // rethrows checked reflection exceptions without declaring them
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }

   /**
    * Holds the three reflected Method handles used in turn by getModuleName.
    */
   public static final class ModuleMethods {

      public final Method getModuleMethod;
      public final Method getDescriptorMethod;
      public final Method nameMethod;

      public ModuleMethods(Method getModuleMethod, Method getDescriptorMethod, Method nameMethod) {
         this.getModuleMethod = getModuleMethod;
         this.getDescriptorMethod = getDescriptorMethod;
         this.nameMethod = nameMethod;
      }
   }
}
