/*
 * LiteMessage subclass with a name, a count, three booleans and an optional DetailsMessage. One
 * default instance is registered when the class loads and is used to create builders. bitField0
 * tracks which fields are present: setName sets 0x1, which hasName reads, and hasDetails reads
 * 0x20. dispatch subtracts one from n and returns an init marker, message info, a new instance, a
 * new ProtoBuilder2 or the default instance, and null otherwise.
 */
package unnamed;

public final class Settings2 extends LiteMessage<Settings2, ProtoBuilder2> implements BuilderOwner {
    private static final Settings2 DEFAULT_INSTANCE;
    private int bitField0;
    private int count_;
    private DetailsMessage subMessage_;
    private String name_ = "";
    private boolean enabled_;
    private boolean visible_;
    private boolean active_;

    public static ProtoBuilder2 newBuilder() {
        // The builder comes from createBuilder on the default instance; the cast expects it to be
        // a ProtoBuilder2.
        return (ProtoBuilder2)DEFAULT_INSTANCE.createBuilder();
    }

    public static Settings2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static void setName(final Settings2 settings, final String name) {
        // There is no null check here, so a null name is stored and hasName still becomes true.
        settings.bitField0 |= 0x1;
        settings.name_ = name;
    }

    public final boolean isEnabled() {
        return this.enabled_;
    }

    public final boolean isVisible() {
        return this.visible_;
    }

    public final boolean hasDetails() {
        return (this.bitField0 & 0x20) != 0;
    }

    public final boolean isActive() {
        return this.active_;
    }

    public final boolean hasName() {
        return (this.bitField0 & 0x1) != 0;
    }

    public final int getCount() {
        return this.count_;
    }

    @Override
    public final Object dispatch(final int n, Object o, Object o2) {
        switch (n - 1) {
            case 0: {
                return (byte)1;
            }
            case 1: {
                break;
            }
            case 2: {
                o = new Object[] { "", "", "", "", "", "", "" };
                o2 = "";
                return LiteMessage.newMessageInfo(Settings2.DEFAULT_INSTANCE, (String)o2, (Object[])o);
            }
            case 3: {
                return new Settings2();
            }
            case 4: {
                return new ProtoBuilder2(null);
            }
            case 5: {
                return Settings2.DEFAULT_INSTANCE;
            }
        }
        // Case 1 and any n outside 1 to 6 end here.
        return null;
    }

    public final String getName() {
        return this.name_;
    }

    public final DetailsMessage getSubMessage() {
        final DetailsMessage subMessage_ = this.subMessage_;
        DetailsMessage default_INSTANCE;
        // An unset sub-message reads as DetailsMessage's default instance instead of null.
        if (subMessage_ == null) {
            default_INSTANCE = DetailsMessage.getDefaultInstance();
        }
        else {
            default_INSTANCE = subMessage_;
        }
        return default_INSTANCE;
    }

    static {
        final Settings2 default_INSTANCE = new Settings2();
        LiteMessage.registerDefaultInstance(Settings2.class, DEFAULT_INSTANCE = default_INSTANCE);
    }
}
