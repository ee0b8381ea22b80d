/*
 * Lets code set each wrist toggle on its own; nothing here keeps the two exclusive.
 */
package unnamed;

/**
 * The setup step where the wrist the device is worn on is picked, one toggle per side.
 */
public interface WristView {

    void setLeftChecked(boolean checked);

    void setRightChecked(boolean checked);
}
