/*
 * LiteMessage subclass with a name, a count and two flags, reached through one default instance
 * registered in the static block. dispatch answers numbered requests from the LiteMessage runtime:
 * it subtracts one from n and returns an init marker, message info, a new instance, a new builder
 * or the default instance, and null for anything else. bitField0 tracks which fields are present:
 * setName sets 0x1 and hasCount tests 0x8.
 */
package unnamed;

public final class Profile2 extends LiteMessage<Profile2, ProfileBuilder> implements BuilderOwner {
    private static final Profile2 DEFAULT_INSTANCE;
    private int bitField0;
    private int count_;
    private boolean flagOne_;
    private boolean flagTwo_;
    private String name_ = "";

    public static Profile2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    static {
        final Profile2 default_INSTANCE = new Profile2();
        // Runs once at class initialization, so DEFAULT_INSTANCE is set before any static method
        // of this class runs.
        LiteMessage.registerDefaultInstance(Profile2.class, DEFAULT_INSTANCE = default_INSTANCE);
    }
    public static void setName(final Profile2 profile, final String name) {
        // getClass() throws NullPointerException on a null name before any field changes.
        name.getClass();
        profile.bitField0 |= 0x1;
        profile.name_ = name;
    }

    public final int getCount() {
        return this.count_;
    }

    @Override
    public final Object dispatch(final int n, Object o, Object o2) {
        // Example: n = 1 becomes case 0 and returns byte 1; n = 2 becomes case 1, which breaks to
        // the null return.
        switch (n - 1) {
            case 0: {
                o = (Byte)(byte)1;
                return o;
            }
            case 1: {
                break;
            }
            case 2: {
                o = new Object[] { "", "", "", "", "" };
                o2 = "";
                o = LiteMessage.newMessageInfo(Profile2.DEFAULT_INSTANCE, (String)o2, (Object[])o);
                return o;
            }
            case 3: {
                o = new Profile2();
                return o;
            }
            case 4: {
                o = new ProfileBuilder(null);
                return o;
            }
            case 5: {
                o = Profile2.DEFAULT_INSTANCE;
                return o;
            }
        }
        o = null;
        return o;
    }

    public final String getName() {
        return this.name_;
    }

    public final boolean isFlagOne() {
        return this.flagOne_;
    }

    public final boolean isFlagTwo() {
        return this.flagTwo_;
    }

    public final boolean hasCount() {
        int n;
        if ((this.bitField0 & 0x8) != 0) {
            n = 1;
        }
        else {
            n = 0;
        }
        return n != 0;
    }
}
