package unnamed;

/** The campaign metadata an {@link InAppMessage} holds. */
public class CampaignMetadata {
}
