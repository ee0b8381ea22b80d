/*
 * Validates and normalizes a user consent before it is added: addUserConsent rejects a null or
 * blank key, trims key and description, cuts each to its configured maximum length, then checks
 * the consent count limit. Each step returns the same instance or a modified copy, and every limit
 * comes from the UserConsentConfig given to the constructor. Going over the count limit only logs
 * a warning and does not change the returned consent.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import java.util.Arrays;
import java.util.Set;

public final class UserConsentValidator implements UserConsentHandler {
    public final UserConsentConfig configs;
    
    public UserConsentValidator(UserConsentConfig userConsentConfig) {
        Intrinsics.checkNotNullParameter(userConsentConfig, "configs");
        configs = userConsentConfig;
    }

    public final void logWarning(String message) {
        ConsoleLogger.logWarning("IBG-BR", message);
    }

    /**
     * True while the set is below the maximum, or when the key is already present, since reusing a
     * key does not grow the set; with a maximum of 3 and keys {a,b,c}, key b passes and key d
     * fails.
     */
    public final boolean canAddConsent(Set<String> set, UserConsent userConsent) {
        return set.size() < this.configs.getMaxConsentsCount() || CollectionsKt.contains(set, userConsent.getKey());
    }

    public final UserConsent trimFields(UserConsent userConsent) {
        String key = userConsent.getKey();
        String trimmedKey = key != null ? StringsKt.trim(key).toString() : null;
        String description = userConsent.getDescription();
        String trimmed = description != null ? StringsKt.trim(description).toString() : null;

        // Nothing changed by trimming: keep the original instance
        if (Intrinsics.areEqual(userConsent.getKey(), trimmedKey) && Intrinsics.areEqual(userConsent.getDescription(), trimmed)) {
            return userConsent;
        }

        // Mask 12 in copy$default takes the trimmed key and description and keeps the third and
        // fourth properties of the original.
        return UserConsent.copy$default(userConsent, trimmedKey, trimmed, false, false, 12, null);
    }

    public final UserConsent truncateKey(UserConsent userConsent) {
        String key = userConsent.getKey();

        // A null key or one within the limit clears the local, so the truncation branch runs only
        // for an overlong key; with a limit of 5, consent_x (9 characters) becomes conse.
        if (key == null || key.length() <= this.configs.getKeyMaxLength()) {
            key = null;
        }

        if (key != null) {
            String format = String.format("{BugReporting.addUserConsent} User consent key exceeded the maximum character limit (%s) so it will be trimmed.", Arrays.copyOf(new Object[]{this.configs.getKeyMaxLength()}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            this.logWarning(format);
            String substring = key.substring(0, this.configs.getKeyMaxLength());
            Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
            // Mask 14 replaces only the key and keeps the description and the other properties.
            UserConsent copy = UserConsent.copy$default(userConsent, substring, null, false, false, 14, null);

            if (copy != null) {
                userConsent = copy;
            }
        }

        return userConsent;
    }

    public final UserConsent truncateDescription(UserConsent userConsent) {
        String description = userConsent.getDescription();

        // This runs after trimFields, so a description that held only whitespace is now empty and
        // takes the blank branch.
        if (description != null) {
            UserConsent updated;
            if (StringsKt.isBlank(description)) {
                // A blank description is dropped
                updated = UserConsent.copy$default(userConsent, null, null, false, false, 13, null);
            } else if (description.length() > this.configs.getDescriptionMaxLength()) {
                String format = String.format("{BugReporting.addUserConsent} User consent description exceeded the maximum character limit (%s) so it will be trimmed.", Arrays.copyOf(new Object[]{this.configs.getDescriptionMaxLength()}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
                this.logWarning(format);

                String substring = description.substring(0, this.configs.getDescriptionMaxLength());
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                // Mask 13 replaces only the description; with a limit of 200, a 300-character
                // description keeps its first 200 characters.
                updated = UserConsent.copy$default(userConsent, null, substring, false, false, 13, null);
            } else {
                updated = userConsent;
            }

            if (updated != null) {
                userConsent = updated;
            }
        }

        return userConsent;
    }

    /**
     * Only logs; the value addUserConsent returns is the same whether or not the limit is reached.
     */
    public final void warnIfLimitExceeded(Set<String> set, UserConsent userConsent) {
        if (!canAddConsent(set, userConsent)) {
            String format = String.format("{BugReporting.addUserConsent} User consent with key \"%s\" was dropped as max allowed user consents reached. Please note that you can add up to %s user consents.", Arrays.copyOf(new Object[]{CollectionsKt.U(set), this.configs.getMaxConsentsCount()}, 2));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            this.logWarning(format);
        }
    }

    /**
     * Logged as an error, unlike the length and count warnings, because a null here means the
     * consent is rejected.
     */
    public final void warnIfNotAdded(UserConsent userConsent) {
        if (userConsent == null) {
            ConsoleLogger.logError("IBG-BR", "{BugReporting.addUserConsent} User consent wasn\u2019t added. key can't be null or empty.");
        }
    }

    @Override
    public UserConsent addUserConsent(UserConsent userConsent, Set<String> set) {
        Intrinsics.checkNotNullParameter(userConsent, "consent");
        Intrinsics.checkNotNullParameter(set, "currentConsentKeys");

        String key = userConsent.getKey();
        // The key is checked before trimming, so a whitespace-only key is rejected here, while a
        // key such as " ab " passes and becomes ab in trimFields.
        UserConsent validatedConsent = (key == null || StringsKt.isBlank(key)) ? null : userConsent;

        UserConsent trimmedConsent = validatedConsent != null ? trimFields(validatedConsent) : null;
        // Trimming runs before truncation so the length limits apply to the trimmed text.
        UserConsent truncatedKey = trimmedConsent != null ? truncateKey(trimmedConsent) : null;

        if (truncatedKey != null) {
            UserConsent truncatedDesc = truncateDescription(truncatedKey);
            if (truncatedDesc != null) {
                // The count check sees the final key, so a trimmed or truncated key that matches
                // an existing one counts as a replacement.
                this.warnIfLimitExceeded(set, truncatedDesc);
                truncatedKey = truncatedDesc;
            } else {
                truncatedKey = null;
            }
        } else {
            truncatedKey = null;
        }

        this.warnIfNotAdded(truncatedKey);
        return truncatedKey;
    }
}
