/*
 * Kotlin serialization handler that writes and reads a String as a primitive string value.
 */
package unnamed;

public final class StringSerializer implements KSerializer<String> {
	/**
	 * One shared instance is enough because the serializer holds no per-use state.
	 */
	public final static StringSerializer INSTANCE = new StringSerializer();
	/**
	 * The descriptor is built once and returned by getDescriptor.
	 */
	public final static SerialDescriptor descriptor = new PrimitiveSerialDescriptor("kotlin.String", PrimitiveKind.STRING.INSTANCE);

	@Override
	public SerialDescriptor getDescriptor() {
		return descriptor;
	}

	@Override
	public String deserialize(Decoder decoder) {
		Intrinsics.g(decoder, "decoder");
		return decoder.t();
	}

	@Override
	public void serialize(Encoder encoder, String value) {
		Intrinsics.g(encoder, "encoder");
		Intrinsics.g(value, "value");
		encoder.encodeString(value);
	}
}
