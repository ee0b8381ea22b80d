/*
 * Checked exception with only the default constructor, so it carries no message.
 */
package dec.geo.sdk.generic.exceptions;

public class LanguageNotFoundException extends Exception {

}
