/*
 * A Realm result list over OsResults, identified either by a Java class or by a class name.
 * Constructors without the flag pass false. Each constructor passes k06.j a null in place of the
 * identifier it does not have.
 */
package unnamed;

import io.realm.internal.OsResults;

public class RealmResultList<E> extends k06<E> {
    public RealmResultList(io.realm.a realm, OsResults osResults, Class<E> cls) {
        this(realm, osResults, cls, false);
    }

    @Override
    public boolean U0() {
        a.h();
        return this.d.j();
    }

    /**
     * a.h() runs first, as in U0; once d.l() returns, the method reports true.
     */
    public boolean deleteAllFromRealm() {
        a.h();
        this.d.l();
        return true;
    }

    public RealmResultList(io.realm.a realm, OsResults osResults, Class<E> cls, boolean z) {
        super(realm, osResults, cls, k06.j(z, realm, osResults, cls, null));
    }

    public RealmResultList(io.realm.a realm, OsResults osResults, String str) {
        this(realm, osResults, str, false);
    }

    public RealmResultList(io.realm.a realm, OsResults osResults, String str, boolean z) {
        super(realm, osResults, str, k06.j(z, realm, osResults, null, str));
    }
}
