/*
 * Closed family of entries for a screen list. Title and Instructions each carry a string resource
 * id, Placeholder adds a visibility flag, and Item pairs any value with a label id plus active and
 * deactivation flags. Each subtype compares by value: instances with the same fields are equal and
 * share a hash code, so entries can be matched by content. The mutable flags on Placeholder and
 * Item take part in that comparison, so toggling a flag changes how the instance compares.
 */
package unnamed;



import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
public abstract class ScreenItem {

    public static final class Instructions extends ScreenItem {
        public final int stringId;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Instructions)) {
                return false;
            }
            Instructions instructions = (Instructions) other;
            // Equal exactly when the string ids match. A Title with the same id is never equal,
            // because the instanceof check is made per subtype.
            return this.stringId == instructions.stringId;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Uses the id itself as the hash, which is consistent with equals comparing only the
            // id.
            return this.stringId;
        }

        @Override // java.lang.Object
        public String toString() {
            return "Instructions(stringId=" + this.stringId + ")";
        }

        public Instructions(int i) {
            super(null);
            this.stringId = i;
        }

        public final int getStringId() {
            return this.stringId;
        }
    }

    public static final class Title extends ScreenItem {
        public final int stringId;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Title)) {
                return false;
            }
            Title title = (Title) other;
            return this.stringId == title.stringId;
        }

        @Override // java.lang.Object
        public int hashCode() {
            return this.stringId;
        }

        @Override // java.lang.Object
        public String toString() {
            return "Title(stringId=" + this.stringId + ")";
        }

        public final int getStringId() {
            return this.stringId;
        }

        public Title(int i) {
            super(null);
            this.stringId = i;
        }
    }

    public static final class Placeholder extends ScreenItem {
        public final int stringId;
        public boolean isPlaceHolderVisible;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Placeholder)) {
                return false;
            }
            Placeholder placeholder = (Placeholder) other;
            // Both the id and the current visibility must match, so the same placeholder compares
            // unequal once shown and once hidden.
            return this.stringId == placeholder.stringId && this.isPlaceHolderVisible == placeholder.isPlaceHolderVisible;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Combines the fields as id * 31 + (visible ? 1 : 0). Example: id 5 gives 156 when
            // visible and 155 when hidden.
            int iHashCode = this.stringId * 31;
            return iHashCode + (this.isPlaceHolderVisible ? 1 : 0);
        }

        @Override // java.lang.Object
        public String toString() {
            return "Placeholder(stringId=" + this.stringId + ", isVisible=" + this.isPlaceHolderVisible + ")";
        }

        public final int getStringId() {
            return this.stringId;
        }

        public final boolean isPlaceHolderVisible() {
            return this.isPlaceHolderVisible;
        }

        /**
         * The flag is part of both equals and hashCode, so calling this changes both results.
         */
        public final void setPlaceHolderVisible(boolean placeHolderVisible) {
            this.isPlaceHolderVisible = placeHolderVisible;
        }

        public Placeholder(int stringId, boolean placeHolderVisible) {
            super(null);
            this.stringId = stringId;
            this.isPlaceHolderVisible = placeHolderVisible;
        }
    }

    public static final class Item extends ScreenItem {
        public final Object value;
        public final int displayableStringId;
        public boolean isActive;
        public final boolean canDeactivate;

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Item)) {
                return false;
            }
            Item item = (Item) other;
            // Intrinsics.areEqual compares the values by equality; value is never null after construction.
            return Intrinsics.areEqual(this.value, item.value) && this.displayableStringId == item.displayableStringId && this.isActive == item.isActive && this.canDeactivate == item.canDeactivate;
        }

        @Override // java.lang.Object
        public int hashCode() {
            // Chains the fields with multiplier 31: ((value.hashCode() * 31 + id) * 31 + active) *
            // 31 + canDeactivate, with each boolean counted as 1 or 0. Example: value hash 2, id
            // 7, active and not deactivatable gives ((62 + 7) * 31 + 1) * 31 + 0 = 66340.
            int iHashCode = ((this.value.hashCode() * 31) + this.displayableStringId) * 31;
            int i3 = (iHashCode + (this.isActive ? 1 : 0)) * 31;
            return i3 + (this.canDeactivate ? 1 : 0);
        }

        @Override // java.lang.Object
        public String toString() {
            return "Item(value=" + this.value + ", displayableStringId=" + this.displayableStringId + ", isActive=" + this.isActive + ", canDeactivate=" + this.canDeactivate + ")";
        }

        public final Object getValue() {
            return this.value;
        }

        public final int getDisplayableStringId() {
            return this.displayableStringId;
        }

        public final boolean getCanDeactivate() {
            return this.canDeactivate;
        }

        public final boolean isActive() {
            return this.isActive;
        }

        /**
         * isActive is part of equals and hashCode, so this changes how the item compares.
         * canDeactivate is not consulted here, so the caller decides whether deactivation is
         * allowed.
         */
        public final void setActive(boolean active) {
            this.isActive = active;
        }

        public Item(Object value, int displayableStringId, boolean isActive, boolean canDeactivate) {
            super(null);
            // Rejecting a null value here is what lets hashCode call value.hashCode() without a
            // null check.
            Intrinsics.checkNotNullParameter(value, "value");
            this.value = value;
            this.displayableStringId = displayableStringId;
            this.isActive = isActive;
            this.canDeactivate = canDeactivate;
        }
    }

    public ScreenItem() {
    }

    /**
     * Subclasses call this overload with null. The marker argument is ignored, and construction
     * continues in the no-argument constructor.
     */
    public ScreenItem(DefaultConstructorMarker marker) {
        this();
    }
}
