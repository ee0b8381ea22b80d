package unnamed;

/** The campaign metadata an {@link InAppMessage} holds; nothing reads a member of it. */
public class CampaignMetadata {
}
