/*
 * Copies the identity part of a login response onto a stored user-info record and returns that
 * same record, changed in place. update relies on parseDate for the birth date, and parseDate can
 * also be called on its own.
 */
package unnamed;

import com.torrodex.component.data.member.model.Identity;
import com.torrodex.component.data.member.model.IdentityResponse;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Copies the login account's identity into the stored user info.
 */
public final class UserInfoMapper {
    /**
     * The mapper keeps no state, so one shared instance serves every caller.
     */
    public static final UserInfoMapper INSTANCE = new UserInfoMapper();

    /**
     * Name, email, gender and birth date (an ISO date, kept as epoch milliseconds at UTC
     * midnight) come from the identity; an unspecified gender or an unreadable birth date leaves
     * the stored value as it was.
     */
    public DatabaseUserInfo update(DatabaseUserInfo userInfo, IdentityResponse identityResponse) {
        Identity identity = identityResponse.getIdentity();
        // Email and the name fields are copied without a check, so a null in the response clears
        // the stored value.
        userInfo.email = identity.getEmail();
        userInfo.firstName = identity.getFirstname();
        userInfo.lastName = identity.getLastname();
        userInfo.displayName = identity.getName();
        if (identity.getGender() != Identity.Gender.UNSPECIFIED) {
            userInfo.gender = identity.getGender().name().toLowerCase(Locale.US);
        }
        Date birthDate = parseDate(identity.getBirthdate());
        if (birthDate != null) {
            userInfo.birthDate = birthDate.getTime();
        }
        return userInfo;
    }

    public static Date parseDate(String date) {
        if (date == null || date.isEmpty()) {
            return null;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        try {
            // parse reads from the start and ignores trailing text, so "1990-05-01T10:00" still
            // gives 1990-05-01, and the default lenient mode rolls "1990-13-01" over to
            // 1991-01-01.
            return format.parse(date);
        } catch (ParseException e) {
            return null;
        }
    }
}
