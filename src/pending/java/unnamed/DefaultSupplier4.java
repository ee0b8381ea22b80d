/*
 * Shared ValueFactory whose create returns SharedProvider.isEnabled() afresh on each call.
 */
package unnamed;

import java.util.List;

public final class DefaultSupplier4 implements ValueFactory {
  
  public static final ValueFactory INSTANCE;
  
  @Override
  public final Object create() {
    final List items = CollectionsHolder.ITEMS;
    return SharedProvider.isEnabled();
  }
  
  static {
    INSTANCE = new DefaultSupplier4();
  }
}
