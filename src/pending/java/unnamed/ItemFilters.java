/*
 * Builds a qf2 whose apply treats its input as an ArrayList and returns a new list of the items
 * for which vab.b holds on item.a(), keeping their order.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class ItemFilters {

    public static qf2 createFilter() {
        return new qf2() {
            public final boolean isKept(xua item) {
                return vab.b(item.a());
            }

            public ArrayList filter(ArrayList list) {
                ArrayList result = new ArrayList();

                Iterator iterator = list.iterator();

                while(iterator.hasNext()) {
                    xua item = (xua)iterator.next();

                    if (isKept(item)) {
                        result.add(item);
                    }
                }

                return result;
            }

            @Override
            public Object apply(Object input) {
                // An input that is not an ArrayList fails with ClassCastException, and the input
                // list itself is left unchanged.
                return this.filter((ArrayList)input);
            }
        };
    }
}
