/*
 * Fragment base that keeps a set of value listeners for subclasses to notify in insertion order.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;

public abstract class ListenerFragment<S> extends Fragment {
  public final LinkedHashSet<ValueListener<S>> listeners = new LinkedHashSet<>();
  
  /**
   * Returns false and keeps one copy when the same listener is added twice.
   */
  public boolean addListener(ValueListener<S> listener){
    return listeners.add(listener);
  }
  
  public void clearListeners() {
    listeners.clear();
  }
}
