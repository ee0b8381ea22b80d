/*
 * An immutable pair of strings, id and value, that can cross an Android Parcel and also kotlinx
 * serialization. serialize delegates field output to writeSelf. deserialize gathers fields into a
 * presence bit mask and passes it to the mask constructor, which puts the empty string in place of
 * any absent field. writeToParcel and IdValueModelCreator both use the order id then value, and
 * the two must stay in step.
 */
package com.torrodex.login.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.serialization.UnknownFieldException;

import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.DefaultConstructorMarker;
import unnamed.Encoder;
import unnamed.GeneratedSerializer;
import unnamed.Intrinsics;
import unnamed.KSerializer;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.SerializationConstructorMarker;
import unnamed.SerialDescriptor;
import unnamed.Serializable;
import unnamed.StringSerializer;

@Serializable
public final class IdValueModel implements Parcelable {
    public static final Companion Companion = new Companion(null);
    /**
     * Android uses this creator to rebuild instances from a Parcel.
     */
    public static final Parcelable.Creator<IdValueModel> CREATOR = new IdValueModelCreator();
    public final String id;
    public final String value;

    /**
     * A field is written only when the format asks for defaults or its value differs from the
     * default empty string. For example, id "" and value "x" produce only element 1 unless
     * shouldEncodeElementDefault is true for index 0.
     */
    public static final void writeSelf(IdValueModel self, CompositeEncoder output, SerialDescriptor serialDesc) {
        if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.id, "")) {
            output.encodeStringElement(serialDesc, 0, self.id);
        }

        if (output.shouldEncodeElementDefault(serialDesc, 1) || !Intrinsics.areEqual(self.value, "")) {
            output.encodeStringElement(serialDesc, 1, self.value);
        }

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof IdValueModel)) {
            return false;
        }
        IdValueModel model = (IdValueModel) other;
        if (!Intrinsics.areEqual(this.id, model.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.value, model.value)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The result is 31 times the id's hash plus the value's hash. For example, id "a" (hash
        // 97) and value "b" (hash 98) give 97*31+98 = 3105, so models that are equal under equals
        // get equal hashes.
        return this.id.hashCode() * 31 + this.value.hashCode();
    }

    @Override
    public String toString() {
        return "IdValueModel(id=" + this.id + ", value=" + this.value + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order must match the two readString calls in createFromParcel.
        out.writeString(this.id);
        out.writeString(this.value);
    }

    public static final class IdValueModelSerializer implements GeneratedSerializer<IdValueModel> {
        public static final IdValueModel.IdValueModelSerializer INSTANCE = new IdValueModel.IdValueModelSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // There is one String serializer per element, in index order 0 then 1.
            return new KSerializer<?>[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public IdValueModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            String id;
            String value;
            int seen;

            // Sequential mode means the format supplies every element in index order, so both are
            // read directly and the mask becomes 3 (bits 0 and 1).
            if (input.decodeSequentially()) {
                id = input.decodeStringElement(desc, 0);
                value = input.decodeStringElement(desc, 1);
                seen = 3;
            } else {
                id = null;
                value = null;
                seen = 0;
                boolean reading = true;
                // Otherwise elements may arrive in any order or be absent. -1 (DECODE_DONE) ends
                // the loop, and any other unexpected index throws UnknownFieldException.
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            id = input.decodeStringElement(desc, 0);
                            // Each read sets its bit, so input holding only value yields seen = 2,
                            // and the constructor then sets id to "".
                            seen |= 1;
                            break;
                        case 1:
                            value = input.decodeStringElement(desc, 1);
                            seen |= 2;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // endStructure must follow the last element read and come before the model is built.
            input.endStructure(desc);
            return new IdValueModel(seen, id, value, null);
        }

        @Override
        public void serialize(Encoder encoder, IdValueModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            IdValueModel.writeSelf(value, output, desc);
            output.endStructure(desc);
        }

        static {
            // The descriptor carries the serial name and declares two elements.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.login.data.model.IdValueModel", INSTANCE, 2);
            // The order of addElement calls fixes indices 0 and 1 as used by writeSelf and
            // deserialize; true marks each element optional, and both have the empty-string
            // default.
            serialDescriptor.addElement("id", true);
            serialDescriptor.addElement("value", true);
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<IdValueModel> serializer() {
            return IdValueModelSerializer.INSTANCE;
        }

        public Companion() {
        }
    }

    public static final class IdValueModelCreator implements Parcelable.Creator<IdValueModel> {
        @Override
        public final IdValueModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so id is read before value. A null from the
            // parcel fails the not-null checks in the two-string constructor.
            return new IdValueModel(parcel.readString(), parcel.readString());
        }

        @Override
        public final IdValueModel[] newArray(int size) {
            return new IdValueModel[size];
        }
    }

    public IdValueModel() {
        // Mask 3 marks both fields defaulted, so the result has id "" and value "".
        this(null, null, 3, null);
    }

    // Used by the serializer: bit i of seen is set when field i was present in the input.
    public IdValueModel(int seen, String id, String value, SerializationConstructorMarker serializationConstructorMarker) {
        if ((seen & 1) == 0) {
            // An absent id takes the same empty default that writeSelf omits, so an omitted field
            // decodes back to its original value.
            this.id = "";
        } else {
            this.id = id;
        }
        if ((seen & 2) == 0) {
            this.value = "";
        } else {
            this.value = value;
        }
    }

    public IdValueModel(String id, String value) {
        // Both strings must be non-null; this is the only constructor that checks them.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(value, "value");
        this.id = id;
        this.value = value;
    }

    public IdValueModel(String id, String value, int defaultsMask, DefaultConstructorMarker defaultConstructorMarker) {
        // This bridge handles default arguments. Bit 0 replaces id with "" and bit 1 replaces
        // value with "". For example, mask 2 with id "a" gives ("a", "").
        this((defaultsMask & 1) != 0 ? "" : id, (defaultsMask & 2) != 0 ? "" : value);
    }
}
