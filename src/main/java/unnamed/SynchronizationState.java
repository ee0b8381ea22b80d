/*
 * Immutable value object. The constructor sets all six fields and only getters read them, so a
 * state never changes after it is created. No field is checked, so any of them may be null.
 * toString prints every field, for example "SynchronizationState(type=IDLE, current=null,
 * total=null, error=null, text=null, model=null)".
 */
package unnamed;

import com.torrodex.decathlonconnect.data.config.ConfigDeviceModel;
import com.torrodex.decathlonconnect.dependencies.synchronisationModule.utils.SynchronizationStateType;

/**
 * Where a synchronization stands: its state type, the progress (current of total), the error it
 * ended with, a text to show (the device name) and the device model that asks to be connected.
 */
public class SynchronizationState {

    private final SynchronizationStateType type;
    /**
     * Boxed rather than int, so a state can carry no progress at all (null) instead of 0.
     */
    private final Integer current;
    private final Integer total;
    private final Throwable error;
    private final String text;
    private final ConfigDeviceModel model;

    public SynchronizationState(SynchronizationStateType type, Integer current, Integer total, Throwable error, String text, ConfigDeviceModel model) {
        this.type = type;
        this.current = current;
        this.total = total;
        this.error = error;
        this.text = text;
        this.model = model;
    }

    public SynchronizationStateType getType() {
        return type;
    }

    public Integer getCurrent() {
        return current;
    }

    public Integer getTotal() {
        return total;
    }

    public Throwable getError() {
        return error;
    }

    public String getText() {
        return text;
    }

    public ConfigDeviceModel getModel() {
        return model;
    }

    @Override
    public String toString() {
        return "SynchronizationState(type=" + type + ", current=" + current + ", total=" + total + ", error=" + error + ", text=" + text + ", model=" + model + ")";
    }
}
