/*
 * Parser listener that turns one parse into a Single result. onTotals copies charging,
 * discharging, standby and total into the shared TransferCounters as total bytes, rx bytes, tx
 * bytes and last update, and onFinished emits that object. publishMonthStats reads the values back
 * in the same order, so the two mappings must stay in step.
 */
package unnamed;

import io.reactivex.SingleEmitter;

public class SleepStatsCallback
        extends SleepStatsListener {

    public final PeriodDetailsPresenter presenter;
    public final TransferCounters sleepData;
    public final SingleEmitter<TransferCounters> emitter;

    public SleepStatsCallback(PeriodDetailsPresenter presenter, TransferCounters sleepData,
                              SingleEmitter<TransferCounters> emitter) {
        this.presenter = presenter;
        this.sleepData = sleepData;
        this.emitter = emitter;
    }

    @Override
    public void onFinished() {
        emitter.onSuccess(sleepData);
    }

    @Override
    public void onTotals(long charging, long discharging, long standby, long total) {
        sleepData.setTotalBytes(charging);
        sleepData.setRxBytes(discharging);
        sleepData.setTxBytes(standby);
        sleepData.setLastUpdate(total);
    }
}
