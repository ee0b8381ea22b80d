/*
 * Keeps the set of keys reported through onKeysUpdated and registers its observer with the owner
 * during construction. Each update replaces the whole set with up to 50 keys that pass both
 * validity checks, stored in normalized form.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class TrackedKeysFilter implements KeySetListener {
  public final KeyTracking.Callback callback;
  public final CustomTabsSessionWrapper owner;
  public final KeySetObserver observer;
  public final Set<String> trackedKeys;

  @Override
  public final void onKeysUpdated(Set<String> set) {
    trackedKeys.clear();
    Set<String> set2 = trackedKeys;
    Set filteredKeys = new HashSet<>();
    for (String string : set) {
      // The limit counts distinct normalized keys, so inputs that normalize to the same key use
      // only one slot, and the input's iteration order decides which keys are kept.
      if (filteredKeys.size() >= 50) {
        break;
      } else {
        if (KeyValidator.isValid(string) && KeyValidator.isAllowed(string)) {
          String string2 = KeyValidator.normalize(string);
          AnalyticsClient.checkNotNull(string2);
          filteredKeys.add(string2);
        }
      }
    }

    set2.addAll(filteredKeys);
  }

  public TrackedKeysFilter(CustomTabsSessionWrapper owner, KeyTracking.Callback callback) {
    this.callback = callback;
    this.owner = owner;
    observer = new KeySetObserver(this);
    owner.registerObserver(observer);
    trackedKeys = new HashSet<>();
  }

  public static KeyTracking.Callback getCallback(TrackedKeysFilter filter) {
    return filter.callback;
  }
}
