/*
 * Static checks for validating arguments. Each one returns normally when its condition holds,
 * often handing the value back. Otherwise it throws NullPointerException for a null reference or
 * IllegalArgumentException for a failed condition. checkNotEmpty chains the null check and the
 * emptiness check, and checkNotEmptyIfPresent skips both for null.
 */
package unnamed;

import android.text.TextUtils;

/**
 * Static argument and state checks that throw on violation.
 */
public final class AppAuthPreconditions {

	// Throws a NullPointerException when the object is null.
	public static <T> T requireNonNullClass(T object) {
		// Calling getClass dereferences the object, so null throws a NullPointerException.
		object.getClass();
		return object;
	}

	/**
	 * The message is turned into text with String.valueOf, so a null message becomes the text
	 * "null" rather than causing a second exception.
	 */
	public static void checkArgument(boolean expression, Object errorMessage) {
		if (!expression)
			throw new IllegalArgumentException(String.valueOf(errorMessage));
	}

	/**
	 * The message is formatted only when the check fails.
	 */
	public static void checkArgumentFormat(boolean expression, String errorMessageFormat, Object... errorMessageArgs) {
		if (!expression)
			throw new IllegalArgumentException(String.format(errorMessageFormat, errorMessageArgs));
	}

	/**
	 * Example: checkNotNull(x, "user") returns x when it is set, and throws a NullPointerException
	 * with the message user when x is null.
	 */
	public static <T> T checkNotNull(T reference, Object errorMessage) {
		if (reference == null)
			throw new NullPointerException(String.valueOf(errorMessage));
		return reference;
	}

	/**
	 * Ensures the given string is neither {@code null} nor empty.
	 *
	 * @param reference
	 * 		string to check
	 * @param errorMessage
	 * 		errorMessage to print in the Exception
	 *
	 * @return given string
	 */
	public static String checkNotEmpty(String reference, Object errorMessage) {
		// Null throws NullPointerException; an empty string throws IllegalArgumentException.
		checkNotNull(reference, errorMessage);
		checkArgument(!TextUtils.isEmpty(reference), errorMessage);
		return reference;
	}

	/**
	 * Ensures the given string is not empty when it's not {@code null}
	 * but doesn't throw any exception when it is {@code null}.
	 *
	 * @param reference
	 * 		string to check
	 * @param errorMessage
	 * 		errorMessage to print in the Exception
	 *
	 * @return given string
	 */
	public static String checkNotEmptyIfPresent(String reference, Object errorMessage) {
		if (reference != null) {
			checkNotEmpty(reference, errorMessage);
		}
		return reference;
	}
}
