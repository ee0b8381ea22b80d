/*
 * Models an identity lookup result: a subject string, an Identity object serialized under the key
 * "claims", three lists of IdValueModel, and a location string. It can travel two ways. The
 * generated IdentityResponseSerializer decodes into the bitmask constructor, which fills absent
 * optional elements with "" or an empty list, and it encodes through writeSelf, which leaves out
 * values equal to those defaults. The Android Parcel path writes and reads the fields in one fixed
 * order in writeToParcel and ParcelCreator. Both serializer methods share the static
 * childSerializers array, indexed by element position.
 */
package com.torrodex.login.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.serialization.UnknownFieldException;

import unnamed.ArrayListSerializer;
import unnamed.CollectionsKt;
import unnamed.CompositeDecoder;
import unnamed.CompositeEncoder;
import unnamed.Decoder;
import unnamed.DefaultConstructorMarker;
import unnamed.Encoder;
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
public final class IdentityResponse implements Parcelable {

  public static final Companion Companion = new Companion(null);

  /**
   * Decoded from element 0; when absent from the input it becomes "", so it is never null after
   * deserialization.
   */
  public final String sub;
  /**
   * Serialized under the name "claims", the only element the descriptor marks as required.
   */
  public final Identity identity;
  public final List<IdValueModel> roles;
  public final List<IdValueModel> identifiers;
  public final List<IdValueModel> additionalInformation;
  public final String location;

  /**
   * Every argument is checked for null, so the lists and strings must be supplied; defaults are
   * applied only by the serialization constructor below.
   */
  public IdentityResponse(String sub, Identity identity, List<IdValueModel> roles, List<IdValueModel> identifiers,
                          List<IdValueModel> additionalInformation, String location) {
    Intrinsics.checkNotNullParameter(sub, "sub");
    Intrinsics.checkNotNullParameter(identity, "identity");
    Intrinsics.checkNotNullParameter(roles, "roles");
    Intrinsics.checkNotNullParameter(identifiers, "identifiers");
    Intrinsics.checkNotNullParameter(additionalInformation, "additionalInformation");
    Intrinsics.checkNotNullParameter(location, "location");
    this.sub = sub;
    this.identity = identity;
    this.roles = roles;
    this.identifiers = identifiers;
    this.additionalInformation = additionalInformation;
    this.location = location;
  }


  /**
   * Android rebuilds instances through this creator; it must read values in exactly the order
   * writeToParcel writes them.
   */
  public final static Creator<IdentityResponse> CREATOR = new ParcelCreator();

  /**
   * Indexed by element position; slots 0, 1 and 5 are null because those serializers are chosen
   * directly, and slots 2–4 hold list serializers for IdValueModel.
   */
  public static final KSerializer<Object>[] childSerializers;

  public final static class IdentityResponseSerializer implements GeneratedSerializer<IdentityResponse> {

    public final static IdentityResponse.IdentityResponseSerializer INSTANCE;
    public final static PluginGeneratedSerialDescriptor descriptor;

    static {
      IdentityResponse.IdentityResponseSerializer identityResponseSerializer = new IdentityResponse.IdentityResponseSerializer();
      INSTANCE = identityResponseSerializer;
      // Declares six elements whose index order must match every switch case, bit and array slot
      // below; the boolean marks an element as optional, and only "claims" is false.
      PluginGeneratedSerialDescriptor serialDesc = new PluginGeneratedSerialDescriptor(
          "com.torrodex.login.data.model.IdentityResponse", identityResponseSerializer, 6);
      serialDesc.addElement("sub", true);
      serialDesc.addElement("claims", false);
      serialDesc.addElement("roles", true);
      serialDesc.addElement("identifiers", true);
      serialDesc.addElement("additional_information", true);
      serialDesc.addElement("location", true);
      descriptor = serialDesc;
    }

    @Override
    public KSerializer<?>[] childSerializers() {
      // Slots 2–4 come from the shared static array so that deserialize and writeSelf use the same
      // list serializer instances.
      KSerializer<?>[] childSerializers = IdentityResponse.getChildSerializers();
      // column 0 -> String
      // column 1 -> Identity
      // column 2 -> List<IdValueModel>
      // column 3 -> List<IdValueModel>
      // column 4 -> List<IdValueModel>
      // column 5 -> String
      return new KSerializer<?>[]{
          StringSerializer.INSTANCE,
          Identity.IdentitySerializer.INSTANCE,
          childSerializers[2],
          childSerializers[3],
          childSerializers[4],
          StringSerializer.INSTANCE};
    }

    @Override
    public SerialDescriptor getDescriptor() {
      return descriptor;
    }

    @Override
    public KSerializer<?>[] typeParametersSerializers() {
      return GeneratedSerializer.DefaultImpls.typeParametersSerializers(this);
    }

    @Override
    public IdentityResponse deserialize(Decoder decoder) {
      Intrinsics.checkNotNullParameter(decoder, "decoder");
      SerialDescriptor descriptor = getDescriptor();
      CompositeDecoder inputComposite = decoder.beginStructure(descriptor);
      KSerializer<Object>[] childSerializers = IdentityResponse.getChildSerializers();
      // When the decoder reads elements strictly in order, all six are read once by index and
      // every bit is set, so no defaults are applied.
      boolean decodeSomething = inputComposite.decodeSequentially();
      String sub = null;
      List<IdValueModel> additionalInformation = null;
      Identity identity = null;
      String location = null;
      List<IdValueModel> identifiers = null;
      List<IdValueModel> roles = null;
      // Bit n records that element n was seen; the constructor uses it to choose between the
      // decoded value and a default.
      int bitMask = 0;
      if (decodeSomething) {
        sub = inputComposite.decodeStringElement(descriptor, 0);
        identity = inputComposite.decodeSerializableElement(descriptor, 1, Identity.IdentitySerializer.INSTANCE, null);
        roles = (List<IdValueModel>) inputComposite.decodeSerializableElement(descriptor, 2, childSerializers[2], null);
        identifiers = (List<IdValueModel>) inputComposite.decodeSerializableElement(descriptor, 3, childSerializers[3], null);
        additionalInformation = (List<IdValueModel>) inputComposite.decodeSerializableElement(descriptor, 4, childSerializers[4], null);
        location = inputComposite.decodeStringElement(descriptor, 5);
        bitMask = 0x3F;
      } else {
        boolean loop = true;
        while (loop) {
          // A result of -1 means no more elements; any index outside 0–5 throws
          // UnknownFieldException.
          int inputCompositeOrdinal = inputComposite.decodeElementIndex(descriptor);
          switch (inputCompositeOrdinal) {
            case -1: {
              loop = false;
              break;
            }
            case 0: {
              sub = inputComposite.decodeStringElement(descriptor, 0);
              bitMask |= 0x1;
              break;
            }
            case 1: {
              // The value decoded so far is handed back to the decoder as the previous value, so a
              // repeated key does not start from null.
              identity = inputComposite.decodeSerializableElement(descriptor, 1, Identity.IdentitySerializer.INSTANCE, identity);
              bitMask |= 0x2;
              break;
            }
            case 2: {
              roles = (List<IdValueModel>) inputComposite.decodeSerializableElement(descriptor, 2, childSerializers[2], roles);
              bitMask |= 0x4;
              break;
            }
            case 3: {
              identifiers = (List<IdValueModel>) inputComposite.decodeSerializableElement(descriptor, 3, childSerializers[3], identifiers);
              bitMask |= 0x8;
              break;
            }
            case 4: {
              additionalInformation = (List<IdValueModel>) inputComposite.decodeSerializableElement(descriptor, 4, childSerializers[4], additionalInformation);
              bitMask |= 0x10;
              break;
            }
            case 5: {
              location = inputComposite.decodeStringElement(descriptor, 5);
              bitMask |= 0x20;
              break;
            }
            default:
              throw new UnknownFieldException(inputCompositeOrdinal);
          }
        }
      }
      // Closes the structure before the object is built, so a malformed tail fails before a
      // half-read instance is returned.
      inputComposite.endStructure(descriptor);
      // Example: input holding only "claims" and "roles" gives bitMask 0x2|0x4 = 0x6, so sub and
      // location become "" and the other two lists become empty.
      return new IdentityResponse(bitMask, sub, identity, roles, identifiers, additionalInformation, location, null);
    }

    @Override
    public void serialize(Encoder encoder, IdentityResponse self) {
      Intrinsics.checkNotNullParameter(encoder, "encoder");
      Intrinsics.checkNotNullParameter(self, "value");
      SerialDescriptor serialDesc = getDescriptor();
      CompositeEncoder output = encoder.beginStructure(serialDesc);
      // writeSelf does the per-element work between beginStructure and endStructure.
      IdentityResponse.writeSelf(self, output, serialDesc);
      output.endStructure(serialDesc);
    }
  }

  public static final class Companion  {
    public Companion() {
      super();
    }

    public final KSerializer<IdentityResponse> serializer() {
      return IdentityResponseSerializer.INSTANCE;
    }

    public Companion(DefaultConstructorMarker $constructor_marker) {
      this();
    }
  }

  public static final class ParcelCreator implements Creator<IdentityResponse> {

    @Override
    public final IdentityResponse createFromParcel(Parcel parcel) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      String newSub = parcel.readString();
      // Reads the nested Identity in place, at the position where writeToParcel wrote it, right
      // after the subject.
      Identity ident = Identity.CREATOR.createFromParcel(parcel);
      ArrayList roles = null;

      // Each list is stored as an int count followed by that many IdValueModel entries; a negative
      // count makes the ArrayList constructor throw IllegalArgumentException.
      int size = parcel.readInt();
      roles = new ArrayList<>(size);
      for (int i = 0; i != size; ++i) {
        IdValueModel idValueModel = IdValueModel.CREATOR.createFromParcel(parcel);
        roles.add(idValueModel);
      }

      int iterator_len = parcel.readInt();
      List identifierList = new ArrayList<>(iterator_len);
      int index = 0;
      // Same read as the roles loop, written as a while loop; index is the number of entries read
      // so far.
      while (index < iterator_len) {
        index++;
        Object obj = IdValueModel.CREATOR.createFromParcel(parcel);
        identifierList.add(obj);
      }

      int addInfoSize = parcel.readInt();
      ArrayList addInfoList = new ArrayList<>(addInfoSize);
      for (int i = 0; i != addInfoSize; ++i) {
        IdValueModel addInfo = IdValueModel.CREATOR.createFromParcel(parcel);
        addInfoList.add(addInfo);
      }

      // Java evaluates arguments left to right, so location is read last, after the three lists,
      // which matches the write order. A null string read back for sub or location fails the
      // constructor's null checks.
      return new IdentityResponse(newSub, ident, (List<IdValueModel>)roles, identifierList, addInfoList, parcel.readString());
    }

    @Override
    public final IdentityResponse[] newArray(int size) {
      return new IdentityResponse[size];
    }
  }

  public final Identity getIdentity() {
    return this.identity;
  }

  @Override
  public String toString() {
    return "IdentityResponse(sub=" + this.sub + ", identity=" + this.identity + ", roles=" + this.roles + ", identifiers=" + this.identifiers + ", additionalInformation=" + this.additionalInformation + ", location=" + this.location + ")";
  }

  @Override
  public int hashCode() {
    // Combines the six field hashes with multiplier 31 in declaration order, covering the same
    // fields that equals compares.
    return (
        (
            (
                (
                    (
                        this.sub.hashCode() * 31
                            + this.identity.hashCode()
                    )
                        * 31
                        + this.roles.hashCode()
                )
                    * 31
                    + this.identifiers.hashCode()
            )
                * 31
                + this.additionalInformation.hashCode()
        ) * 31
            + this.location.hashCode()
    );
  }

  @Override
  public boolean equals(Object object) {
    // Compares the fields one at a time and returns false at the first one that differs.
    if (this == object) {
      return true;
    } else if (!(object instanceof IdentityResponse)) {
      return false;
    } else {
      IdentityResponse identityResponseClass = (IdentityResponse)object;
      if (!Intrinsics.areEqual(this.sub, identityResponseClass.sub)) {
        return false;
      } else if (!Intrinsics.areEqual(this.identity, identityResponseClass.identity)) {
        return false;
      } else if (!Intrinsics.areEqual(this.roles, identityResponseClass.roles)) {
        return false;
      } else if (!Intrinsics.areEqual(this.identifiers, identityResponseClass.identifiers)) {
        return false;
      } else if (!Intrinsics.areEqual(this.additionalInformation, identityResponseClass.additionalInformation)) {
        return false;
      } else {
        return Intrinsics.areEqual(this.location, identityResponseClass.location);
      }
    }
  }

  @Override
  public int describeContents() {
    // Zero reports that the parcel carries no file descriptors or other special objects.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "out");
    // The write order here (sub, identity, the three counted lists, location) is the contract that
    // ParcelCreator reads back.
    parcel.writeString(this.sub);
    this.identity.writeToParcel(parcel, flags);
    List<IdValueModel> list = this.roles;
    parcel.writeInt(list.size());
    Iterator<IdValueModel> iterator = list.iterator();
    while (iterator.hasNext()) {
      IdValueModel value = iterator.next();
      value.writeToParcel(parcel, flags);
    }
    List<IdValueModel> identifiersList = this.identifiers;
    parcel.writeInt(identifiersList.size());
    iterator = identifiersList.iterator();
    while (iterator.hasNext()) {
      IdValueModel value = iterator.next();
      value.writeToParcel(parcel, flags);
    }
    List<IdValueModel> addInfoList = this.additionalInformation;
    parcel.writeInt(addInfoList.size());
    iterator = addInfoList.iterator();
    while (iterator.hasNext()) {
      IdValueModel value = iterator.next();
      value.writeToParcel(parcel, flags);
    }
    parcel.writeString(this.location);
  }
  static {
    KSerializer<IdValueModel> idValueModelSerializer = IdValueModel.IdValueModelSerializer.INSTANCE;
    // Runs at class initialization; the serializer methods read this array through
    // getChildSerializers, so every slot they use, 2 to 4, is filled before any serialization
    // call.
    childSerializers = new KSerializer[]{
        null,
        null,
        new ArrayListSerializer<IdValueModel>(idValueModelSerializer),
        new ArrayListSerializer<IdValueModel>(idValueModelSerializer),
        new ArrayListSerializer<IdValueModel>(idValueModelSerializer),
        null};
  }

  public static final KSerializer<Object>[] getChildSerializers() {
    return childSerializers;
  }

  /**
   * Receives the decoder's bitmask of present elements. Bit 2 (claims) is mandatory, and every
   * other missing element gets its default instead of the null passed in.
   */
  public IdentityResponse(int bitmask, String sub, Identity identity, List<IdValueModel> roles, List<IdValueModel> identifiers,
                          List<IdValueModel> additionalInformation, String location, SerializationConstructorMarker serializationConstructorMarker) {
    super();
    // When the claims bit is missing, throwMissingFieldException throws, so no instance without an
    // identity is built on this path.
    if ((bitmask & 2) != 2) {
      PluginExceptionsKt.throwMissingFieldException(bitmask, 2, IdentityResponseSerializer.INSTANCE.getDescriptor());
    }
    if ((bitmask & 1) == 0) {
      this.sub = "";
    } else {
      this.sub = sub;
    }
    this.identity = identity;
    if ((bitmask & 4) == 0) {
      this.roles = CollectionsKt.emptyList();
    } else this.roles = roles;
    if ((bitmask & 8) == 0) {
      this.identifiers = CollectionsKt.emptyList();
    } else this.identifiers = identifiers;
    if ((bitmask & 16) == 0) {
      this.additionalInformation = CollectionsKt.emptyList();
    } else this.additionalInformation = additionalInformation;
    if ((bitmask & 32) == 0) {
      this.location = "";
    } else this.location = location;
  }

  public static final void writeSelf(IdentityResponse self, CompositeEncoder output, SerialDescriptor serialDesc) {
    KSerializer<Object>[] childSerializers = IdentityResponse.getChildSerializers();
    // Each optional element is skipped when it equals its default, unless the encoder asks for
    // defaults; the bitmask constructor restores the same default on decode, so a round trip keeps
    // the value.
    if (output.shouldEncodeElementDefault(serialDesc, 0) || !Intrinsics.areEqual(self.sub, "")) {
      output.encodeStringElement(serialDesc, 0, self.sub);
    }
    // Identity has no default and is always written, matching its required flag in the descriptor.
    output.encodeSerializableElement(serialDesc, 1, Identity.IdentitySerializer.INSTANCE, self.identity);
    if (output.shouldEncodeElementDefault(serialDesc, 2) || !Intrinsics.areEqual(self.roles, CollectionsKt.emptyList())) {
      output.encodeSerializableElement(serialDesc, 2, childSerializers[2], self.roles);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 3) || !Intrinsics.areEqual(self.identifiers, CollectionsKt.emptyList())) {
      output.encodeSerializableElement(serialDesc, 3, childSerializers[3], self.identifiers);
    }
    if (output.shouldEncodeElementDefault(serialDesc, 4) || !Intrinsics.areEqual(self.additionalInformation, CollectionsKt.emptyList())) {
      output.encodeSerializableElement(serialDesc, 4, childSerializers[4], self.additionalInformation);
    }
    if ((output.shouldEncodeElementDefault(serialDesc, 5))
        || !Intrinsics.areEqual(self.location, "")) {
      output.encodeStringElement(serialDesc, 5, self.location);
    }
  }
}
