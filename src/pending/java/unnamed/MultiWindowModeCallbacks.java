/*
 * A registration contract for listeners that receive MultiWindowModeState values.
 */
package unnamed;

public interface MultiWindowModeCallbacks {
    void addOnMultiWindowModeChangedListener(ValueConsumer<MultiWindowModeState> listener);

    void removeOnMultiWindowModeChangedListener(ValueConsumer<MultiWindowModeState> listener);
}
