/*
 * Builds a Typeface from one font family by reflection. getCreateFromFamiliesMethod looks up
 * Typeface's declared createFromFamiliesWithDefault, which takes an array of the given class, a
 * String and two ints, and makes it accessible. createTypeface wraps the family in a one-element
 * array and invokes that method statically with "sans-serif", -1, -1. Reflection failures are
 * rethrown as RuntimeException.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public class FamilyTypefaceCreator extends ReflectiveTypefaceCreator {

   @Override
   public Typeface createTypeface(Object family) {
      try {
         Object families = Array.newInstance(this.fontFamilyClass, 1);
         Array.set(families, 0, family);
         return (Typeface)this.createFromFamiliesMethod.invoke(null, families, "sans-serif", -1, -1);
      } catch (IllegalAccessException | InvocationTargetException e) {
         throw new RuntimeException(e);
      }
   }

   @Override
   public Method getCreateFromFamiliesMethod(Class<?> c) throws NoSuchMethodException {
      Object o = Array.newInstance(c, 1);
      Class[] d = new Class[]{o.getClass(), String.class, int.class, int.class};
      Method m = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", d);
      m.setAccessible(true);
      return m;
   }
}
