package unnamed;

public class ExceptionReporter implements ExceptionListener {
  public final Logger5 logger;

  public ExceptionReporter(Logger5 logger) {
    this.logger = logger;
  }

  @Override
  public void onError(Exception exception) {
    String message =  exception.getMessage() == null ? "An Exception has occurred" : exception.getMessage();
    logger.logError(message, exception);
  }
}
