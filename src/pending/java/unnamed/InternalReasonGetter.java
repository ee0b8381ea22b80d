/*
 * A shared property reference that reads a ServerResponse's internal reason and returns it boxed
 * as an Integer.
 */
package unnamed;

public final class InternalReasonGetter extends PropertyGetterRef {
  public static final InternalReasonGetter INSTANCE = new InternalReasonGetter();

  public InternalReasonGetter() {
    super(ServerResponse.class, "internalReason", "getInternalReason()I", 0);
  }

  @Override
  public Object get(Object p0) {
    return Integer.valueOf(((ServerResponse) p0).getInternalReason());
  }
}
