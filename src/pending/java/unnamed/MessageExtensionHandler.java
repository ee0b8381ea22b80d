/*
 * a accepts only zmc instances; b and c cast their argument to zmc and read its zza field.
 */
package unnamed;

public final class MessageExtensionHandler extends ylc {

    @Override
    public final boolean a(dpc dpc) {
        return (dpc instanceof zmc);
    }

    @Override
    public final gmc b(Object obj) {
        gmc value = ((zmc) obj).zza;
        throw null;
    }

    @Override
    public final void c(Object obj) {
        gmc value = ((zmc) obj).zza;
        throw null;
    }
}
