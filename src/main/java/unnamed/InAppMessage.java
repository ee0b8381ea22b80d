/*
 * Holds the fields shared by an in-app message: campaign data, message type and a raw string map,
 * all set by the constructor and read back through getters or the public fields.
 */
package unnamed;

import com.google.firebase.inappmessaging.model.MessageType;

import java.util.Map;

/** Base class which represents FIAM message model. */
public abstract class InAppMessage {

  /**
   * The constructor never assigns this field, so getCampaignMetadata returns null unless code sets
   * it directly.
   */
  @Deprecated public CampaignMetadata campaignMetadata;

  public CampaignData campaignData;

  public MessageType messageType;

  /** Raw data of in app message. */
  public Map<String, String> data;

  public InAppMessage(
      CampaignData campaignData, MessageType messageType, Map<String, String> data) {
    this.campaignData = campaignData;
    this.messageType = messageType;
    this.data = data;
  }

  public CampaignData getCampaignData() {
    return campaignData;
  }

  @Deprecated
  public CampaignMetadata getCampaignMetadata() {
    return this.campaignMetadata;
  }

  public MessageType getMessageType() {
    return this.messageType;
  }
}
