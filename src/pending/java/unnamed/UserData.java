/*
 * Immutable session user record: a uuid, name, email, serialized custom attributes and events, and
 * a users-page flag. Companion.fromProvider takes a snapshot of a UserDataProvider, turning events
 * and attributes into strings at that moment. toMap writes the meaningful fields into the caller's
 * map under short keys. equals and hashCode compare all six fields and allow nulls in every field
 * but uuid.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.Map;

public final class UserData {

    public static final Companion Companion = new Companion(null);

    /**
     * The only field that must not be null; the constructor rejects null.
     */
    public final String uuid;
    public final String userName;
    public final String userEmail;
    /**
     * Serialized text as returned by the provider; "[]" and "{}" are treated as empty when
     * mapping.
     */
    public final String customAttributes;
    public final boolean usersPageEnabled;
    public final String userEvents;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Reads each provider value once per call and serializes events before attributes. Neither
         * serialized result is checked for null here.
         */
        public final UserData fromProvider(UserDataProvider userDataProvider) {
            Intrinsics.checkNotNullParameter(userDataProvider, "userDataProvider");
            String uuid = userDataProvider.getUuid();
            String userName = userDataProvider.getUserName();
            String userEmail = userDataProvider.getUserEmail();
            boolean usersPageEnabled = userDataProvider.isUsersPageEnabled();
            String userEvents = userDataProvider.serializeUserEvents(userDataProvider.getUserEvents());
            String customAttributes = userDataProvider.serializeCustomAttributes(userDataProvider.getCustomAttributes());
            return new UserData(uuid, userName, userEmail, customAttributes, usersPageEnabled, userEvents);
        }
    }

    /**
     * Only uuid is null-checked; the other strings may be null.
     */
    public UserData(String uuid, String userName, String userEmail, String customAttributes, boolean usersPageEnabled, String userEvents) {
        Intrinsics.checkNotNullParameter(uuid, "uuid");
        this.uuid = uuid;
        this.userName = userName;
        this.userEmail = userEmail;
        this.customAttributes = customAttributes;
        this.usersPageEnabled = usersPageEnabled;
        this.userEvents = userEvents;
    }

    public final String getCustomAttributes() {
        return this.customAttributes;
    }

    public final String getUserEmail() {
        return this.userEmail;
    }

    public final String getUserEvents() {
        return this.userEvents;
    }

    public final String getUserName() {
        return this.userName;
    }

    public final String getUuid() {
        return this.uuid;
    }

    public final boolean getUsersPageEnabled() {
        return this.usersPageEnabled;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof UserData)) {
            return false;
        }
        UserData userData = (UserData) other;
        return Intrinsics.areEqual(this.uuid, userData.uuid) && Intrinsics.areEqual(this.userName, userData.userName) && Intrinsics.areEqual(this.userEmail, userData.userEmail) && Intrinsics.areEqual(this.customAttributes, userData.customAttributes) && this.usersPageEnabled == userData.usersPageEnabled && Intrinsics.areEqual(this.userEvents, userData.userEvents);
    }

    @Override
    public int hashCode() {
        // A null field adds 0 and the flag adds 1 or 0, folded in field order with the 31
        // multiplier, as equals compares them.
        int iHashCode = this.uuid.hashCode() * 31;
        String name = this.userName;
        int iHashCode2 = (iHashCode + (name == null ? 0 : name.hashCode())) * 31;
        String email = this.userEmail;
        int iHashCode3 = (iHashCode2 + (email == null ? 0 : email.hashCode())) * 31;
        String attributes = this.customAttributes;
        int iHashCode4 = (iHashCode3 + (attributes == null ? 0 : attributes.hashCode())) * 31;
        int enabledHash = this.usersPageEnabled ? 1 : 0;
        int iHashCode5 = (iHashCode4 + enabledHash) * 31;
        String events = this.userEvents;
        return iHashCode5 + (events != null ? events.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SessionUserData(uuid=" + this.uuid + ", userName=" + this.userName + ", userEmail=" + this.userEmail + ", customAttributes=" + this.customAttributes + ", usersPageEnabled=" + this.usersPageEnabled + ", userEvents=" + this.userEvents + ")";
    }

    /**
     * Fills the given map in place and returns the same map; the users-page flag is never written.
     * For example, uuid "a" with email "" and events "[]" adds only "uu".
     */
    public Map toMap(Map map) {
        // The map itself must not be null.
        Intrinsics.checkNotNullParameter(map, "map");
        map.put("uu", this.uuid);
        // Null and empty strings are both skipped, so no key with an empty value is written.
        if (this.userEmail != null && this.userEmail.length() != 0) {
            map.put("uem", this.userEmail);
        }
        if (this.userName != null && this.userName.length() != 0) {
            map.put("un", this.userName);
        }
        // Null is ruled out before calling the helper, so its non-null assertion holds on this
        // path.
        if (this.userEvents != null && !isEmptyJson(this.userEvents)) {
            putUserEvents(map);
        }
        if (this.customAttributes != null && !isEmptyJson(this.customAttributes)) {
            putCustomAttributes(map);
        }
        return map;
    }

    public final void putCustomAttributes(Map map) {
        String attributes = this.customAttributes;
        // Holds when called from toMap; a direct call while the value is null throws.
        Intrinsics.checkNotNull(attributes);
        map.put("ca", attributes);
    }

    public final Object putUserEvents(Map map) {
        String events = this.userEvents;
        Intrinsics.checkNotNull(events);
        // Returns whatever value was mapped to "ue" before, as Map.put does.
        return map.put("ue", events);
    }

    /**
     * Matches exact text only, so "[ ]" or a padded "{}" counts as non-empty and gets written.
     */
    public final boolean isEmptyJson(String json) {
        return Intrinsics.areEqual(json, "[]") || Intrinsics.areEqual(json, "{}");
    }
}
