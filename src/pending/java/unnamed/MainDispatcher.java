/*
 * Names main-thread dispatchers by comparing identity with the registry's main dispatcher and its
 * immediate variant.
 */
package unnamed;

/**
 * A dispatcher bound to the main thread.
 */
public abstract class MainDispatcher extends BaseDispatcher {
  public abstract MainDispatcher getImmediate();

  @Override
  public String toString() {
    String value = dispatcherName();
    // Falls back to the simple class name, '@' and the hex identity hash when neither matches.
    return value == null ? DebugStrings.simpleClassName(this) + "@" + DebugStrings.identityHashHex(this) : value;
  }

  public final String dispatcherName() {
    MainDispatcher main = DispatcherRegistry.getMain();
    if (this == main) {
       return "Dispatchers.Main";
    }
    MainDispatcher immediate = null;
    try {
       immediate = main.getImmediate();
    } catch (UnsupportedOperationException e) {
       // no immediate variant available
    }
    // An UnsupportedOperationException leaves immediate null, so only the main check can match.
    if (this == immediate) {
       return "Dispatchers.Main.immediate";
    }
    return null;
  }
}
