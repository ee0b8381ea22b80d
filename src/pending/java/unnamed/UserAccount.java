/*
 * Account record serialized under JSON field names such as organization_user_id and last_sync. It
 * holds ids, an agent, an access token, two optional values tcfcs and tcfv, and a last-sync time
 * stored as text.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Date;

public final class UserAccount {
    @SerializedName("agent")
    private final String agent;

    @SerializedName("id")
    private final String id;

    @SerializedName("last_sync")
    private final String lastSync;

    @SerializedName("organization_user_id")
    private final String organizationUserId;

    @SerializedName("token")
    private final AccessToken token;

    @SerializedName("tcfcs")
    private final String tcfcs;

    @SerializedName("tcfv")
    private final Integer tcfv;

    public UserAccount(
        String id,
        String organizationUserId,
        String agent,
        AccessToken token,
        String tcfcs,
        Integer tcfv,
        Date date
    ) {
        // id, organizationUserId, agent and token must be non-null; tcfcs and tcfv may be null.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(organizationUserId, "organizationUserId");
        Intrinsics.checkNotNullParameter(agent, "agent");
        Intrinsics.checkNotNullParameter(token, "token");

        this.id = id;
        this.organizationUserId = organizationUserId;
        this.agent = agent;
        this.token = token;
        this.tcfcs = tcfcs;
        this.tcfv = tcfv;
        // The Date is kept only as the string DateFormatUtils.format produces, so the serialized
        // last_sync is that formatted text.
        this.lastSync = DateFormatUtils.format(date);
    }
}
