/*
 * Preference of Boolean type, built from just its string key.
 */
package unnamed;

public class BooleanPreference extends Preference<Boolean> {

    public BooleanPreference(String key) {
        super(key);
    }
}
