/*
 * A protobuf-lite message that holds one repeated list of EntryMessage items, with a shared
 * default instance registered when the class loads.
 */
package unnamed;

import java.util.List;

public final class EntryListMessage extends GeneratedMessageLite<EntryListMessage, EntryListMessageBuilder> implements BuilderOwner {

	private static final EntryListMessage defaultInstance = new EntryListMessage();

	private ProtobufList<EntryMessage> items;

	public EntryListMessage() {
		this.items = GeneratedMessageLite.emptyProtobufList();
	}

	static {
		// Runs after defaultInstance is assigned, because the field initializer comes first in the
		// source.
		GeneratedMessageLite.registerDefaultInstance(EntryListMessage.class, defaultInstance);
	}

	public static EntryListMessage getDefaultInstance() {
		return defaultInstance;
	}

	public static EntryListMessage getDefault() {
		return defaultInstance;
	}

	@Override
	public final Object dynamicMethod(int method, Object arg0, Object arg1) {
		// The method code minus one selects the result; codes outside 1 to 6 return null.
		switch (method - 1) {
			case 0:
				return (byte) 1;
			case 1:
				return null;
			case 2:
				Object[] objArray = {"", EntryMessage.class};
				return GeneratedMessageLite.newMessageInfo(defaultInstance, "", objArray);
			case 3:
				return new EntryListMessage();
			case 4:
				return new EntryListMessageBuilder(null);
			case 5:
				return defaultInstance;
		}
		return null;
	}

	public final List<EntryMessage> getItemsList() {
		// Returns the internal list itself, not a copy.
		return this.items;
	}

	public final int getItemsCount() {
		return this.items.size();
	}
}
