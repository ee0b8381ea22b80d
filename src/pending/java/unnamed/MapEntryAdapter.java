package unnamed;

import java.util.Map;

/**
 * An implementation of AbstractEntryAdapter that is dedicated to the classic Java Map<?, ?>.
 */
public final class MapEntryAdapter extends AbstractEntryAdapter<Map.Entry<Object, Object>, Object> {

}
