/*
 * Settings holder for the bug-reporting library's floating button and video recording, pushing
 * changes to the invokers registered with InvocationManager. Edge and offset changes trigger
 * notifyInvokers, while a new maximum recording duration is handed to each RecordingInvoker. All
 * invoker iteration runs under one static lock shared by every instance.
 */
package unnamed;

import com.instabug.library.invocation.invoker.FloatingButtonInvoker;
import com.instabug.library.invocation.util.InstabugFloatingButtonEdge;
import com.instabug.library.invocation.util.InstabugVideoRecordingButtonPosition;

import java.util.Iterator;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class InstabugFloatingButtonSettings {

    public static final Object lock = new Object();
    public FloatingButtonInvoker.g buttonConfig;
    public AtomicInteger maxRecordingDuration;
    public InstabugVideoRecordingButtonPosition videoRecordingButtonPosition;

    /**
     * Defaults: the recording button sits at bottom right and the maximum recording duration is
     * 650.
     */
    public InstabugFloatingButtonSettings() {
        InstabugVideoRecordingButtonPosition instabugVideoRecordingButtonPosition = InstabugVideoRecordingButtonPosition.BOTTOM_RIGHT;
        this.videoRecordingButtonPosition = instabugVideoRecordingButtonPosition;
        this.maxRecordingDuration = new AtomicInteger(650);
        this.buttonConfig = new FloatingButtonInvoker.g();
    }

    public FloatingButtonInvoker.g getButtonConfig() {
        return this.buttonConfig;
    }

    public int getMaxRecordingDuration() {
        return this.maxRecordingDuration.get();
    }

    public InstabugVideoRecordingButtonPosition getVideoRecordingButtonPosition() {
        return this.videoRecordingButtonPosition;
    }

    /**
     * Only the first FloatingButtonInvoker in the list is called, and a null invoker list makes
     * this a no-op.
     */
    public final void notifyInvokers() {
        List<SelectionController> invokers = InvocationManager.getInstance().getInvokers();
        if (invokers != null) {
            synchronized (lock) {
                Iterator<SelectionController> it = invokers.iterator();
                while (it.hasNext()) {
                    SelectionController next = it.next();
                    if (next instanceof FloatingButtonInvoker) {
                        ((FloatingButtonInvoker) next).s();
                        break;
                    }
                }
            }
        }
    }

    /**
     * The edge is stored only when SettingsGate allows it. Invokers are told only when invocation
     * is not suspended, so the edge may be stored without any notification.
     */
    public void setFloatingButtonEdge(InstabugFloatingButtonEdge instabugFloatingButtonEdge) {
        if (SettingsGate.canApply()) {
            this.buttonConfig.a = instabugFloatingButtonEdge;
            if (InvocationStatus.isSuspended()) {
                return;
            }
            notifyInvokers();
        }
    }

    /**
     * Unlike the edge setter, the offset is stored and pushed with no gate or suspension check.
     */
    public void setFloatingButtonOffset(int i) {
        this.buttonConfig.b = i;
        notifyInvokers();
    }

    /**
     * Zero or negative values are ignored, e.g. setMaxRecordingDuration(0) keeps 650. If the
     * invoker list is null, the new value is not stored either.
     */
    public void setMaxRecordingDuration(int i) {
        if (i > 0) {
            List<SelectionController> invokers = InvocationManager.getInstance().getInvokers();
            if (invokers != null) {
                synchronized (lock) {
                    this.maxRecordingDuration.set(i);
                    Iterator<SelectionController> it = invokers.iterator();
                    while (it.hasNext()) {
                        SelectionController next = it.next();
                        if (next instanceof RecordingInvoker) {
                            ((RecordingInvoker) next).setMaxRecordingDuration(i);
                        }
                    }
                }
            }
        }
    }

    /**
     * The position is only stored; no invoker is notified.
     */
    public void setVideoRecordingButtonPosition(InstabugVideoRecordingButtonPosition instabugVideoRecordingButtonPosition) {
        this.videoRecordingButtonPosition = instabugVideoRecordingButtonPosition;
    }
}
