/*
 * A key-value parameter that stores true as "Yes" and false as "No".
 */
package unnamed;

public class YesNoParameter extends KeyValueParameter {
    public YesNoParameter(String key, boolean yes) {
        super(key, yes ? "Yes" : "No");
    }
}
