/*
 * Realm row of the account profile. DatabaseUserManager.getUserInfo finds it by matching id
 * against the ldid, and saveUserInfo overwrites the row that has the same id.
 */
package unnamed;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * The stored account profile of a user, keyed by the account id (ldid).
 */
public class DatabaseUserInfo extends RealmObject {

    @PrimaryKey
    public String id;
    public String ldidTag;
    public String email;
    public String firstName;
    public String lastName;
    public String displayName;
    public String gender;
    public long birthDate;
    public int profileId;

    public DatabaseUserInfo() {
        // Only an instance that is also a ManagedObject calls injectObjectContext; a plain
        // instance built in code skips it.
        if (this instanceof ManagedObject) {
            ((ManagedObject) this).injectObjectContext();
        }
    }

    /**
     * id is the primary key and the field that getUserInfo looks up, so set it to the ldid before
     * saveUserInfo.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getLdidTag() {
        return ldidTag;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public String getGender() {
        return gender;
    }

    /**
     * Birth date in epoch milliseconds.
     */
    public long getBirthDate() {
        return birthDate;
    }

    public int getProfileId() {
        return profileId;
    }
}
