package unnamed;

public final class SyncStrategyFactory {

    public final boolean newImpl;

    public SyncStrategyFactory(boolean enableCtvSdkIdentity) {
        this.newImpl = enableCtvSdkIdentity;
    }

    // Returns the CTV implementation when the flag is set, otherwise the standard one
    public final SdkIdentity create() {
        if (newImpl) {
            return new CtvSdkIdentity();
        } else {
            return new StandardSdkIdentity();
        }
    }
}
