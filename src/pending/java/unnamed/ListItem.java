/*
 * Defines the row models of a list as a family of nested subclasses of one abstract base, plus
 * negative view-type codes that can be read as static constants, through static getters, or
 * through the Companion instance. Each row has two separate notions of sameness: getUuid gives an
 * identity string, while equals and hashCode compare the wrapped content. The base constructor
 * draws a random uuid. Rows that wrap a vendor, purpose or data processing report an id or name
 * copied from that object at construction instead, and spacer and divider rows report their own id
 * field. The fields uuid, id, vendorId, purposeName and subtitle are public and not final, and
 * getUuid reads them anew on each call.
 */
package unnamed;



import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import java.util.UUID;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Base of the list row models; each row has a string uuid used as its identity, random unless a
 * subclass overrides getUuid.
 */
public abstract class ListItem {
    /**
     * Single shared instance whose getViewTypeN methods forward to the matching static getters. It
     * is built through the marker constructor, which ignores its null argument.
     */
    public static final Companion Companion = new Companion(null);

    /**
     * View-type codes are negative, VIEW_TYPE_n equal to -n, so they cannot collide with
     * non-negative codes chosen elsewhere.
     */
    public static final int VIEW_TYPE_1 = -1;
    public static final int VIEW_TYPE_2 = -2;
    public static final int VIEW_TYPE_3 = -3;
    public static final int VIEW_TYPE_4 = -4;
    public static final int VIEW_TYPE_5 = -5;
    public static final int VIEW_TYPE_6 = -6;
    public static final int VIEW_TYPE_7 = -7;
    public static final int VIEW_TYPE_8 = -8;
    public static final int VIEW_TYPE_9 = -9;
    public static final int VIEW_TYPE_10 = -10;
    public static final int VIEW_TYPE_11 = -11;
    public static final int VIEW_TYPE_12 = -12;
    public static final int VIEW_TYPE_13 = -13;
    public static final int VIEW_TYPE_14 = -14;
    public static final int VIEW_TYPE_15 = -15;
    public static final int VIEW_TYPE_16 = -16;
    public static final int VIEW_TYPE_17 = -17;

    /**
     * Set by the ListItem constructor to a random UUID string. It is public and not final, so any
     * code may overwrite it, and the base getUuid returns whatever it holds at the time of the
     * call.
     */
    @NotNull
    public String uuid;

    /**
     * Identity for rows that do not override it. The value does not depend on content, so two rows
     * with equal content still report different uuids.
     */
    @NotNull
    public String getUuid() {
        return uuid;
    }

    /**
     * Row wrapping one BulkData. Equality and hash delegate to that object, so two BulkItem rows
     * holding equal data compare equal even though their random uuids differ.
     */
    public static final class BulkItem extends ListItem {
        @NotNull
        public final BulkData bulkItem;

        public BulkItem(@NotNull BulkData bulkItem) {
            super();
            this.bulkItem = bulkItem;
        }

        public final BulkData getBulkItem() {
            return this.bulkItem;
        }


        public String toString() {
            return "BulkItem(bulkItem=" + bulkItem + ')';
        }

        /**
         * Looks only at bulkItem, as equals does, so equal rows always give equal hashes.
         */
        public int hashCode() {
            return (bulkItem).hashCode();
        }

        /**
         * Checks reference identity first, then rejects null and every other row kind through the
         * instanceof test, then compares the wrapped data null-safely with Intrinsics.areEqual.
         * The other content rows follow the same three steps.
         */
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof BulkItem)) {
                return false;
            }
            return Intrinsics.areEqual(bulkItem, ((BulkItem) other).bulkItem);
        }
    }

    /**
     * Row holding one string. A TextItem and a TextItemSmall with the same text are not equal,
     * because each equals accepts only its own class.
     */
    public static final class TextItem extends ListItem {
        @NotNull
        public final String text;

        public TextItem(@NotNull String text) {
            super();
            this.text = text;
        }

        public final String getText() {
            return this.text;
        }


        public String toString() {
            return "TextItem(text=" + text + ')';
        }

        public int hashCode() {
            return (text).hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof TextItem)) {
                return false;
            }
            return Intrinsics.areEqual(text, ((TextItem) other).text);
        }
    }

    /**
     * Row whose equality and hash rest on the section title alone. Two sections with the same
     * title compare equal and share a hash while keeping distinct random uuids.
     */
    public static final class SectionItem extends ListItem{
        @NotNull
        public final String sectionTitle;

        public SectionItem(@NotNull String sectionTitle) {
            super();
            this.sectionTitle = sectionTitle;
        }

        public final String getSectionTitle() {
            return sectionTitle;
        }


        public String toString() {
            return "SectionItem(sectionTitle=" + sectionTitle + ')';
        }

        public int hashCode() {
            return sectionTitle.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SectionItem)) {
                return false;
            }
            return Intrinsics.areEqual(sectionTitle, ((SectionItem) other).sectionTitle);
        }
    }

    /**
     * Row wrapping a Vendor, with identity taken from the vendor id and equality taken from the
     * whole vendor object. Two rows may therefore share a uuid yet be unequal when their vendor
     * objects are not equal.
     */
    public final static class VendorItem extends ListItem {
        @NotNull
        public final Vendor vendor;

        /**
         * Copied from the vendor at construction, so the uuid stays fixed even if the vendor's id
         * changes later.
         */
        public String vendorId;
        public VendorItem(@NotNull Vendor vendor) {
            super();
            // The id is read before the vendor field is stored, so a null vendor throws
            // NullPointerException here and no row is created.
            vendorId=vendor.getId();
            this.vendor = vendor;
        }

        public final Vendor getVendor() {
            return this.vendor;
        }


        /**
         * Uses the vendor id as the uuid, so rows for the same vendor keep the same identity
         * across rebuilds.
         */
        @NotNull
        public String getUuid() {
            return (String) vendorId;
        }

        public String toString() {
            return "VendorItem(vendor=" + vendor + ')';
        }

        /**
         * Derived from the vendor alone, not from vendorId, which keeps it consistent with equals.
         */
        public int hashCode() {
            return (vendor).hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof VendorItem)) {
                return false;
            }
            return Intrinsics.areEqual(vendor, (( VendorItem) other).vendor);
        }
    }

    /**
     * Row wrapping a Purpose, with identity taken from the purpose name and equality and hash
     * taken from the purpose object.
     */
    public final static class PurposeItem extends ListItem {
        @NotNull
        public final Purpose purpose;

        /**
         * Copied from purpose.getName() in the constructor and read by getUuid. It is public and
         * mutable, so reassigning it changes the row's identity without affecting equality or
         * hash.
         */
        public String purposeName;

        public PurposeItem(@NotNull Purpose purpose) {
            super();
            purposeName = purpose.getName();
            this.purpose = purpose;
        }

        public final Purpose getPurpose() {
            return this.purpose;
        }
        /**
         * Uses the purpose name as the uuid; two purposes with the same name share an identity.
         */
        @NotNull
        public String getUuid() {
            return (String) purposeName;
        }


        public String toString() {
            return "PurposeItem(purpose=" + purpose + ')';
        }

        public int hashCode() {
            return (purpose).hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof PurposeItem)) {
                return false;
            }
            return Intrinsics.areEqual(purpose, ((PurposeItem) other).purpose);
        }
    }

    /**
     * Row with a title and a description. It equals another only when both strings match.
     */
    public final static class TitleDescriptionItem extends ListItem {
        @NotNull
        public final String title;

        @NotNull
        public final String description;

        public TitleDescriptionItem(@NotNull String title, @NotNull String description) {
            super();
            this.title = title;
            this.description = description;
        }

        public final String getDescription() {
            return this.description;
        }

        public final String getTitle() {
            return this.title;
        }


        public String toString() {
            return "TitleDescriptionItem(title=" + title + ", description=" + description + ')';
        }

        /**
         * Combines the two hashes as title times 31 plus description. For title "a" (hash 97) and
         * description "b" (hash 98) this gives 97 * 31 + 98 = 3105. Int arithmetic wraps on
         * overflow, which still gives a valid hash.
         */
        public int hashCode() {
            return (title.hashCode() * 31 + description.hashCode());
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof TitleDescriptionItem)) {
                return false;
            }
            // The title is compared first, and the description only decides the result when the
            // titles match.
            if (!Intrinsics.areEqual(title, ((TitleDescriptionItem) other).title)) {
                return false;
            }
            return Intrinsics.areEqual(description, ((TitleDescriptionItem) other).description);
        }
    }

    /**
     * Row holding a single title string, equal to another TitleItem only when the titles match.
     */
    public final static class TitleItem extends ListItem{
        @NotNull
        public final String title;

        public TitleItem(@NotNull String title) {
            super();
            this.title = title;
        }

        public final String getTitle() {
            return title;
        }


        public String toString() {
            return "TitleItem(title=" + title + ')';
        }

        public int hashCode() {
            return title.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof TitleItem)) {
                return false;
            }
            return Intrinsics.areEqual(title, ((TitleItem) other).title);
        }
    }

    /**
     * Holds one text like TextItem, but as a separate class, so rows of the two kinds never
     * compare equal.
     */
    public final static class TextItemSmall extends ListItem {
        @NotNull
        public final String text;

        public TextItemSmall(@NotNull String text) {
            super();
            this.text = text;
        }

        public final String getText() {
            return text;
        }


        public String toString() {
            return "TextItemSmall(text=" + text + ')';
        }

        public int hashCode() {
            return text.hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof TextItemSmall)) {
                return false;
            }
            return Intrinsics.areEqual(text, ((TextItemSmall) other).text);
        }
    }

    /**
     * Spacer row whose identity, equality and hash all come from its id. Unlike the content rows,
     * two fillers are equal exactly when their ids match.
     */
    public final static class TopSpaceFillerItem extends ListItem {
        /**
         * Returned by getUuid in place of the inherited uuid field. It is public and mutable, so
         * changing it changes identity and hash together, which moves the row's hash while it sits
         * in a hashed collection.
         */
        @NotNull
        public String id;

        @NotNull
        public String getUuid() {
            return (String) id;
        }

        public TopSpaceFillerItem(@NotNull String id) {
            super();
            this.id = id;
        }

        // Bit 0 of mask set: the id is replaced by a random one
        public TopSpaceFillerItem(String id, int mask, DefaultConstructorMarker marker) {
            // With mask 2, bit 0 is clear and the given id is kept as is, even when it is null.
            // With mask 3, bit 0 is set and the id argument is ignored. The marker argument is
            // never read.
            this((mask & 1) != 0 ? UUID.randomUUID().toString() : id);
        }

        /**
         * Passes mask 1, so the null placeholder is discarded and each filler made this way gets a
         * fresh random id. Two such fillers are therefore unequal unless their random ids collide.
         */
        public TopSpaceFillerItem() {
            this(null, 1, null);
        }

        /**
         * Goes through getUuid, so it prints the id field and not the inherited random uuid.
         */
        public String toString() {
            return "TopSpaceFillerItem(id=" + getUuid() + ')';
        }

        public int hashCode() {
            return getUuid().hashCode();
        }

        /**
         * Reaches the same results as the other rows with the branches inverted. Identical
         * references give true, null or any other class gives false, and otherwise the two getUuid
         * values are compared null-safely.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other)  {
                if (!(other instanceof TopSpaceFillerItem))
                    return false;
                return Intrinsics.areEqual(getUuid(), ((TopSpaceFillerItem) other).getUuid());
            }
            return true;
        }
    }


    /**
     * Row wrapping CheckboxData, as CheckboxItem does. The two classes never compare equal to each
     * other, since each equals requires its own type, so the same data shown as a switch and as a
     * checkbox gives distinct rows. It has no getter, so callers read the public final field.
     */
    public final static class SwitchItem extends ListItem {
        @NotNull
        public final CheckboxData checkboxItem;

        public SwitchItem(@NotNull CheckboxData checkboxItem) {
            super();
            this.checkboxItem = checkboxItem;
        }


        public String toString() {
            return "SwitchItem(checkboxItem=" + checkboxItem + ')';
        }

        public int hashCode() {
            return (checkboxItem).hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof SwitchItem)) {
                return false;
            }
            return Intrinsics.areEqual(checkboxItem, ((SwitchItem) other).checkboxItem);
        }
    }

    /**
     * Checkbox counterpart of SwitchItem, with equality and hash taken only from the wrapped
     * CheckboxData.
     */
    public final static class CheckboxItem extends ListItem {
        @NotNull
        public final CheckboxData checkboxItem;

        public CheckboxItem(@NotNull CheckboxData checkboxItem) {
            super();
            this.checkboxItem = checkboxItem;
        }


        public String toString() {
            return "CheckboxItem(checkboxItem=" + checkboxItem + ')';
        }

        public int hashCode() {
            return (checkboxItem).hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CheckboxItem)) {
                return false;
            }
            return Intrinsics.areEqual(checkboxItem, ((CheckboxItem) other).checkboxItem);
        }
    }

    /**
     * Row wrapping one Disclosure, with equality and hash delegated to it.
     */
    public final static class DisclosureArrowItem extends ListItem {
        @NotNull
        public final Disclosure disclosure;

        public DisclosureArrowItem(@NotNull Disclosure disclosure) {
            super();
            this.disclosure = disclosure;
        }

        public final Disclosure getDisclosure() {
            return disclosure;
        }


        public String toString() {
            return "DisclosureArrowItem(disclosure=" + disclosure + ')';
        }

        public int hashCode() {
            return (disclosure).hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof DisclosureArrowItem)) {
                return false;
            }
            return Intrinsics.areEqual(disclosure, ((DisclosureArrowItem) other).disclosure);
        }

    }

    /**
     * Row pairing a title with a no-argument callback. Equality and hash include the callback, so
     * two rows with the same title are equal only when their callback objects are equal by the
     * callback's own equals.
     */
    public static final class TitleArrowItem extends ListItem {
        @NotNull
        public final String title;
        @NotNull
        public final Function0<Unit> callback;

        public TitleArrowItem(@NotNull String title, @NotNull Function0<Unit> callback) {
            super();
            this.title = title;
            this.callback = callback;
        }
        public final String getTitle() {
            return title;
        }

        @NotNull
        public final Function0<Unit> getCallback() {
            return callback;
        }


        public String toString() {
            return "TitleArrowItem(title=" + title + ", callback=" + callback + ')';
        }

        /**
         * Same title times 31 plus other-hash scheme as TitleDescriptionItem, with the callback's
         * hash as the second term.
         */
        public int hashCode() {
            return (title.hashCode() * 31 + callback.hashCode());
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof TitleArrowItem)) {
                return false;
            }
            if (!Intrinsics.areEqual(title, ((TitleArrowItem) other).title)) {
                return false;
            }
            return Intrinsics.areEqual(callback, ((TitleArrowItem) other).callback);
        }
    }

    /**
     * Row with a title and a DataProcessing. getUuid returns the subtitle field rather than the
     * inherited uuid, and subtitle is public and not final, so reassigning it changes the row's
     * identity.
     */
    public final static class AdditionalArrowItem extends ListItem {
        @NotNull
        public String subtitle;

        @NotNull
        public final String title;
        @NotNull
        public final DataProcessing dataProcessing;

        @NotNull
        public final DataProcessing getDataProcessing() {
            return dataProcessing;
        }

        public AdditionalArrowItem(@NotNull String title, @NotNull DataProcessing dataProcessing) {
            super();
            // The uuid comes from the data processing id, while equality and hash use the title
            // and dataProcessing fields instead.
            subtitle=dataProcessing.getId();
            // A null dataProcessing has already thrown NullPointerException at the getId call
            // above, before title or dataProcessing are stored.
            this.title = title;
            this.dataProcessing = dataProcessing;
        }
        public final String getTitle() {
            return title;
        }


        public String toString() {
            return "AdditionalArrowItem(title=" + title + ", dataProcessing=" + dataProcessing + ')';
        }

        /**
         * Uses title and dataProcessing but not subtitle, so the hash matches equals and does not
         * follow the uuid.
         */
        public int hashCode() {
            return (title.hashCode() * 31 + dataProcessing.hashCode());
        }

        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AdditionalArrowItem)) {
                return false;
            }
            if (!Intrinsics.areEqual(title, ((AdditionalArrowItem) other).title)) {
                return false;
            }
            return Intrinsics.areEqual(dataProcessing, ((AdditionalArrowItem) other).dataProcessing);
        }

        /**
         * Reads subtitle on each call, so a later assignment to that field shows up here at once.
         */
        @NotNull
        public String getUuid() {
            return (String) subtitle;
        }
    }


    /**
     * Divider row built like the space fillers: identity, equality and hash all come from the id,
     * and the no-arg constructor supplies a random id.
     */
    public final static class DividerItemSmall extends ListItem {
        @NotNull
        public String id;

        @NotNull
        public String getUuid() {
            return (String) id;
        }

        public DividerItemSmall(@NotNull String id) {
            super();
            this.id = id;
        }

        // Bit 0 of mask set: the id is replaced by a random one
        public DividerItemSmall(String id, int mask, DefaultConstructorMarker marker) {
            // Bit 0 decides the id as in the fillers: with mask 0 the given id is stored, and with
            // mask 1 a new random UUID string is stored.
            this((mask & 1) != 0 ? UUID.randomUUID().toString() : id);
        }

        /**
         * Passes mask 1, so the null placeholder is never stored, and every divider made this way
         * starts with its own random id.
         */
        public DividerItemSmall() {
            this(null, 1, null);
        }

        public String toString() {
             return "DividerItemSmall(id=" + getUuid() + ')';
        }

        public int hashCode() {
            return getUuid().hashCode();
        }

        /**
         * Compares ids through getUuid, so two small dividers built with the same explicit id are
         * equal.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other)  {
                if (!(other instanceof DividerItemSmall))
                    return false;
                return Intrinsics.areEqual(getUuid(), ((DividerItemSmall) other).getUuid());
            }
            return true;
        }
    }

    /**
     * Matches DividerItemSmall in behaviour. Only the class differs, and that alone keeps a small
     * and a medium divider with the same id from comparing equal.
     */
    public final static class DividerItemMedium extends ListItem {
        @NotNull
        public String id;

        @NotNull
        public String getUuid() {
            return (String) id;
        }

        public DividerItemMedium(@NotNull String id) {
            super();
            this.id = id;
        }

        // Bit 0 of mask set: the id is replaced by a random one
        public DividerItemMedium(String id, int mask, DefaultConstructorMarker marker) {
            // Same bit 0 rule as the other id-based rows. Clearing bit 0 keeps the passed id, and
            // setting it replaces the id with a random one.
            this((mask & 1) != 0 ? UUID.randomUUID().toString() : id);
        }

        public DividerItemMedium() {
            this(null, 1, null);
        }

        public String toString() {
            return "DividerItemMedium(id=" + getUuid() + ')';
        }

        public int hashCode() {
            return getUuid().hashCode();
        }

        /**
         * Identity and type checks come first, then the ids are compared null-safely.
         */
        public boolean equals(@Nullable Object other) {
            if (this != other)  {
                if (!(other instanceof DividerItemMedium))
                    return false;
                return Intrinsics.areEqual(getUuid(), ((DividerItemMedium) other).getUuid());
            }
            return true;
        }
    }

    /**
     * Spacer row like TopSpaceFillerItem. A top and a bottom filler with the same id are still
     * unequal, because each equals checks its own class.
     */
    public final static class BottomSpaceFillerItem extends ListItem {
        @NotNull
        public String id;


        @NotNull
        public String getUuid() {
            return (String) id;
        }

        public BottomSpaceFillerItem(@NotNull String id) {
            super();
            this.id = id;
        }

        // Bit 0 of mask set: the id is replaced by a random one
        public BottomSpaceFillerItem(String id, int mask, DefaultConstructorMarker marker) {
            this((mask & 1) != 0 ? UUID.randomUUID().toString() : id);
        }

        /**
         * Passes mask 1, so each no-arg bottom filler receives a fresh random id.
         */
        public BottomSpaceFillerItem() {
            this(null, 1, null);
        }

        public String toString() {
            return "BottomSpaceFillerItem(id=" + getUuid() + ')';
        }

        /**
         * Hash of the id. With the default constructor it differs between instances, so a rebuilt
         * filler does not match the previous one.
         */
        public int hashCode() {
            return getUuid().hashCode();
        }

        public boolean equals(@Nullable Object other) {
            if (this != other)  {
                if (!(other instanceof BottomSpaceFillerItem))
                    return false;
                return Intrinsics.areEqual(getUuid(), ((BottomSpaceFillerItem) other).getUuid());
            }
            return true;
        }
    }

    /**
     * Access to the view-type codes through an instance. Each getViewTypeN returns
     * ListItem.getViewTypeN, which returns VIEW_TYPE_N, so Companion.getViewType3() yields -3.
     */
    public static final class Companion
    {
        /**
         * The marker argument is ignored. The static field initializer above passes null here.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final int getViewType16() {
            return ListItem.getViewType16();
        }

        public final int getViewType12() {
            return ListItem.getViewType12();
        }

        public final int getViewType2() {
            return ListItem.getViewType2();
        }

        public final int getViewType9() {
            return ListItem.getViewType9();
        }

        public final int getViewType17() {
            return ListItem.getViewType17();
        }

        public final int getViewType14() {
            return ListItem.getViewType14();
        }

        public final int getViewType10() {
            return ListItem.getViewType10();
        }

        public final int getViewType1() {
            return ListItem.getViewType1();
        }

        public final int getViewType4() {
            return ListItem.getViewType4();
        }

        public final int getViewType11() {
            return ListItem.getViewType11();
        }

        public final int getViewType5() {
            return ListItem.getViewType5();
        }

        public final int getViewType15() {
            return ListItem.getViewType15();
        }

        public final int getViewType3() {
            return ListItem.getViewType3();
        }

        public final int getViewType8() {
            return ListItem.getViewType8();
        }

        public final int getViewType7() {
            return ListItem.getViewType7();
        }

        public final int getViewType13() {
            return ListItem.getViewType13();
        }

        public final int getViewType6() {
            return ListItem.getViewType6();
        }

        /**
         * Holds no state, so every instance behaves the same as the shared Companion field.
         */
        public Companion() {}
    }

    /**
     * The marker argument is ignored, and the row gets a random uuid exactly as with the no-arg
     * constructor.
     */
    public ListItem(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Draws a fresh random uuid for each instance; subclasses that override getUuid leave this
     * field set but no longer report it.
     */
    public ListItem() {
        String    uuid = UUID.randomUUID().toString();
        // Assigned before any subclass constructor body runs, so uuid is non-null in every
        // instance, including rows whose getUuid reads another field.
        this.uuid = uuid;

    }


    /**
     * Each static getViewTypeN returns VIEW_TYPE_N unchanged. The methods are not in numeric
     * order, but each pairs a number with its own constant; for example, getViewType16 returns
     * -16.
     */
    public static final int getViewType16() {
        return VIEW_TYPE_16;
    }

    public static final int getViewType12() {
        return VIEW_TYPE_12;
    }

    public static final int getViewType2() {
        return VIEW_TYPE_2;
    }

    public static final int getViewType9() {
        return VIEW_TYPE_9;
    }

    public static final int getViewType17() {
        return VIEW_TYPE_17;
    }

    public static final int getViewType14() {
        return VIEW_TYPE_14;
    }

    public static final int getViewType10() {
        return VIEW_TYPE_10;
    }

    public static final int getViewType1() {
        return VIEW_TYPE_1;
    }

    public static final int getViewType4() {
        return VIEW_TYPE_4;
    }

    public static final int getViewType11() {
        return VIEW_TYPE_11;
    }

    public static final int getViewType5() {
        return VIEW_TYPE_5;
    }

    public static final int getViewType15() {
        return VIEW_TYPE_15;
    }

    public static final int getViewType3() {
        return VIEW_TYPE_3;
    }

    public static final int getViewType8() {
        return VIEW_TYPE_8;
    }

    public static final int getViewType7() {
        return VIEW_TYPE_7;
    }

    public static final int getViewType13() {
        return VIEW_TYPE_13;
    }

    /**
     * Last of the static getters. Like the rest, it is also reached through
     * Companion.getViewType6, which returns -6.
     */
    public static final int getViewType6() {
        return VIEW_TYPE_6;
    }
}
