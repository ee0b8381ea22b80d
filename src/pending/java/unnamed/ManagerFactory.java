/*
 * Creates an Engine from user, account and device managers using Engine.create.
 */
package unnamed;

public class ManagerFactory {
    public Engine createEngine(DatabaseUserManager m, AccountProvider p,
                                 DatabaseDeviceManager d) {
        return Engine.create(m, p, d);
    }
}
