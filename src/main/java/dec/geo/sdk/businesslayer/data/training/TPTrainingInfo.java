package dec.geo.sdk.businesslayer.data.training;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

/**
 * Identify and allow to update the local TrainingPlan structure.
 * Verify the id of notification and frame of the received information.
 *
 */
public class TPTrainingInfo extends Data {

	/**
	 * The logger manager
	 */
	private String TAG = TPTrainingInfo.class.getSimpleName();

	/**
	 * Represents ID frame
	 * Enable verify if the frame ID is correspond to the payload received
	 */
	private static int frameID = 232;
	/**
	 * Represents ID notification.
	 * Enable verify if the notification ID is correspond to the payload received
	 */
	private static int notificationIdentifier = 16;

	/**
	 * Represents identifier of training
	 */
	private String trainingID;

	/**
	 * This stays null until a TRAINING_ID payload has been received.
	 */
	public String getTrainingID() {
		return trainingID;
	}


	/**
	 * Fills the data structure with the common values
	 * 
	 * @param id is the payload identifier
	 * @param payloadValue the value of the payload
	 */
	@Override
	public void setCommonValue(ConfigPayloadIdentifier id, Object payloadValue) {
		switch (id) {

		case NOTIF_IDENTIFIER:
			// A mismatch is only logged. Parsing continues and this object is still filled in.
			if ((Integer) payloadValue !=(notificationIdentifier))
				SdkLog.e(TAG,"This object doesn't correspond to the frame.");
			break;
		case FRAME_ID:
			if ((Integer) payloadValue != (frameID))
				SdkLog.e(TAG,"This object doesn't correspond to the frame ID.");
			break;
		case TRAINING_ID:
			// The training ID arrives as hex-encoded ASCII. After decoding, surrounding whitespace
			// is trimmed, which also removes trailing padding spaces.
			setTrainingID(BytesStringUtils.hexStringtoAscii((String)payloadValue).trim());
			break;
		// Other identifiers are ignored without being logged.
		default:
			break;
		}

	}

	/**
	 * Sets the response frame ID
	 * 
	 * @param idFrame is the ID frame of the current message
	 */

	@Override
	public void setResponseFrameID(Integer idFrame) throws NoSuchMethodError {


	}

    /**
     * Sets the values of this object corresponding to a payload.
     * 
     * @param id is the payload identifier
     * @param payloadValue value of the payload
     */

	@Override
	public void setValue(ConfigPayloadIdentifier id, Object payloadValue) {

	}
	/**
	 * Sets the identifier of the training plan
	 * @param trainingID The identity of the plan
	 */
	private void setTrainingID(String trainingID) {
		this.trainingID = trainingID;
	}

	/**
	 * Returns a string representation of the object.
	 * 
	 * @return String representation of the object.
	 */

	@Override
	public String toString() {
		return "";
	}



}
