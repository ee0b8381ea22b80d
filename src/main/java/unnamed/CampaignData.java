package unnamed;

/** The campaign data an {@link InAppMessage} holds; nothing reads a member of it. */
public class CampaignData {
}
