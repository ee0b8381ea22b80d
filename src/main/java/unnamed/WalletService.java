/*
 * Holds the two collaborators the constructor receives, a LinkdataRepository and an
 * AccountProvider, in public final fields; the class adds no behaviour of its own, so callers
 * reach both directly.
 */
package unnamed;

/**
 * The core graph's link-account use case (built by FeatureModule.createLinkAccountUseCase):
 * links the user's account through the Linkdata API. Callers only receive it from the graph.
 */
public final class WalletService {
    public final LinkdataRepository linkdataRequestManager;
    public final AccountProvider accountPrefManager;

    public WalletService(LinkdataRepository linkdataRequestManager, AccountProvider accountPrefManager) {
        this.linkdataRequestManager = linkdataRequestManager;
        this.accountPrefManager = accountPrefManager;
    }
}
