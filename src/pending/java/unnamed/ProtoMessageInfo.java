/*
 * Holder for a protobuf message's syntax, field-presence flag, intFieldOffsets, fieldInfos array
 * and defaultInstance. The fields are public and set from outside; the getters return them
 * unchanged, and the arrays are returned as the same instances.
 */
package unnamed;

import com.google.protobuf.ProtoSyntax;

public final class ProtoMessageInfo implements MessageLayout {
	public ProtoSyntax syntax;
	public boolean fieldPresence;
	public int[] intFieldOffsets;
	public com.google.protobuf.o[] fieldInfos;
	public com.google.protobuf.c0 defaultInstance;

	@Override
	public boolean hasFieldPresence(){
		return fieldPresence;
	}

	@Override
	public com.google.protobuf.c0 getDefaultInstance(){
		return defaultInstance;
	}

	/**
	 * Gets the syntax of the type.
	 */
	@Override
	public ProtoSyntax getSyntax(){
		return syntax;
	}

	public int[] getIntFieldOffsets(){
		return intFieldOffsets;
	}

	public com.google.protobuf.o[] getFieldInfos(){
		return fieldInfos;
	}
}
