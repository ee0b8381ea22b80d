/*
 * Picks consent-screen texts from a PurposeListController by consent state: the on labels when
 * consented and the off labels otherwise, for both title and description.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TitleSelector {

    /**
     * Shared companion; the null argument picks the marker constructor, which delegates to the
     * no-argument one.
     */
    public static final Companion companion = new Companion(null);

    public static final class Companion {

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
		
		public Companion() {}

		public final String selectTitle(boolean isConsented, PurposeListController list) {
            Intrinsics.checkNotNullParameter(list, "model");
            return isConsented ? list.getConsentOnLabel() : list.getConsentOffLabel();
        }

        public final String selectDescription(boolean isConsented, PurposeListController list) {
            Intrinsics.checkNotNullParameter(list, "model");
            return isConsented ? list.getPurposesOnLabel() : list.getPurposesOffLabel();
        }
    }
}
