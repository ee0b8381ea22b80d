/*
 * Calls provide on the module and returns its result through ClientPreconditions.checkNotNull.
 */
package unnamed;

public final class PayloadMapper implements ClientSupplier<Payload> {

	public static Payload create(PayloadModule source) {
		return ClientPreconditions.checkNotNull(source.provide());
	}
}
