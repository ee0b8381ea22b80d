package dec.geo.sdk.businesslayer.data.training;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Update the TrainingPlan data structure
 * 
 * 
 */
public class TPSessionUpdate {

	public static class Update extends Data {

		/**
		 * The frame ID stays null until setFrameID or setCommonValue(FRAME_ID) is called.
		 */
		private Integer frameID;

		/**
		 * The logger manager
		 */
		private String TAG = Update.class.getSimpleName();

		/**
		 * Defines the status of session about if the session is done. Status of
		 * session:
		 * 0: To do (0)
		 * 1: Done (1)
		 * 
		 */

		public enum Status {
			TODO (0, "TO DO"), DONE (1, "DONE") ;

			private String name;
			private Integer statusID;

			/**
			 * Define the Status Enumeration.
			 */
			Status(Integer statusID, String name) {
				this.statusID = statusID;
				this.name = name;
			}

			/**
			 * Getter to obtain instance of status.Use the ID.
			 *
			 * @param id represents the Integer to obtain the associated status
			 */
			public static Status getStatusById(Integer id) {
				for (Status statusID : values()) {
					// A null id causes a NullPointerException here. An ID that matches no status
					// returns null.
					if (statusID.statusID.intValue() == id.intValue()) {
						return statusID;
					}
				}
				return null;
			}

			public int getID() {
				return statusID;
			}

			public String getName() {
				return name;
			}
		}

		/**
		 * Index of the week.
		 */
		private int weekIndex;

		/**
		 * Status of the session. Mark session by status.
		 * @see Status
		 */
		private Status status;

		/**
		 * Index of the session.
		 */
		private int sessionIndex;

		/**
		 * Instantiates an update with week index and session index set to 0.
		 */
		public Update() {
			// The status is left null by this constructor, so getHmValues puts a null STATUS into
			// the map until setStatus is called.
			weekIndex = 0;
			sessionIndex = 0;
		}

		public Update(int weekIndex, int sessionIndex, Status status) {
			this.weekIndex = weekIndex;
			this.sessionIndex = sessionIndex;
			this.status = status;
		}

		/**
		 * Get FrameID.
		 * @return int
		 */
		public int getFrameID() {
			// Unboxing frameID throws a NullPointerException if no frame ID has been set.
			return frameID;
		}

		/**
		 * Gets the payloads associated with the session updating.
		 *
		 * @return HashMap<String,Object> it contains the payloads of the update.
		 */
		public HashMap<String, Object> getHmValues() {
			HashMap<String, Object> hm; // this is the data contained in the HashMap
			hm = new HashMap<>();
			hm.put(ConfigPayloadIdentifier.WEEK_INDEX.name(), weekIndex);
			hm.put(ConfigPayloadIdentifier.SESSION_INDEX.name(), sessionIndex);
			hm.put(ConfigPayloadIdentifier.STATUS.name(), status);
			return hm;
		}

		/**
		 * Sets the value matching the given payload identifier.
		 *
		 * @param payload
		 * @param value
		 */
		@Override
		public void setCommonValue(ConfigPayloadIdentifier payload, Object value) {
			// Every payload handled here is expected to be an Integer. Any other type throws a
			// ClassCastException before the switch is reached.
			Integer v = (Integer) value;
			switch (payload) {
			case FRAME_ID:
				setFrameID(v);
				break;
			case WEEK_INDEX:
				setWeekIndex(v);
				break;
			case SESSION_INDEX:
				setSessionIndex(v);
				break;
			case STATUS:
				// A status ID that matches no status sets the status to null.
				setStatus(Status.getStatusById(v));
				break;
			// Identifiers that are not handled are logged and ignored, not rejected.
			default:
				SdkLog.e(TAG,"unknown payload for this object : " + "Payload : " + payload.name() + "value : "+ v);
				break;
			}
		}


		/**
		 * Sets ID Frame
		 * @param id
		 */
		public void setFrameID(Integer id) {
			this.frameID = id;

		}
		/**
		 * Sets the index of the session
		 * @param index for the session
		 */
		public void setSessionIndex(int index) {
			this.sessionIndex = index;

		}

		/**
		 * Sets the status
		 * @param status
		 */
		public void setStatus(Status status) {
			this.status = status;

		}

		/**
		 * Sets the response frame ID
		 * @param integer
		 */
		@Override
		public void setResponseFrameID(Integer integer) throws NoSuchMethodError {

		}

		/**
		 * Sets the values of this object corresponding to a payload.
		 * 
		 * @param id is the payload identifier
		 * @param payloadValue the value of the payload
		 */

		@Override
		public void setValue(ConfigPayloadIdentifier id, Object payloadValue) {

		}

		/**
		 * Sets the index of the week
		 * @param index for the week in plan
		 */
		public void setWeekIndex(int index) {
			this.weekIndex = index;

		}

		@Override
		public String toString() {
			return "";
		}


		/**
		 * Returns the index of the session to be marked.
		 *
		 * @return int that corresponding of the index of the session
		 */
		public int getSessionIndex() {
			return sessionIndex;
		}

		/**
		 * Returns the status of the session.
		 *
		 * @return Status: "to do" or "done".
		 */
		public Status getStatus() {
			return status;
		}

		/**
		 * Returns the index of the week to be marked.
		 *
		 * @return int that corresponding of the index of the week
		 */
		public int getWeekIndex() {
			return weekIndex;
		}

	}
	
	
	
	/**
	 * Update object encapsulating the list of sessions to update
	 */
	private List<Update> updateList;
	/**
	 * Identity of the training plan to update
	 */
	private String trainingID;
	
	
	/**
	 * Instantiates and update with a specific trainingID. Prepares
	 * to add {@link Update} objects to this training plan.
	 * 
	 * @param trainingID identityOf the plan to update
	 */	
	public TPSessionUpdate(String trainingID) {
		updateList = new ArrayList<>();
		this.trainingID = trainingID;
	}
	
	/**
	 * Adds update objects to the list of updates to encapsulate
	 * @param update the objects to add with the list
	 */	
	public void addUpdate(Update... update) {
		// The updates are added in the order given, and duplicates are kept.
		for (Update u : update) {
			updateList.add(u);
		}
	}
	
	/**
	 * Returns the identity of the training plan concerned by updates {@link Update}
	 * @return String trainingID
	 */
	public String getTrainingID() {
		return trainingID;
	}
	
	/**
	 * Returns the list of updates {@link Update} related to the plan identified by the trainingID
	 * @return List<Update>
	 */
	public List<Update> getUpdates() {
		// This returns the live list, so the caller can change the pending updates.
		return updateList;
	}
	
	/**
	 * Sets the identity of the plan
	 * @param trainingID the identity to set for the plan
	 */
	public void setTrainingID(String trainingID) {
		this.trainingID = trainingID;
		
	}	

}
