/*
 * Converts database activity entities into the link-data activity interface by delegating to
 * ActivityDatabaseMapper, and serves as the first map step of loadDatabaseActivities.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

import com.torrodex.decathlonconnect.data.interfaces.IDatabaseActivityLinkdata;
import com.torrodex.decathlonconnect.data.network.linkdata.IActivityLinkdata;

import java.util.List;

/**
 * Function qui convertit une liste d'entités de base de données en liste d'activités.
 */
public final class ToActivityListFunction extends Lambda<List<? extends IActivityLinkdata>> implements Function1<List<IDatabaseActivityLinkdata>, List<? extends IActivityLinkdata>> {
    
    /**
     * Holds no state, so the single shared instance is reused on every load.
     */
    public static final ToActivityListFunction INSTANCE = new ToActivityListFunction();

    public ToActivityListFunction() {
        // super(1) declares the Kotlin Lambda arity of one argument.
        super(1);
    }

    @Override
    public final List<IActivityLinkdata> invoke(List<IDatabaseActivityLinkdata> entities) {
        return ActivityDatabaseMapper.INSTANCE.toActivityLinkdataList(entities);
    }
}
