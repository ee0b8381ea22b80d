package dec.geo.sdk.businesslayer.data.notifications;

/**
 * Index 4 is not assigned, so getAttributeIDByID(4) returns null. TITLE's name string is
 * "MODIFIED_TITLE", not "TITLE".
 */
public enum AttributeID {

    APP_NAME(0, "APP_NAME"),
    TITLE(1, "MODIFIED_TITLE"),
    SUBTITLE(2, "SUBTITLE"),
    MESSAGE(3, "MESSAGE"),
    DATE(5, "DATE");

    private int index;
    private String name;

    AttributeID(int index, String name) {
        this.index = index;
        this.name = name;
    }

    /**
     * Use this method to find out the enum value from an index
     *
     * @param attributeIndex the index to look up
     * @return the matching value, or null if there is none
     */
    public static AttributeID getAttributeIDByID(int attributeIndex) {
        // This is a linear scan. It returns null for an index with no match, and callers must
        // check for it.
        AttributeID attributeID = null;
        AttributeID values[] = AttributeID.values();
        for (AttributeID temp : values) {
            if (temp.getID() == attributeIndex) {
                attributeID = temp;
                break;
            }
        }
        return attributeID;
    }

    public int getID() {
        return this.index;
    }

    public String getName() {
        return name;
    }
}
