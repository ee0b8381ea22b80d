/*
 * A protobuf-lite style message holding an id, a name, a list of config items, a sub-message and
 * several boolean flags. Field presence is tracked as bits in zza: 1 for the id, 2 for the name, 8
 * for the secondary, 64 for the extra. The static setters change an instance in place. One default
 * instance is created and registered in the static block, and dynamicMethod answers the runtime's
 * requests for that default, new instances, builders and schema info.
 */
package unnamed;

import java.util.List;

public final class ConfigProto extends GeneratedMessageBase<
        ConfigProto, SessionInfoBuilder> implements
        BuilderOwner {
    /**
     * Shared instance returned by getDefaultInstance and used as the template in newBuilder.
     */
    private static final ConfigProto DEFAULT_INSTANCE;

    static {
        ConfigProto configProto = new ConfigProto();

        DEFAULT_INSTANCE = configProto;

        // Registers the instance so the message runtime can look up the default for this class.
        GeneratedMessageBase.registerDefaultInstance(ConfigProto.class, configProto);
    }

    // Field names are resolved by name by the message runtime.
    private int zza;
    private int zze;
    private String zzf = "";
    private snc<ConfigItem> zzg = GeneratedMessageBase.emptyList();
    private SubMessage zzi;

    private boolean zzj;
    private boolean zzk;
    private boolean zzl;

    private boolean zzh;

    public static SessionInfoBuilder newBuilder() {
        return (SessionInfoBuilder)DEFAULT_INSTANCE.createBuilder();
    }

    public static ConfigProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(ConfigProto messageInstance, String str) {
        // Sets presence bit 2 along with the value, so hasName-style checks see the name as set
        // even when it equals the empty default.
        messageInstance.zza |= 2;
        messageInstance.zzf = str;
    }

    public static void setItem(
            ConfigProto messageInstance, int index, ConfigItem item) {
        // Calling getClass on a null item throws NullPointerException before the list is touched.
        item.getClass();
        snc<ConfigItem> protobufList = messageInstance.zzg;
        // Unless c() is true, the list is replaced by the copy from mutableCopy before set writes
        // into it, so the shared empty default list is not written.
        if (!protobufList.c()) {
            messageInstance.zzg = GeneratedMessageBase.mutableCopy(protobufList);
        }
        messageInstance.zzg.set(index, item);
    }

    public final int getItemCount() {
        return zzg.size();
    }

    public final ConfigItem getItem(int index) {
        return zzg.get(index);
    }

    public final boolean hasSecondary() {
        return (zza & 8) != 0;
    }

    public final SubMessage getSubMessage() {
        SubMessage message = zzi;
        // An unset sub-message is read as SubMessage's default instance, never as null.
        return message == null ? SubMessage.getDefaultInstance() : message;
    }

    public final boolean isFlagJ() {
        return zzj;
    }

    public final boolean isFlagK() {
        return zzk;
    }

    public final boolean hasExtra() {
        return (zza & 64) != 0;
    }

    public final boolean isFlagL() {
        return zzl;
    }

    @Override
    public final Object dynamicMethod(
            int methodToInvoke, Object arg1, Object arg2) {
        // Codes are 1-based, so subtracting one maps code 1 to case 0. Code 1 returns byte 1, 4 a
        // new empty message, 5 a new builder and 6 the shared default. Code 2 and any unknown code
        // return null.
        switch (methodToInvoke - 1) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // Schema table handed to newMessageInfo; ConfigItem.class gives the element type
                // of the repeated item field.
                Object[] objects =
                        new Object[]{
                                "", "", "", "", ConfigItem.class,
                                "", "", "", "", ""};
                return GeneratedMessageBase.newMessageInfo(DEFAULT_INSTANCE, "", objects);
            case 3:
                return new ConfigProto();
            case 4:
                return new SessionInfoBuilder(null);
            case 5:
                return DEFAULT_INSTANCE;
            default:
                return null;
        }
    }

    public final boolean hasId() {
        return (zza & 1) != 0;
    }

    public final int getId() {
        return zze;
    }

    public final String getName() {
        return zzf;
    }

    public final List<ConfigItem> getItemsList() {
        return zzg;
    }
}
