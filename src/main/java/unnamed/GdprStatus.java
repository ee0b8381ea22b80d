/*
 * Immutable record of the two consent answers and the id of the server storage entry holding them.
 * isAccepted requires both answers, so cgu true with privacy false counts as not accepted.
 * getScreenIndex hands back storageId unchanged.
 */
package unnamed;

/**
 * The user's answer to the terms (CGU) and the privacy notice as the server keeps it in the CGU
 * user storage (key 8), with the id of that storage entry: the terms screen replaces that entry
 * when the user answers again.
 */
public final class GdprStatus {
    public final int storageId;
    public final boolean cguConsent;
    public final boolean privacyConsent;

    public GdprStatus(int storageId, boolean cguConsent, boolean privacyConsent) {
        this.storageId = storageId;
        this.cguConsent = cguConsent;
        this.privacyConsent = privacyConsent;
    }

    public boolean getCguConsent() {
        return cguConsent;
    }

    public boolean getPrivacyConsent() {
        return privacyConsent;
    }

    public boolean isAccepted() {
        return cguConsent && privacyConsent;
    }

    /**
     * The CGU screen is opened on the stored entry (0 when none is stored yet).
     */
    public int getScreenIndex() {
        return storageId;
    }

    @Override
    public String toString() {
        return "GdprStatus(storageId=" + storageId + ", cguConsent=" + cguConsent + ", privacyConsent=" + privacyConsent + ")";
    }
}
