/*
 * Returns a new list holding the source activities in their original order, minus those with sport
 * id 402 unless includeIndoor is true.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.ArrayList;
import java.util.List;

/** Filtre excluant les activités du sport 402 sauf si includeIndoor est vrai. */
public final class ExcludeIndoorFilter extends Lambda<List<? extends IActivityLinkdata>> implements Function1<List<IActivityLinkdata>, List<? extends IActivityLinkdata>> {
    
    public final boolean includeIndoor;

    public ExcludeIndoorFilter(boolean includeIndoor) {
        super(1);
        this.includeIndoor = includeIndoor;
    }

    @Override
    public final List<IActivityLinkdata> invoke(List<IActivityLinkdata> sourceList) {
        ArrayList filtered = new ArrayList();
        for (Object item : sourceList) {
            IActivityLinkdata activity = (IActivityLinkdata) item;
            // With includeIndoor set every item passes; an empty source gives an empty list, and
            // the source list is never modified.
            if (includeIndoor || activity.getSportId() != 402) {
                filtered.add(item);
            }
        }
        return filtered;
    }
}
