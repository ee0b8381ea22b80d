/*
 * Holds an immutable pair of a string action type and an optional payload of type E. The payload
 * can be read raw, through an unchecked cast to any type, or through a class-checked cast.
 * toString prints both fields.
 */
package unnamed;

public class Action<E> {

    private final String actionType;
    private final E data;

    public Action(String actionType, E data) {
        this.actionType = actionType;
        this.data = data;

    }

    public Action(String actionType) {
        this.actionType = actionType;
        data = null;
    }

    public String getActionType() {
        return actionType;
    }

    /**
     * Unchecked cast to the caller's type.
     */

    public <F> F getData() {
        // A wrong target type does not fail here. It fails with a ClassCastException where the
        // caller assigns the result.
        return (F) data;
    }

    public E getRawData() {
        return data;
    }

    /**
     * Returns null both when data is null and when data is not an instance of clazz, so callers
     * cannot tell the two cases apart.
     */
    public <F> F getData(Class<F> clazz) {
        F result = null;
        if (clazz.isInstance(data)) {
            result = clazz.cast(data);
        }
        return result;
    }

    @Override
    public String toString() {
        return "Action{" +
                "actionType='" + actionType + '\'' +
                ", data=" + data +
                '}';
    }
}
