package dec.geo.sdk.businesslayer.data.training;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;

import java.util.HashMap;
import java.util.SortedMap;
import java.util.TreeMap;

import io.reactivex.Observable;

/**
 * Data structure associated with the training plan.
 * Corresponds to  the weeks.
 *
 */

public class TPWeek extends Data {

	/**
	 * Ordered sequence of session.
	 */
	private SortedMap<Integer, TPSession> smSession;
	/**
	 * Index of the week.
	 */
	private int weekIndex;

	/**
	 * Instantiates the TPWeek and associates the weekIndex with the tree map data structure.
	  Associates the weekIndex.
	 * @param weekIndex the week index
	 */
	public TPWeek(int weekIndex) {
		this.weekIndex = weekIndex;
		// Sessions are kept sorted by session index, so they are emitted in ascending order.
		smSession = new TreeMap<>();
	}

	/**
	 * Adds a sessions to the week.
	 * @param session TPSession
	 */
	public void addSession(TPSession session) {
		// A session whose index is already present replaces the earlier session with that index.
		smSession.put(session.getIndex(), session);
	}

	/**
	 * Gets the payloads associated with each session of the week.
	 *
	 * @return Observable emitting the payloads of each session.
	 */
	public Observable<HashMap<String, Object>> getHmValuesForSession() {
		// This emits one map per session, in ascending session-index order, and builds each map
		// when the Observable is subscribed.
		return Observable.create(e -> {
			try {
				for (TPSession session : smSession.values())
					e.onNext(session.getHmValuesForSession());
				e.onComplete();
			}

			catch (Exception ex) {
				e.onError(ex);
			} 
		});

	}

	/**
	 * Gets the payloads associated with the week index.
	 * 
	 * @return HashMap<String,Object>
	 */
	public HashMap<String, Object> getHmValuesForWeekIndex() {
		HashMap<String, Object> hmTs;
		hmTs = new HashMap<>();
		hmTs.put(ConfigPayloadIdentifier.INDEX.name(), weekIndex);
		return hmTs;
	}

	/**
	 * Gets the session from the ID of session.
	 * @param index of session 
	 * @return TPSession
	 */
	public TPSession getSessionByIndex(int index) {
		// It returns null when the week has no session with this index.
		return smSession.get(index);
	}

	/**
	 * Gets an ordered sequence of session
	 * @return Observable emitting each session created.
	 */
	public Observable<TPSession> getSessions() {
		return Observable.create(e -> {
			try {
				for (TPSession session : smSession.values()) {
					e.onNext(session);
				}
				e.onComplete();
			}
			catch (Exception ex) {
				e.onError(ex);
			}
		});
	}

	/**
	 * Returns a string representation of the object.
	 * 
	 * @return a string representation of the object.
	 */
	@Override
	public String toString() {
		return " Week index : " + weekIndex;
	}

	/**
	 * Gets the sessions of the week.
	 * @return SortedMap of the sessions by index.
	 */
	public SortedMap<Integer, TPSession> getSessionsMap(){
		// This returns the live map and not a copy.
		return smSession;
	}

	/**
	 * Gets the index of the week.
	 *
	 * @return int that corresponds of the index week
	 */
	public int getWeekIndex() {
		return weekIndex;
	}

    /**
     * Fills the data structure with the common values.
     * 
     * @param id is the payload identifier
     * @param payloadValue is the value of the payload
     */
	@Override
	public void setCommonValue(ConfigPayloadIdentifier id, Object payloadValue)  {
	}

	/**
	 * Sets the response frame .Able to ensure that the message received is
	 * the correct answer.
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
	 * Sets the week number
	 */
	public void setWeekIndex(int week) {
		this.weekIndex = week;
	}

}
