/*
 * Defines the callbacks for a consent prompt: it supplies a label and a list of items, and it is
 * told about accept, cancel and hide.
 */
package unnamed;

import java.util.List;

public interface ConsentCallbacks {
  public abstract String getLabel();

  public abstract List getItems();

  public abstract void onAccept();

  public abstract void onCancel();

  public abstract void onHide();
}
