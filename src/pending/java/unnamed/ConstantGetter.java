/*
 * A property reference with no bound receiver, built from a class, a module id, a signature and an
 * int.
 */
package unnamed;

public class ConstantGetter extends PropertyReferenceBase {

    public ConstantGetter(Class cls, String moduleId, String signature, int i) {
        super(CallableReferences.NO_RECEIVER, cls, moduleId, signature, i);
    }

    @Override
    public Object get() {
        resolveReflected();
        throw null;
    }
}
