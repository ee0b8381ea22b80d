/*
 * A shared function object that turns an int into a CalibrationDiagnosticEvent. SdkEventHandler
 * uses it as the second mapping step for stored entries.
 */
package unnamed;

public final class CalibrationEventFactory extends FunctionRef implements SingleArgFunction {
  public static final CalibrationEventFactory INSTANCE = new CalibrationEventFactory();

  public CalibrationEventFactory() {
    super(1, CalibrationDiagnosticEvent.class, "<init>", "<init>(ILcom/instabug/commons/diagnostics/event/CalibrationDiagnosticEvent$OSExitReasonMapper;)V", 0);
  }

  public final CalibrationDiagnosticEvent create(int i) {
    return new CalibrationDiagnosticEvent(i, null, 2, null);
  }

  @Override
  public Object invoke(Object p1) {
    // The boxed argument is unwrapped as a Number, so a non-numeric input throws
    // ClassCastException.
    return this.create(((Number)p1).intValue());
  }
}
