/*
 * Read-only state flags and a label exposed by an item.
 */
package unnamed;

public interface ItemState {
    boolean isReady();

    boolean isActive();

    boolean isVisible();

    boolean isSelected();

    boolean isExpanded();

    String getLabel();
}
