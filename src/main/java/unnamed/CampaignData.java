package unnamed;

/** The campaign data an {@link InAppMessage} holds. */
public class CampaignData {
}
