/*
 * Pairs one sport with a mutable on/off flag, with value equality over both fields, and makes it
 * Parcelable so it can be passed between Android components. writeToParcel stores the sport's
 * constant name and then the flag as 1 or 0, and the nested Creator reads them back in that same
 * order.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.os.Parcel;
import android.os.Parcelable;

import com.torrodex.decathlonconnect.data.model.Sports;

public final class AutomaticSportData implements Parcelable {
   public final Sports.Sport sport;
   /**
    * Mutable, yet part of equals and hashCode, so changing it while the object sits in a
    * hash-based collection changes its hash.
    */
   public boolean activated;
   public static final Parcelable.Creator<AutomaticSportData> CREATOR = new Creator();

   public AutomaticSportData(Sports.Sport sport, boolean activated) {
      Intrinsics.checkNotNullParameter(sport, "sport");
      this.sport = sport;
      this.activated = activated;
   }

   public final Sports.Sport getSport() {
      return this.sport;
   }

   public final boolean getActivated() {
      return this.activated;
   }

   public final void setActivated(boolean activated) {
      this.activated = activated;
   }

   public final Sports.Sport component1() {
      return this.sport;
   }

   public final boolean component2() {
      return this.activated;
   }

   public String toString() {
      return "AutomaticSportData(sport=" + this.sport + ", activated=" + this.activated + ")";
   }

   public int hashCode() {
      int result = this.sport.hashCode();
      int activatedHash = this.activated ? 1 : 0;
      // For an activated sport this gives sport.hashCode() * 31 + 1; when not activated, just
      // sport.hashCode() * 31.
      result = result * 31 + activatedHash;
      return result;
   }

   public boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AutomaticSportData)) {
         return false;
      } else {
         AutomaticSportData data = (AutomaticSportData)other;
         // Reference comparison works because Sport values are enum constants.
         if (this.sport != data.sport) {
            return false;
         } else {
            return this.activated == data.activated;
         }
      }
   }

   public int describeContents() {
      return 0;
   }

   public void writeToParcel(Parcel out, int flags) {
      Intrinsics.checkNotNullParameter(out, "out");
      out.writeString(this.sport.name());
      out.writeInt(this.activated ? 1 : 0);
   }

   public static final class Creator implements Parcelable.Creator<AutomaticSportData> {
      @Override
      public final AutomaticSportData createFromParcel(Parcel parcel) {
         Intrinsics.checkNotNullParameter(parcel, "parcel");
         // Java evaluates arguments left to right, so the string is read before the int, matching
         // writeToParcel; valueOf throws if the stored name is not a current constant.
         return new AutomaticSportData(Sports.Sport.valueOf(parcel.readString()), parcel.readInt() != 0);
      }

      @Override
      public final AutomaticSportData[] newArray(int size) {
         return new AutomaticSportData[size];
      }
   }
}
