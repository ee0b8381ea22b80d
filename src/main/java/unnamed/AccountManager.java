/*
 * Maps the user storage Single from LinkdataRepository into a GdprStatus; a fetch error passes
 * through the map unchanged.
 */
package unnamed;

import io.reactivex.Single;

/**
 * The user's account data kept on the Sports-Tracking-Data server that the login flow reads.
 */
public final class AccountManager {
    public final LinkdataRepository linkdataRequestsManager;

    public AccountManager(LinkdataRepository linkdataRequestsManager) {
        this.linkdataRequestsManager = linkdataRequestsManager;
    }

    /**
     * The terms count as accepted once the CGU user storage holds a value; the terms screen only
     * stores one when the user accepts both the terms and the privacy notice.
     */
    public Single<GdprStatus> getGdprStatus() {
        return linkdataRequestsManager.fetchUserStorage().map(storage -> {
            // Id 0, a null value or an empty value each mean not accepted. For example, id 7 with
            // an empty value gives false, and that one flag fills both GdprStatus booleans.
            boolean accepted = storage.getId() != 0 && storage.getValue() != null && !storage.getValue().isEmpty();
            return new GdprStatus(storage.getId(), accepted, accepted);
        });
    }
}
