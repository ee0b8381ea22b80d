/*
 * Checks user attributes against a maximum length from CoreServiceLocator. It also supplies a
 * transformer that filters a raw map down to allowed entries within that limit.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public abstract class UserAttributes {

	/**
	 * The event's category is checked as the key and its action as the value.
	 */
	public static boolean isValidAttribute(TrackingEvent event) {
		return isWithinLengthLimit(event.getCategory(), event.getAction());
	}

	/**
	 * The limit is inclusive and applies to key and value separately; with a limit of 90, a
	 * 90-character key passes and 91 fails. Each failure logs a notice, and a null key or value
	 * throws NullPointerException.
	 */
	public static boolean isWithinLengthLimit(String key, String value) {
		int maxLength = CoreServiceLocator.getMaxUserAttributeLength();
		boolean isValid = key.length() <= maxLength && value
				.length() <= maxLength;
		if (!isValid) {
			CoreLogger.log("IBG-Core",
					"Some user attributes weren't added. Max allowed user attributes characters limit is reached. Please note that you can add user attributes (key, value) with characters count up to " + maxLength + " characters.");
		}
		return isValid;
	}


	public static MapTransformer attributeFilter() {
		return new MapTransformer() {
			public HashMap filterAttributes(HashMap map) {
				HashMap validAttributes = new HashMap();
				// A null map yields an empty map rather than null.
				if (map != null) {
					for (Map.Entry updatedItem : (Set<Map.Entry>) map.entrySet()) {
						int attributeStatusCode = TrackingFacade.getStatusCode(
								(String) updatedItem.getKey());
						// Keys with status code 1 are dropped before any length check. Non-String
						// keys or values throw ClassCastException.
						if (attributeStatusCode != 1 && isWithinLengthLimit(
								(String) updatedItem.getKey(), (String) updatedItem.getValue())) {
							validAttributes.put((String) updatedItem.getKey(),
									(String) updatedItem.getValue());
						}
					}
				}
				return validAttributes;
			}

			@Override
			public Object apply(Object o) {
				return filterAttributes((HashMap) o);
			}
		};
	}
}
