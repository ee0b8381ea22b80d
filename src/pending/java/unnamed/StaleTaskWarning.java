package unnamed;

/**
 * Logs a warning when tasks have been queued for a long time.
 */
public final class StaleTaskWarning extends DelayedTask {

  public final ReportService owner;

  public StaleTaskWarning(ReportService owner, TaskClock clock) {
    super(clock);
    this.owner = owner;
  }

  @Override
  public final void warnLongQueue() {
    // Logged at warning level through the owning service's host logger.
    owner.host.getLogger().warning().log("Tasks have been queued for a long time");
  }
}
