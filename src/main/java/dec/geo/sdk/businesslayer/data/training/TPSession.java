package dec.geo.sdk.businesslayer.data.training;

import dec.geo.sdk.businesslayer.config.data.ConfigPayloadIdentifier;
import dec.geo.sdk.businesslayer.data.Data;
import dec.geo.sdk.utils.bytes.BytesStringUtils;
import dec.geo.sdk.utils.logger.SdkLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.SortedMap;
import java.util.TreeMap;

import java.util.Arrays;
import io.reactivex.Observable;

/**
 * Data structure associated with the training plan.
 * Corresponds to the sessions.
 *
 */
public class TPSession extends Data {
	/**
	 * The logger manager
	 */
	private static String TAG = TPSession.class.getSimpleName();
	/**
	 * Estimated duration of the session.
	 */
	private int estimate;
	/**
	 * Index of the session.
	 */
	private int index;
	/**
	 * Ordered sequence of phase.
	 */
	private SortedMap<Integer, TPPhase> smPhase;
	/**
	 * Session of training.
	 */
	private String title;

	/**
	 * To create the TPSession object.
	 * Sets the index of the session and the SortedMap of the TPPhase
	 * Associates the phase to the session.
	 * 
	 * @param index session
	 */
	public TPSession(int index) {
		this.index = index;
		// A TreeMap keeps the phases sorted by phase index, so getPhases emits them in ascending
		// index order.
		smPhase = new TreeMap<>();
		title = "";
	}

	/**
	 * Adds a phase into the session.
	 * @param phase to be added
	 */
	public void addPhase(TPPhase phase) {
		// A phase whose index is already present replaces the earlier phase with that index.
		smPhase.put(phase.getIndex(), phase);
	}

	/**
	 * Gets the payloads associated with the session.
	 *
	 * @return HashMap<String,Object> 
	 */
	public HashMap<String, Object> getHmValuesForSession() {
		HashMap<String, Object> hmTs;
		hmTs = new HashMap<>();
		hmTs.put(ConfigPayloadIdentifier.INDEX.name(), index);
		hmTs.put(ConfigPayloadIdentifier.ESTIMATE.name(), estimate);
		return hmTs;
	}

	/**
	 * Generate the list of payloads according to the title of session.
	 * For the unicity of the return type,the return type is a HashMap.
	 * The STRING payload will be surrounded by the STRING_LENGTH payload.
	 *
	 * @return Observable emitting one HashMap<String,Object> per chunk
	 */
	public Observable<HashMap<String, Object>> getHmValuesForTitle() {
		// The title uses the same 17-byte chunking as the phase description. For example, a
		// 20-byte title gives one 17-byte chunk and then a 3-byte chunk.
		byte[] byteStr = BytesStringUtils.stringToAsciiByteArray(title);
		int length = byteStr.length;
		final int chunk = 17;
		final int orphans = byteStr.length % chunk;
		final int chunks = orphans > 0 ? (length / chunk) : (length / chunk);
		return Observable.create(obs -> {
			HashMap<String, Object> hmTs;
			try {
				  // Full chunks are sent before the remainder so the pieces keep their byte order.
				  for (int i = 0; i < (chunks); i++) { // iterate over chunks first
					hmTs = new HashMap<>();
					hmTs.put(ConfigPayloadIdentifier.STRING_LENGTH.name(),chunk);
					hmTs.put(ConfigPayloadIdentifier.STRING.name(),BytesStringUtils.byteArrayToHexString(Arrays.copyOfRange(byteStr, chunk * i, (chunk * (i + 1))), false));
					obs.onNext(hmTs);
					}
				  if (orphans > 0) {// and then with orphans
					hmTs = new HashMap<>();
					hmTs.put(ConfigPayloadIdentifier.STRING_LENGTH.name(),orphans);
					hmTs.put(ConfigPayloadIdentifier.STRING.name(),BytesStringUtils.byteArrayToHexString(Arrays.copyOfRange(byteStr, chunks * chunk,(chunks * chunk) + orphans + 1), false));
					obs.onNext(hmTs);
					}
				obs.onComplete();
			} 
			catch (Exception ex) {
						obs.onError(ex);
					}
				  });
		}

	/**
	 * Generate the list of payloads according to the title of session.
	 * For the unicity of the return type,the return type is a HashMap.
	 * The STRING payload will be surrounded by the STRING_LENGTH payload.
	 *
	 * @return List<HashMap<String,Object>> 
	 */	
	
	public List<HashMap<String, Object>> getHmValuesForTitleList() {
		// This is the eager list form of getHmValuesForTitle, and both methods must chunk the
		// title the same way.
		byte[] byteStr = BytesStringUtils.stringToAsciiByteArray(title);
		HashMap<String, Object> hmTs;
		List<HashMap<String, Object>> listTs = new ArrayList<>();
		int length = byteStr.length;
		final int chunk = 17;
		final int orphans = byteStr.length % chunk;
		final int chunks = orphans > 0 ? (length / chunk) : (length / chunk);
		for (int i = 0; i < (chunks); i++) { // iterate over chunks first
			hmTs = new HashMap<>();
			hmTs.put(ConfigPayloadIdentifier.STRING_LENGTH.name(),chunk);
			hmTs.put(ConfigPayloadIdentifier.STRING.name(),BytesStringUtils.byteArrayToHexString(Arrays.copyOfRange(byteStr, chunk * i, (chunk * (i + 1))), false));
			listTs.add(hmTs);
		}
		if (orphans > 0) {// and then with orphans
			hmTs = new HashMap<>();
			hmTs.put(ConfigPayloadIdentifier.STRING_LENGTH.name(),orphans);
			hmTs.put(ConfigPayloadIdentifier.STRING.name(),BytesStringUtils.byteArrayToHexString(Arrays.copyOfRange(byteStr, chunks * chunk,(chunks * chunk) + orphans + 1), false));
			listTs.add(hmTs);
		}
		return listTs;		
		
	}
		
			
	/**
	 * Gets the number (size) of the phases
	 *
	 * @return size of sequence of phase.
	 */
	public int getNbOfPhases(){
		return smPhase.size();
	}

	/**
	 * Gets the phases of the session.
	 *
	 * @return Observable emitting each TPPhase
	 */
	public  Observable<TPPhase> getPhases(){
		// The phases are read when the Observable is subscribed, so any phases added before
		// subscribing are included.
		return Observable.create(sub -> {
			try {
				for (TPPhase phase : smPhase.values()) {
					sub.onNext(phase);
				}
				sub.onComplete();
			}
			catch (Exception e){
				SdkLog.e(TAG, e.getMessage());
				sub.onError(e);
			}
		});
	}

	/**
	 * Gets the estimated duration of the session.
	 *
	 * @return int that corresponding of the duration estimated of the session
	 */
	public int getEstimate() {
		return estimate;
	}

	/**
	 * Gets the index of the session of training.
	 *
	 * @return int that corresponding of the index of the session
	 */
	public int getIndex() {
		return index;
	}

	/**
	 * Gets the list of phases created.
	 *
	 * @return SortedMap TPPhases
	 */
	public SortedMap<Integer, TPPhase> getPhasesMap(){
		// This returns the live map, so changes made through it affect this session directly.
		return smPhase;
	}

	/**
	 * Gets the session of training.
	 *
	 * @return String that corresponding of the title of the session
	 */
	public String getTitle() {
		return title;
	}

    /**
     * Fills the data structure with the common values.
     * 
     * @param id is the payload identifier
     * @param payloadValue the value of the payload
     */
	@Override
	public void setCommonValue(ConfigPayloadIdentifier id, Object payloadValue) {
	}

	/**
	 * Sets the estimated duration of the session.
	 * @param estimate duration of the session.
	 */
	public void setEstimate(int estimate) {
		this.estimate = estimate;
	}

	/**
	 * Sets the index of the session.
	 * @param index of the session
	 */
	public void setIndex(int index) {
		this.index = index;
	}

	/**
	 * Sets the response frame. Able to ensure that the message received is
	 * the correct answer.
	 * 
	 * @param idFrame is the ID frame of the current message
	 */
	@Override
	public void setResponseFrameID(Integer idFrame) throws NoSuchMethodError {
	}

	/**
	 * Sets the title of session.
	 */
	public void setTitle(String title) {
		this.title = title;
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
	 * Returns a string representation of the object.
	 * 
	 * @return a string representation of the object.
	 */
	@Override
	public String toString() {
		return "";
	}

}
