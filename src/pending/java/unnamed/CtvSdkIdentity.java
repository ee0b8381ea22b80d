/*
 * Fixed SDK identity whose getters return the name and id constants set in the constructor.
 */
package unnamed;

public final class CtvSdkIdentity implements SdkIdentity {
    public final String name;
    public final String sdkId;

    public CtvSdkIdentity() {
        name = "ctv";
        sdkId = "sdk-ctv";
    }

    @Override
    public String getSdkId() {
        return sdkId;
    }

    @Override
    public String getName() {
        return name;
    }
}
