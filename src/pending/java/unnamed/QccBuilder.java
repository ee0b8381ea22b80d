package unnamed;

/**
 * Builder class for the {@link ProtobufMessage} Protobuf.
 */
public final class QccBuilder extends MessageBuilder<ProtobufMessage, QccBuilder> implements MessageAccessor {

	public QccBuilder() {
		super(ProtobufMessage.getDefaultInstance());
	}

	/**
	 * Set the text of the eventual protobuf.
	 *
	 * @param text the text to set
	 *
	 * @return this
	 */
	public final QccBuilder setText(String text) {
		// After a build the shared instance is copied before writing, so messages already built
		// never see later changes.
		if (isBuilt) {
			copyOnWrite();
			isBuilt = false;
		}

		// The text is stored through setName.
		ProtobufMessage.setName((ProtobufMessage) instance, text);
		return this;
	}

	/**
	 * Set the timestamp of the eventual protobuf.
	 *
	 * @param timestamp the timestamp to set
	 *
	 * @return this
	 */
	public final QccBuilder setTimestamp(long timestamp) {
		if (isBuilt) {
			copyOnWrite();
			isBuilt = false;
		}

		ProtobufMessage.setTimestamp((ProtobufMessage) instance, timestamp);
		return this;
	}

	/**
	 * The marker is ignored; this behaves like the no-argument constructor.
	 */
	public QccBuilder(BuilderMarker marker) {
		super(ProtobufMessage.getDefaultInstance());
	}
}
