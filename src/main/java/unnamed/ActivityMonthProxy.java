/*
 * Declares a getter and a setter for two stored fields: a name string and a raw RealmList of
 * sports.
 */
package unnamed;

import io.realm.RealmList;

/**
 * The stored fields of ActivityMonth, read and written through its accessors.
 */
public interface ActivityMonthProxy {
    RealmList realmGet$sports();
    void realmSet$sports(RealmList value);
    void realmSet$name(String value);
    String realmGet$name();
}
