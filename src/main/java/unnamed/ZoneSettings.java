/*
 * Extends ToggleControls with many state accessors: a timestamp that can be read and written, plus
 * read-only flags, counts, sizes and float measures such as opacity, scale, ratio and speed.
 */
package unnamed;

public interface ZoneSettings extends ToggleControls {
    long getTimestamp();

    void setTimestamp(long timestamp);

    boolean isActive();

    int getCount();

    boolean isChecked();

    boolean isDirty();

    boolean isEnabled();

    boolean isExpanded();

    float getOpacity();

    boolean isOpen();

    boolean isRemoved();

    boolean isSelected2();

    boolean isFocused();

    int getHeight();

    boolean isLoaded();
    boolean isVisible();
    boolean isLocked();
    float getScale();
    boolean isReady2();
    boolean isPaused();
    boolean isHidden();
    float getRatio();
    int getWidth();
    float getSpeed();

}
