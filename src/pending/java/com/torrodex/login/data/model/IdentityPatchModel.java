/*
 * An immutable record of a birthdate, a gender, a given name and a family name that crosses
 * Android Parcels and kotlinx serialization. DateSerializer and GenderSerializer encode birthdate
 * and gender. writeSelf skips those two at their defaults, null and UNSPECIFIED, and writes both
 * names every time under the keys given_name and family_name. deserialize collects a presence bit
 * mask for the mask constructor, which throws unless both name bits are set and fills in defaults
 * for the optional fields. writeToParcel and IdentityPatchModelCreator must use the same field
 * order.
 */
package com.torrodex.login.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Date;

import kotlinx.serialization.UnknownFieldException;

import unnamed.BuiltinSerializersKt;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.DateSerializer;
import unnamed.DefaultConstructorMarker;
import unnamed.Encoder;
import unnamed.GenderSerializer;
import unnamed.GeneratedSerializer;
import unnamed.Intrinsics;
import unnamed.KSerializer;
import unnamed.PluginExceptionsKt;
import unnamed.PluginGeneratedSerialDescriptor;
import unnamed.SerializationConstructorMarker;
import unnamed.SerialDescriptor;
import unnamed.Serializable;
import unnamed.StringSerializer;

@Serializable
public final class IdentityPatchModel implements Parcelable {
    public static final Companion Companion = new Companion(null);
    public static final Parcelable.Creator<IdentityPatchModel> CREATOR = new IdentityPatchModelCreator();
    /**
     * Birthdate is the only field allowed to be null; the other three are checked in the public
     * constructor.
     */
    public final Date birthdate;
    public final Identity.Gender gender;
    public final String firstname;
    public final String lastname;

    public static final void writeSelf(IdentityPatchModel self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Birthdate is written when it is non-null or when the format asks for defaults. With
        // defaults off, a null birthdate leaves no element 0 in the output.
        if (output.shouldEncodeElementDefault(serialDesc, 0) || self.birthdate != null) {
            output.encodeNullableSerializableElement(serialDesc, 0, DateSerializer.INSTANCE, self.birthdate);
        }

        // Gender is omitted when it is UNSPECIFIED, the value that the mask constructor restores
        // when the element is absent.
        if (output.shouldEncodeElementDefault(serialDesc, 1) || self.gender != Identity.Gender.UNSPECIFIED) {
            output.encodeSerializableElement(serialDesc, 1, GenderSerializer.INSTANCE, self.gender);
        }

        // Both names are declared as required elements, so they are written unconditionally.
        output.encodeStringElement(serialDesc, 2, self.firstname);
        output.encodeStringElement(serialDesc, 3, self.lastname);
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
        if (!(other instanceof IdentityPatchModel)) {
            return false;
        }
        IdentityPatchModel model = (IdentityPatchModel) other;
        if (!Intrinsics.areEqual(this.birthdate, model.birthdate)) {
            return false;
        }
        if (this.gender != model.gender) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstname, model.firstname)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastname, model.lastname)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Date birthdate = this.birthdate;
        // A null birthdate adds 0. Each field is then folded in with a multiplier of 31, in the
        // same order that equals compares them.
        return (((birthdate == null ? 0 : birthdate.hashCode()) * 31 + this.gender.hashCode()) * 31 + this.firstname.hashCode()) * 31 + this.lastname.hashCode();
    }

    @Override
    public String toString() {
        return "IdentityPatchModel(birthdate=" + this.birthdate + ", gender=" + this.gender + ", firstname=" + this.firstname + ", lastname=" + this.lastname + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // writeSerializable accepts a null birthdate, which readSerializable returns as null.
        out.writeSerializable(this.birthdate);
        // Gender is stored by constant name because createFromParcel rebuilds it with valueOf.
        out.writeString(this.gender.name());
        out.writeString(this.firstname);
        out.writeString(this.lastname);
    }

    public static final class IdentityPatchModelSerializer implements GeneratedSerializer<IdentityPatchModel> {
        public static final IdentityPatchModel.IdentityPatchModelSerializer INSTANCE = new IdentityPatchModel.IdentityPatchModelSerializer();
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
            // These serializers follow element indices 0 to 3. The Date serializer is wrapped as
            // nullable to match the nullable birthdate.
            return new KSerializer<?>[]{BuiltinSerializersKt.getNullable(DateSerializer.INSTANCE), GenderSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE};
        }

        @Override
        public IdentityPatchModel deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder input = decoder.beginStructure(desc);
            Date date = null;
            Identity.Gender gender;
            String firstname;
            String lastname;
            int seen;

            // In sequential mode all four elements are read in order and the mask is 15 (bits 0 to
            // 3), which passes the name check in the constructor.
            if (input.decodeSequentially()) {
                date = input.decodeNullableSerializableElement(desc, 0, DateSerializer.INSTANCE, null);
                gender = input.decodeSerializableElement(desc, 1, GenderSerializer.INSTANCE, null);
                firstname = input.decodeStringElement(desc, 2);
                lastname = input.decodeStringElement(desc, 3);
                seen = 15;
            } else {
                gender = null;
                firstname = null;
                lastname = null;
                seen = 0;
                boolean reading = true;
                while (reading) {
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            // The current value is passed in as the previous one, so a repeated
                            // element decodes with knowledge of the earlier read.
                            date = input.decodeNullableSerializableElement(desc, 0, DateSerializer.INSTANCE, date);
                            seen |= 1;
                            break;
                        case 1:
                            gender = input.decodeSerializableElement(desc, 1, GenderSerializer.INSTANCE, gender);
                            seen |= 2;
                            break;
                        case 2:
                            firstname = input.decodeStringElement(desc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            lastname = input.decodeStringElement(desc, 3);
                            seen |= 8;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }

            input.endStructure(desc);
            // The mask constructor, not this method, rejects input that lacks either name.
            return new IdentityPatchModel(seen, date, gender, firstname, lastname, null);
        }

        @Override
        public void serialize(Encoder encoder, IdentityPatchModel value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            IdentityPatchModel.writeSelf(value, output, desc);
            output.endStructure(desc);
        }

        static {
            // The descriptor declares four elements. Birthdate and gender are optional (true) and
            // the names are required (false).
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.torrodex.login.data.model.IdentityPatchModel", INSTANCE, 4);
            serialDescriptor.addElement("birthdate", true);
            serialDescriptor.addElement("gender", true);
            // Names are serialized as given_name and family_name, not as the Java field names.
            serialDescriptor.addElement("given_name", false);
            serialDescriptor.addElement("family_name", false);
            descriptor = serialDescriptor;
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final KSerializer<IdentityPatchModel> serializer() {
            return IdentityPatchModel.IdentityPatchModelSerializer.INSTANCE;
        }

        public Companion() {
        }
    }

    public static final class IdentityPatchModelCreator implements Parcelable.Creator<IdentityPatchModel> {
        @Override
        public final IdentityPatchModel createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are read left to right, matching writeToParcel. valueOf throws if the
            // stored name is not a constant of Identity.Gender.
            return new IdentityPatchModel((Date) parcel.readSerializable(), Identity.Gender.valueOf(parcel.readString()),
                    parcel.readString(), parcel.readString());
        }

        @Override
        public final IdentityPatchModel[] newArray(int size) {
            return new IdentityPatchModel[size];
        }
    }

    public IdentityPatchModel(Date birthdate, Identity.Gender gender, String firstname, String lastname) {
        // Birthdate is left unchecked, so a null is allowed here.
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(firstname, "firstname");
        Intrinsics.checkNotNullParameter(lastname, "lastname");
        this.birthdate = birthdate;
        this.gender = gender;
        this.firstname = firstname;
        this.lastname = lastname;
    }

    // Used by the serializer: bit i of seen0 is set when field i was present; given and family name are required.
    public IdentityPatchModel(int seen0, @Serializable(with = DateSerializer.class) Date birthdate, @Serializable(with = GenderSerializer.class) Identity.Gender gender, String firstname, String lastname, SerializationConstructorMarker serializationConstructorMarker) {
        // 12 means bits 2 and 3, the two names. For example, seen0 = 5 (birthdate and given name)
        // masks to 4, not 12, so a missing-field exception built from the descriptor is thrown.
        if (12 != (seen0 & 12)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 12, IdentityPatchModelSerializer.INSTANCE.getDescriptor());
        }
        // A missing birthdate becomes null, the same default that writeSelf skips.
        this.birthdate = (seen0 & 1) == 0 ? null : birthdate;
        if ((seen0 & 2) == 0) {
            // A missing gender becomes UNSPECIFIED, so a model whose gender writeSelf omitted
            // decodes back to the same value.
            this.gender = Identity.Gender.UNSPECIFIED;
        } else {
            this.gender = gender;
        }

        this.firstname = firstname;
        this.lastname = lastname;
    }
}
